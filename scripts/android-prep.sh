#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources:
#   android-prep.sh <basedir> <build dir> <app package> <framework-res.apk> <more R packages, colon-separated>
# Reads <build dir>/aar.classpath (written by dependency:build-classpath, Maven order),
# 1. unpacks every AAR to <build dir>/aars/<name>/
# 2. extracts classes.jar (+ libs/*.jar) of each AAR into <build dir>/classes
# 3. runs aapt (v1) once over app res + all AAR res dirs (app first = highest precedence):
#    -> R.java for the app package and (--extra-packages) every library package with resources
#    -> <build dir>/resources.ap_ (binary resources apk for Robolectric)
# 4. the watch app (src/wear: its own manifest and res): aapt a second time, over src/wear/res and the
#    AARs' res, with the libraries' resources pinned (public.xml) to the ids of the first run, since the
#    libraries' R classes come from that run -> R for com.mobile.banking.wearcore,
#    <build dir>/wear-resources.ap_
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; FRAMEWORK=$4; OWN_PKGS=${5:-}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

AARS=$OUT/aars; CLASSES=$OUT/classes; GEN=$OUT/generated-sources/r
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$CLASSES" "$GEN"

res_args=(-S "$BASE/src/main/res")
aar_res=()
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
    aar_res+=(-S "$dir/res")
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
  -F "$OUT/resources.ap_" \
  --output-text-symbols "$OUT"
echo "android-prep: ${#aar_files[@]} aars, R for $PKG + ${#pkgs[@]} library packages"

WEAR=$BASE/src/wear
[ -f "$WEAR/AndroidManifest.xml" ] || exit 0
WPUB=$OUT/wear-public/res; WGEN=$OUT/wear-gen; LIB=$OUT/wear-public
rm -rf "$LIB" "$WGEN"; mkdir -p "$WPUB/values" "$WGEN"
# the libraries' symbols (their R.txt: '.' in names written as '_'), with the names and ids the first run
# gave them (its resource table)
cat "$AARS"/*/R.txt 2>/dev/null | awk '$1=="int" && $2!="styleable" {print $2" "$3}' | sort -u > "$LIB/lib-symbols.txt"
"$AAPT" dump resources "$OUT/resources.ap_" | awk '$1=="spec" {split($4, a, ":"); split(a[2], t, "/"); sub(/:$/, "", t[2]); print t[1]" "t[2]" "$3}' \
  > "$LIB/phone-ids.txt"
awk 'NR==FNR {lib[$1" "$2]=1; next} {m=$2; gsub(/\./, "_", m)} ($1" "m) in lib {print $1" "$2" "$3" "m}' \
  "$LIB/lib-symbols.txt" "$LIB/phone-ids.txt" > "$LIB/lib-ids.txt"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  awk '$1=="id" {printf "  <item type=\"id\" name=\"%s\"/>\n", $2} {printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, $2, $3}' "$LIB/lib-ids.txt"
  echo '</resources>'
} > "$WPUB/values/public.xml"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -I "$FRAMEWORK" \
  -M "$WEAR/AndroidManifest.xml" \
  -S "$WPUB" -S "$WEAR/res" "${aar_res[@]}" \
  --custom-package com.mobile.banking.wearcore \
  -J "$WGEN" \
  -F "$OUT/wear-resources.ap_" \
  --output-text-symbols "$WGEN"
# the watch's library resources must keep the ids of the libraries' R classes
if ! awk 'NR==FNR {id[$1" "$4]=$3; next} $1=="int" && ($2" "$3) in id && id[$2" "$3]!=$4 {print; bad=1} END {exit bad}' \
    "$LIB/lib-ids.txt" "$WGEN/R.txt"; then
  echo "android-prep: the watch's library resource ids differ from the phone's (above)" >&2; exit 1
fi
mkdir -p "$GEN/com/mobile/banking/wearcore"
cp "$WGEN/com/mobile/banking/wearcore/R.java" "$GEN/com/mobile/banking/wearcore/R.java"
echo "android-prep: watch app: R for com.mobile.banking.wearcore, $(wc -l < "$LIB/lib-ids.txt") library ids kept"
