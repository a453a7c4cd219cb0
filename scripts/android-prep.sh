#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources:
#   android-prep.sh <basedir> <build dir> <app package> <framework-res.apk> <more R packages, colon-separated>
# Reads <build dir>/aar.classpath (written by dependency:build-classpath, Maven order),
# 1. unpacks every AAR to <build dir>/aars/<name>/
# 2. extracts classes.jar (+ libs/*.jar) of each AAR into <build dir>/classes
# 3. runs aapt (v1) once over app res + all AAR res dirs (app first = highest precedence):
#    -> R.java for the app package and (--extra-packages) every library package with resources
#    -> <build dir>/resources.ap_ (binary resources apk for Robolectric)
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; FRAMEWORK=$4; OWN_PKGS=${5:-}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

AARS=$OUT/aars; CLASSES=$OUT/classes; GEN=$OUT/generated-sources/r
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$CLASSES" "$GEN"

res_args=(-S "$BASE/src/main/res")
pkgs=()
IFS=":" read -r -a aar_files < "$OUT/jetified/aar.classpath" || true   # file has no trailing newline
for aar in "${aar_files[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  # library classes -> main output dir (so javac, kotlinc and surefire all see them)
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$CLASSES" && jar xf "$j")
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # library whose code uses its own R: R.txt non-empty
  if [ -s "$dir/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ "$p" = "$PKG" ] || pkgs+=("$p")
  fi
done
rm -rf "$CLASSES/META-INF/MANIFEST.MF"

# test-only AARs (e.g. androidx.test:monitor from robolectric): classes -> target/test-classes
TEST_CLASSES=$OUT/test-classes; mkdir -p "$TEST_CLASSES"
main_list=":$(cat "$OUT/aar.classpath"):"
IFS=":" read -r -a test_aars < "$OUT/aar-test.classpath" || true
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  case "$main_list" in *":$aar:"*) continue ;; esac
  dir=$AARS/test-$(basename "$aar" .aar); mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$TEST_CLASSES" && jar xf "$j")
  done
done
rm -rf "$TEST_CLASSES/META-INF/MANIFEST.MF"

extra=$(IFS=:; echo "${pkgs[*]}")${OWN_PKGS:+:$OWN_PKGS}
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -I "$FRAMEWORK" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  --custom-package "$PKG" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
echo "android-prep: ${#aar_files[@]} aars, R for $PKG + ${#pkgs[@]} library packages"
