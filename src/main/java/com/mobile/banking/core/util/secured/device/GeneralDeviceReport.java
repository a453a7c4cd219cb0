/*
 * Holds one snapshot of app, build, hardware, screen, locale, network, memory and device-integrity
 * values as nullable, mutable properties, and turns that snapshot into a JSON string through Gson.
 * A report starts either fully populated through the 89-argument constructor or all-null through
 * the no-argument constructor and is then filled through setters; the mask-taking constructor is a
 * third entry that also ends in the full one. No call order is required: every getter, equals,
 * hashCode, toString and toJson read the fields as they stand at that moment. The JSON shape comes
 * from a DeviceInfoSerializer registered for this class, so changes to the output belong there
 * rather than in the field list.
 */
package com.mobile.banking.core.util.secured.device;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Final mutable data holder with no validation anywhere: each value is stored exactly as given,
 * and equality, hashing, printing and serialization all work from those stored references.
 */
public final class GeneralDeviceReport {
   /**
    * Kept as an opaque String; nothing here parses or checks its format, so two reports with the
    * same instant written differently are unequal.
    */
   private String timestamp;
   /**
    * The constructor and setter keep the caller's list reference without copying it, so later
    * changes to that list show up in this report's equals, hashCode, toString and JSON; null and
    * an empty list are different values to equals.
    */
   private List<String> phoneImeis;
   /**
    * Like every field, null means the value was never set: the no-argument constructor leaves all
    * 89 fields null.
    */
   private String appId;
   private String androidVersion;
   /**
    * Boxed Integer rather than int so that "not collected" (null) stays distinct from a real SDK
    * level; no range is enforced.
    */
   private Integer androidSdkInt;
   private String securityPatchVersion;
   private String appVersion;
   private String apiVersion;
   /**
    * Each Boolean field here is three-state: TRUE, FALSE, or null for never set, and equals treats
    * null as different from FALSE.
    */
   private Boolean isDevicePaired;
   /**
    * The build* Strings are independent free-text values; none is derived from another inside this
    * class, so they can disagree if callers set them inconsistently.
    */
   private String buildId;
   private String buildDisplay;
   private String buildFingerprint;
   private String buildBoard;
   private String buildManufacturer;
   private String buildBrand;
   private String buildModel;
   private String buildProduct;
   private String buildDevice;
   private String buildHardware;
   private String buildBootloader;
   private String buildHost;
   /**
    * A single String rather than a list, so any joining of several values into one string is done
    * by whoever sets it, and comparison is plain text.
    */
   private String supportedAbis;
   private String buildTags;
   private String buildTime;
   private String buildType;
   private String buildUser;
   /**
    * The feature* flags form their own group of nullable Booleans, set separately from the
    * connectivity state flags further down.
    */
   private Boolean featureBluetoothExists;
   private Boolean featureBluetoothLeExists;
   private Boolean featureLocationGpsExists;
   private Boolean featureCameraExists;
   private Boolean featureCameraAutofocusExists;
   private Boolean featureCameraFlashExists;
   /**
    * Stored as text, so no numeric comparison of resolutions is possible without parsing it
    * elsewhere.
    */
   private String maxCameraResolution;
   private Boolean featureNfcExists;
   /**
    * Pixel and dp sizes are stored side by side with no conversion between them; nothing keeps
    * them or densityDpi consistent.
    */
   private Integer screenHeightPx;
   private Integer screenWidthPx;
   private Integer screenHeightDp;
   private Integer screenWidthDp;
   private Integer densityDpi;
   /**
    * Free text, set independently of densityDpi; the class never derives one from the other.
    */
   private String densityQualifier;
   /**
    * A count held as a String, so equality is textual: "2" and "02" make two reports unequal.
    */
   private String numberOfSimSlots;
   /**
    * The time zone, language tags and keyboard values are plain Strings; no locale parsing or
    * normalisation happens here.
    */
   private String deviceTimeZone;
   private String deviceLanguageTag;
   private String keyboardLanguageTag;
   private String currentUsedKeyboard;
   private String keyboardType;
   /**
    * Connectivity state flags; each is set on its own and none implies another inside this class.
    */
   private Boolean wifiEnabled;
   private Boolean bluetoothEnabled;
   private Boolean gpsEnabled;
   private Boolean httpProxyInUse;
   private Boolean simAvailable;
   private Boolean mobileDataEnabled;
   /**
    * Stored as given; no mapping from a numeric network type to this text happens in this class.
    */
   private String networkClass;
   private Boolean canUserInstallNonMarketApps;
   /**
    * The status is text while the version code next to it is an Integer, so only the code can be
    * compared numerically by callers.
    */
   private String googlePlayServicesStatus;
   private Integer googlePlayServicesVersionCode;
   private String androidWearVersion;
   private Boolean anySmartwatchPaired;
   /**
    * Memory and disk amounts are Strings, so equality is by exact text and no arithmetic is done
    * on them here; units or formatting are whatever the setter supplied.
    */
   private String totalRam;
   private String freeRam;
   private String totalAvailableDiskSpace;
   private String internalAvailableDiskSpace;
   private String externalAvailableDiskSpace;
   /**
    * The totalPrivate*, totalPss, totalShared* and totalSwappablePss Strings are stored and
    * compared as text, with no relation checked between them.
    */
   private String totalPrivateDirty;
   private String totalPrivateClean;
   private String totalPss;
   private String totalSharedClean;
   private String totalSharedDirty;
   private String totalSwappablePss;
   /**
    * The integrity flags from here down are independent Booleans: isRooted is not computed from
    * the checkedFor* or isDetected* values, so any combination can be stored.
    */
   private Boolean isRooted;
   private Boolean isSuExists;
   private Boolean canLoadNativeLibrary;
   /**
    * A checkedFor* value is just a stored flag; setting it changes no other field.
    */
   private Boolean checkedForRWPaths;
   private Boolean checkedForDangerousProps;
   private Boolean checkedForRootNative;
   private Boolean checkedForSuBinary;
   private Boolean isDetectedPotentiallyDangerousApps;
   private Boolean isDetectedRootManagementApps;
   private Boolean isDetectedTestKeys;
   private Boolean isRootedWithoutBusyBoxCheck;
   private Boolean isDetectedBusyBoxBinary;
   private Boolean isDetectedRootCloakingApps;
   private Boolean isSelinuxFlagInEnabled;
   private Boolean isInstallerPlayStore;
   private Boolean isDebuggable;
   private Boolean isDebuggerConnected;
   private Boolean isEmulator;
   private Boolean isFridaRunning;
   /**
    * Last field, and its position matters: it is the last constructor parameter, mask2 bit
    * 0x1000000 in the mask constructor, and the final term of hashCode, added without the trailing
    * multiply by 31.
    */
   private Boolean areDevelopmentSettingsEnabled;

   /**
    * Setters assign the argument directly with no checks; passing null puts a field back into its
    * "never set" state.
    */
   public final void setTimestamp(String timestamp) {
      this.timestamp = timestamp;
   }

   /**
    * Getters return the stored reference itself, so for immutable String, Integer and Boolean
    * values the caller cannot change the report through them.
    */
   public final String getTimestamp() {
      return this.timestamp;
   }

   /**
    * Stores the given list itself, not a copy; the caller still owns it and later edits change
    * this report's equality, hash and JSON.
    */
   public final void setPhoneImeis(List<String> phoneImeis) {
      this.phoneImeis = phoneImeis;
   }

   /**
    * Returns the live list; mutating it while the report sits in a HashSet or as a HashMap key
    * changes its hashCode and makes later lookups miss.
    */
   public final List<String> getPhoneImeis() {
      return this.phoneImeis;
   }

   /**
    * Plain assignment; the value takes part in equals, hashCode and toString like every other
    * field.
    */
   public final void setAppId(String appId) {
      this.appId = appId;
   }

   public final String getAppId() {
      return this.appId;
   }

   public final void setAndroidVersion(String androidVersion) {
      this.androidVersion = androidVersion;
   }

   public final String getAndroidVersion() {
      return this.androidVersion;
   }

   /**
    * Accepts any Integer, including null or a negative value; no range check is applied.
    */
   public final void setAndroidSdkInt(Integer androidSdkInt) {
      this.androidSdkInt = androidSdkInt;
   }

   public final Integer getAndroidSdkInt() {
      return this.androidSdkInt;
   }

   /**
    * Stored as text, so comparing patch levels needs parsing elsewhere.
    */
   public final void setSecurityPatchVersion(String securityPatchVersion) {
      this.securityPatchVersion = securityPatchVersion;
   }

   public final String getSecurityPatchVersion() {
      return this.securityPatchVersion;
   }

   public final void setAppVersion(String appVersion) {
      this.appVersion = appVersion;
   }

   public final String getAppVersion() {
      return this.appVersion;
   }

   public final void setApiVersion(String apiVersion) {
      this.apiVersion = apiVersion;
   }

   public final String getApiVersion() {
      return this.apiVersion;
   }

   /**
    * Accessor names for is-prefixed fields keep the prefix (getIsDevicePaired, setIsDevicePaired);
    * the same pattern repeats for every isX field below.
    */
   public final void setIsDevicePaired(Boolean isDevicePaired) {
      this.isDevicePaired = isDevicePaired;
   }

   public final Boolean getIsDevicePaired() {
      return this.isDevicePaired;
   }

   public final void setBuildId(String buildId) {
      this.buildId = buildId;
   }

   public final String getBuildId() {
      return this.buildId;
   }

   public final void setBuildDisplay(String buildDisplay) {
      this.buildDisplay = buildDisplay;
   }

   public final String getBuildDisplay() {
      return this.buildDisplay;
   }

   /**
    * Stored verbatim; no consistency check against the separate build* parts such as brand or
    * model.
    */
   public final void setBuildFingerprint(String buildFingerprint) {
      this.buildFingerprint = buildFingerprint;
   }

   public final String getBuildFingerprint() {
      return this.buildFingerprint;
   }

   public final void setBuildBoard(String buildBoard) {
      this.buildBoard = buildBoard;
   }

   public final String getBuildBoard() {
      return this.buildBoard;
   }

   public final void setBuildManufacturer(String buildManufacturer) {
      this.buildManufacturer = buildManufacturer;
   }

   public final String getBuildManufacturer() {
      return this.buildManufacturer;
   }

   public final void setBuildBrand(String buildBrand) {
      this.buildBrand = buildBrand;
   }

   public final String getBuildBrand() {
      return this.buildBrand;
   }

   public final void setBuildModel(String buildModel) {
      this.buildModel = buildModel;
   }

   public final String getBuildModel() {
      return this.buildModel;
   }

   public final void setBuildProduct(String buildProduct) {
      this.buildProduct = buildProduct;
   }

   public final String getBuildProduct() {
      return this.buildProduct;
   }

   public final void setBuildDevice(String buildDevice) {
      this.buildDevice = buildDevice;
   }

   public final String getBuildDevice() {
      return this.buildDevice;
   }

   public final void setBuildHardware(String buildHardware) {
      this.buildHardware = buildHardware;
   }

   public final String getBuildHardware() {
      return this.buildHardware;
   }

   public final void setBuildBootloader(String buildBootloader) {
      this.buildBootloader = buildBootloader;
   }

   public final String getBuildBootloader() {
      return this.buildBootloader;
   }

   public final void setBuildHost(String buildHost) {
      this.buildHost = buildHost;
   }

   public final String getBuildHost() {
      return this.buildHost;
   }

   /**
    * Plain assignment of the single combined String described at the field.
    */
   public final void setSupportedAbis(String supportedAbis) {
      this.supportedAbis = supportedAbis;
   }

   public final String getSupportedAbis() {
      return this.supportedAbis;
   }

   public final void setBuildTags(String buildTags) {
      this.buildTags = buildTags;
   }

   public final String getBuildTags() {
      return this.buildTags;
   }

   public final void setBuildTime(String buildTime) {
      this.buildTime = buildTime;
   }

   public final String getBuildTime() {
      return this.buildTime;
   }

   public final void setBuildType(String buildType) {
      this.buildType = buildType;
   }

   public final String getBuildType() {
      return this.buildType;
   }

   /**
    * Getters and setters appear in varying order here and below; no method depends on another
    * being called first.
    */
   public final String getBuildUser() {
      return this.buildUser;
   }

   public final void setBuildUser(String buildUser) {
      this.buildUser = buildUser;
   }

   public final Boolean getFeatureBluetoothExists() {
      return this.featureBluetoothExists;
   }

   /**
    * Feature setters only record the flag; they do not query the device.
    */
   public final void setFeatureBluetoothExists(Boolean featureBluetoothExists) {
      this.featureBluetoothExists = featureBluetoothExists;
   }

   public final Boolean getFeatureBluetoothLeExists() {
      return this.featureBluetoothLeExists;
   }

   public final void setFeatureBluetoothLeExists(Boolean featureBluetoothLeExists) {
      this.featureBluetoothLeExists = featureBluetoothLeExists;
   }

   public final Boolean getFeatureLocationGpsExists() {
      return this.featureLocationGpsExists;
   }

   public final void setFeatureLocationGpsExists(Boolean featureLocationGpsExists) {
      this.featureLocationGpsExists = featureLocationGpsExists;
   }

   public final Boolean getFeatureCameraExists() {
      return this.featureCameraExists;
   }

   public final void setFeatureCameraExists(Boolean featureCameraExists) {
      this.featureCameraExists = featureCameraExists;
   }

   public final Boolean getFeatureCameraAutofocusExists() {
      return this.featureCameraAutofocusExists;
   }

   public final void setFeatureCameraAutofocusExists(Boolean featureCameraAutofocusExists) {
      this.featureCameraAutofocusExists = featureCameraAutofocusExists;
   }

   public final Boolean getFeatureCameraFlashExists() {
      return this.featureCameraFlashExists;
   }

   public final void setFeatureCameraFlashExists(Boolean featureCameraFlashExists) {
      this.featureCameraFlashExists = featureCameraFlashExists;
   }

   /**
    * Returns the stored text; no parsing into width and height is done.
    */
   public final String getMaxCameraResolution() {
      return this.maxCameraResolution;
   }

   public final void setMaxCameraResolution(String maxCameraResolution) {
      this.maxCameraResolution = maxCameraResolution;
   }

   public final Boolean getFeatureNfcExists() {
      return this.featureNfcExists;
   }

   public final void setFeatureNfcExists(Boolean featureNfcExists) {
      this.featureNfcExists = featureNfcExists;
   }

   /**
    * The four screen size accessors store and return raw Integers with no px/dp conversion between
    * them.
    */
   public final Integer getScreenHeightPx() {
      return this.screenHeightPx;
   }

   public final void setScreenHeightPx(Integer screenHeightPx) {
      this.screenHeightPx = screenHeightPx;
   }

   public final Integer getScreenWidthPx() {
      return this.screenWidthPx;
   }

   public final void setScreenWidthPx(Integer screenWidthPx) {
      this.screenWidthPx = screenWidthPx;
   }

   public final Integer getScreenHeightDp() {
      return this.screenHeightDp;
   }

   public final void setScreenHeightDp(Integer screenHeightDp) {
      this.screenHeightDp = screenHeightDp;
   }

   public final Integer getScreenWidthDp() {
      return this.screenWidthDp;
   }

   public final void setScreenWidthDp(Integer screenWidthDp) {
      this.screenWidthDp = screenWidthDp;
   }

   public final Integer getDensityDpi() {
      return this.densityDpi;
   }

   /**
    * No validation that the density is positive; zero or negative values are kept as given.
    */
   public final void setDensityDpi(Integer densityDpi) {
      this.densityDpi = densityDpi;
   }

   public final String getDensityQualifier() {
      return this.densityQualifier;
   }

   public final void setDensityQualifier(String densityQualifier) {
      this.densityQualifier = densityQualifier;
   }

   public final String getNumberOfSimSlots() {
      return this.numberOfSimSlots;
   }

   /**
    * Takes a String, so callers holding an int count must convert it; the format chosen affects
    * equality.
    */
   public final void setNumberOfSimSlots(String numberOfSimSlots) {
      this.numberOfSimSlots = numberOfSimSlots;
   }

   /**
    * Stored as given; no check that it names a real time zone.
    */
   public final void setDeviceTimeZone(String deviceTimeZone) {
      this.deviceTimeZone = deviceTimeZone;
   }

   public final String getDeviceTimeZone() {
      return this.deviceTimeZone;
   }

   public final void setDeviceLanguageTag(String deviceLanguageTag) {
      this.deviceLanguageTag = deviceLanguageTag;
   }

   public final String getDeviceLanguageTag() {
      return this.deviceLanguageTag;
   }

   public final void setKeyboardLanguageTag(String keyboardLanguageTag) {
      this.keyboardLanguageTag = keyboardLanguageTag;
   }

   public final String getKeyboardLanguageTag() {
      return this.keyboardLanguageTag;
   }

   /**
    * Plain assignment; the keyboard fields are not cross-checked against each other.
    */
   public final void setCurrentUsedKeyboard(String currentUsedKeyboard) {
      this.currentUsedKeyboard = currentUsedKeyboard;
   }

   public final String getCurrentUsedKeyboard() {
      return this.currentUsedKeyboard;
   }

   public final void setKeyboardType(String keyboardType) {
      this.keyboardType = keyboardType;
   }

   public final String getKeyboardType() {
      return this.keyboardType;
   }

   public final Boolean getWifiEnabled() {
      return this.wifiEnabled;
   }

   /**
    * Connectivity setters record a value only and have no effect on the device.
    */
   public final void setWifiEnabled(Boolean wifiEnabled) {
      this.wifiEnabled = wifiEnabled;
   }

   public final Boolean getBluetoothEnabled() {
      return this.bluetoothEnabled;
   }

   public final void setBluetoothEnabled(Boolean bluetoothEnabled) {
      this.bluetoothEnabled = bluetoothEnabled;
   }

   public final Boolean getGpsEnabled() {
      return this.gpsEnabled;
   }

   public final void setGpsEnabled(Boolean gpsEnabled) {
      this.gpsEnabled = gpsEnabled;
   }

   public final Boolean getHttpProxyInUse() {
      return this.httpProxyInUse;
   }

   public final void setHttpProxyInUse(Boolean httpProxyInUse) {
      this.httpProxyInUse = httpProxyInUse;
   }

   public final Boolean getSimAvailable() {
      return this.simAvailable;
   }

   public final void setSimAvailable(Boolean simAvailable) {
      this.simAvailable = simAvailable;
   }

   public final Boolean getMobileDataEnabled() {
      return this.mobileDataEnabled;
   }

   public final void setMobileDataEnabled(Boolean mobileDataEnabled) {
      this.mobileDataEnabled = mobileDataEnabled;
   }

   /**
    * Free-text class label, stored as given.
    */
   public final void setNetworkClass(String networkClass) {
      this.networkClass = networkClass;
   }

   public final String getNetworkClass() {
      return this.networkClass;
   }

   public final Boolean getCanUserInstallNonMarketApps() {
      return this.canUserInstallNonMarketApps;
   }

   public final void setCanUserInstallNonMarketApps(Boolean canUserInstallNonMarketApps) {
      this.canUserInstallNonMarketApps = canUserInstallNonMarketApps;
   }

   /**
    * Status text and version code are set separately and may be left inconsistent; nothing here
    * ties them together.
    */
   public final void setGooglePlayServicesStatus(String googlePlayServicesStatus) {
      this.googlePlayServicesStatus = googlePlayServicesStatus;
   }

   public final String getGooglePlayServicesStatus() {
      return this.googlePlayServicesStatus;
   }

   public final Integer getGooglePlayServicesVersionCode() {
      return this.googlePlayServicesVersionCode;
   }

   public final void setGooglePlayServicesVersionCode(Integer googlePlayServicesVersionCode) {
      this.googlePlayServicesVersionCode = googlePlayServicesVersionCode;
   }

   /**
    * Stored as text; null is kept and distinct from an empty string.
    */
   public final void setAndroidWearVersion(String androidWearVersion) {
      this.androidWearVersion = androidWearVersion;
   }

   public final String getAndroidWearVersion() {
      return this.androidWearVersion;
   }

   public final Boolean getAnySmartwatchPaired() {
      return this.anySmartwatchPaired;
   }

   public final void setAnySmartwatchPaired(Boolean anySmartwatchPaired) {
      this.anySmartwatchPaired = anySmartwatchPaired;
   }

   /**
    * Memory values come in as Strings and are never parsed here, so "0" and an empty string are
    * different values, not a zero.
    */
   public final void setTotalRam(String totalRam) {
      this.totalRam = totalRam;
   }

   public final String getTotalRam() {
      return this.totalRam;
   }

   public final void setFreeRam(String freeRam) {
      this.freeRam = freeRam;
   }

   public final String getFreeRam() {
      return this.freeRam;
   }

   /**
    * The disk space setters likewise store text only and do no summing of internal and external
    * values.
    */
   public final void setTotalAvailableDiskSpace(String totalAvailableDiskSpace) {
      this.totalAvailableDiskSpace = totalAvailableDiskSpace;
   }

   public final String getTotalAvailableDiskSpace() {
      return this.totalAvailableDiskSpace;
   }

   public final void setInternalAvailableDiskSpace(String internalAvailableDiskSpace) {
      this.internalAvailableDiskSpace = internalAvailableDiskSpace;
   }

   public final String getInternalAvailableDiskSpace() {
      return this.internalAvailableDiskSpace;
   }

   public final void setExternalAvailableDiskSpace(String externalAvailableDiskSpace) {
      this.externalAvailableDiskSpace = externalAvailableDiskSpace;
   }

   public final String getExternalAvailableDiskSpace() {
      return this.externalAvailableDiskSpace;
   }

   /**
    * Process-memory values are recorded as given; the class keeps no relation between the private,
    * shared and Pss figures.
    */
   public final void setTotalPrivateDirty(String totalPrivateDirty) {
      this.totalPrivateDirty = totalPrivateDirty;
   }

   public final String getTotalPrivateDirty() {
      return this.totalPrivateDirty;
   }

   public final void setTotalPrivateClean(String totalPrivateClean) {
      this.totalPrivateClean = totalPrivateClean;
   }

   public final String getTotalPrivateClean() {
      return this.totalPrivateClean;
   }

   public final void setTotalPss(String totalPss) {
      this.totalPss = totalPss;
   }

   public final String getTotalPss() {
      return this.totalPss;
   }

   public final void setTotalSharedClean(String totalSharedClean) {
      this.totalSharedClean = totalSharedClean;
   }

   public final String getTotalSharedClean() {
      return this.totalSharedClean;
   }

   public final void setTotalSharedDirty(String totalSharedDirty) {
      this.totalSharedDirty = totalSharedDirty;
   }

   public final String getTotalSharedDirty() {
      return this.totalSharedDirty;
   }

   public final void setTotalSwappablePss(String totalSwappablePss) {
      this.totalSwappablePss = totalSwappablePss;
   }

   public final String getTotalSwappablePss() {
      return this.totalSwappablePss;
   }

   /**
    * Returns only the stored flag; no root detection runs in this class, so the value is whatever
    * a setter or constructor supplied.
    */
   public final Boolean getIsRooted() {
      return this.isRooted;
   }

   /**
    * Setting isRooted does not update any of the separate detection flags, and they do not update
    * it.
    */
   public final void setIsRooted(Boolean isRooted) {
      this.isRooted = isRooted;
   }

   public final Boolean getIsSuExists() {
      return this.isSuExists;
   }

   public final void setIsSuExists(Boolean isSuExists) {
      this.isSuExists = isSuExists;
   }

   public final Boolean getCanLoadNativeLibrary() {
      return this.canLoadNativeLibrary;
   }

   public final void setCanLoadNativeLibrary(Boolean canLoadNativeLibrary) {
      this.canLoadNativeLibrary = canLoadNativeLibrary;
   }

   public final Boolean getCheckedForRWPaths() {
      return this.checkedForRWPaths;
   }

   /**
    * The checkedFor* setters change only their own field.
    */
   public final void setCheckedForRWPaths(Boolean checkedForRWPaths) {
      this.checkedForRWPaths = checkedForRWPaths;
   }

   public final Boolean getCheckedForDangerousProps() {
      return this.checkedForDangerousProps;
   }

   public final void setCheckedForDangerousProps(Boolean checkedForDangerousProps) {
      this.checkedForDangerousProps = checkedForDangerousProps;
   }

   public final Boolean getCheckedForRootNative() {
      return this.checkedForRootNative;
   }

   public final void setCheckedForRootNative(Boolean checkedForRootNative) {
      this.checkedForRootNative = checkedForRootNative;
   }

   public final Boolean getCheckedForSuBinary() {
      return this.checkedForSuBinary;
   }

   public final void setCheckedForSuBinary(Boolean checkedForSuBinary) {
      this.checkedForSuBinary = checkedForSuBinary;
   }

   public final Boolean getIsDetectedPotentiallyDangerousApps() {
      return this.isDetectedPotentiallyDangerousApps;
   }

   public final void setIsDetectedPotentiallyDangerousApps(Boolean isDetectedPotentiallyDangerousApps) {
      this.isDetectedPotentiallyDangerousApps = isDetectedPotentiallyDangerousApps;
   }

   public final Boolean getIsDetectedRootManagementApps() {
      return this.isDetectedRootManagementApps;
   }

   public final void setIsDetectedRootManagementApps(Boolean isDetectedRootManagementApps) {
      this.isDetectedRootManagementApps = isDetectedRootManagementApps;
   }

   public final Boolean getIsDetectedTestKeys() {
      return this.isDetectedTestKeys;
   }

   public final void setIsDetectedTestKeys(Boolean isDetectedTestKeys) {
      this.isDetectedTestKeys = isDetectedTestKeys;
   }

   /**
    * Independent of isDetectedBusyBoxBinary; setting one leaves the other untouched.
    */
   public final void setIsRootedWithoutBusyBoxCheck(Boolean isRootedWithoutBusyBoxCheck) {
      this.isRootedWithoutBusyBoxCheck = isRootedWithoutBusyBoxCheck;
   }

   public final Boolean getIsRootedWithoutBusyBoxCheck() {
      return this.isRootedWithoutBusyBoxCheck;
   }

   public final void setIsDetectedBusyBoxBinary(Boolean isDetectedBusyBoxBinary) {
      this.isDetectedBusyBoxBinary = isDetectedBusyBoxBinary;
   }

   public final Boolean getIsDetectedBusyBoxBinary() {
      return this.isDetectedBusyBoxBinary;
   }

   public final void setIsDetectedRootCloakingApps(Boolean isDetectedRootCloakingApps) {
      this.isDetectedRootCloakingApps = isDetectedRootCloakingApps;
   }

   public final Boolean getIsDetectedRootCloakingApps() {
      return this.isDetectedRootCloakingApps;
   }

   /**
    * Stored as given; nothing here reads system state to confirm it.
    */
   public final void setIsSelinuxFlagInEnabled(Boolean isSelinuxFlagInEnabled) {
      this.isSelinuxFlagInEnabled = isSelinuxFlagInEnabled;
   }

   public final Boolean getIsSelinuxFlagInEnabled() {
      return this.isSelinuxFlagInEnabled;
   }

   /**
    * Plain flag; the class does not inspect the installer itself.
    */
   public final void setIsInstallerPlayStore(Boolean isInstallerPlayStore) {
      this.isInstallerPlayStore = isInstallerPlayStore;
   }

   public final Boolean getIsInstallerPlayStore() {
      return this.isInstallerPlayStore;
   }

   /**
    * The debug-related flags are three separate Booleans; none is inferred from another.
    */
   public final void setIsDebuggable(Boolean isDebuggable) {
      this.isDebuggable = isDebuggable;
   }

   public final Boolean getIsDebuggable() {
      return this.isDebuggable;
   }

   public final void setIsDebuggerConnected(Boolean isDebuggerConnected) {
      this.isDebuggerConnected = isDebuggerConnected;
   }

   public final Boolean getIsDebuggerConnected() {
      return this.isDebuggerConnected;
   }

   public final void setIsEmulator(Boolean isEmulator) {
      this.isEmulator = isEmulator;
   }

   public final Boolean getIsEmulator() {
      return this.isEmulator;
   }

   /**
    * Only records the value passed in; no process inspection happens here.
    */
   public final void setIsFridaRunning(Boolean isFridaRunning) {
      this.isFridaRunning = isFridaRunning;
   }

   public final Boolean getIsFridaRunning() {
      return this.isFridaRunning;
   }

   /**
    * Last setter; like the rest it accepts null and performs no checks.
    */
   public final void setAreDevelopmentSettingsEnabled(Boolean areDevelopmentSettingsEnabled) {
      this.areDevelopmentSettingsEnabled = areDevelopmentSettingsEnabled;
   }

   public final Boolean getAreDevelopmentSettingsEnabled() {
      return this.areDevelopmentSettingsEnabled;
   }

   // Replaces every argument whose bit is set in the masks with null (default parameter values).
   public GeneralDeviceReport(String timestamp, List phoneImeis, String appId, String androidVersion, Integer androidSdkInt, String securityPatchVersion, String appVersion, String apiVersion, Boolean isDevicePaired, String buildId, String buildDisplay, String buildFingerprint, String buildBoard, String buildManufacturer, String buildBrand, String buildModel, String buildProduct, String buildDevice, String buildHardware, String buildBootloader, String buildHost, String supportedAbis, String buildTags, String buildTime, String buildType, String buildUser, Boolean featureBluetoothExists, Boolean featureBluetoothLeExists, Boolean featureLocationGpsExists, Boolean featureCameraExists, Boolean featureCameraAutofocusExists, Boolean featureCameraFlashExists, String maxCameraResolution, Boolean featureNfcExists, Integer screenHeightPx, Integer screenWidthPx, Integer screenHeightDp, Integer screenWidthDp, Integer densityDpi, String densityQualifier, String numberOfSimSlots, String deviceTimeZone, String deviceLanguageTag, String keyboardLanguageTag, String currentUsedKeyboard, String keyboardType, Boolean wifiEnabled, Boolean bluetoothEnabled, Boolean gpsEnabled, Boolean httpProxyInUse, Boolean simAvailable, Boolean mobileDataEnabled, String networkClass, Boolean canUserInstallNonMarketApps, String googlePlayServicesStatus, Integer googlePlayServicesVersionCode, String androidWearVersion, Boolean anySmartwatchPaired, String totalRam, String freeRam, String totalAvailableDiskSpace, String internalAvailableDiskSpace, String externalAvailableDiskSpace, String totalPrivateDirty, String totalPrivateClean, String totalPss, String totalSharedClean, String totalSharedDirty, String totalSwappablePss, Boolean isRooted, Boolean isSuExists, Boolean canLoadNativeLibrary, Boolean checkedForRWPaths, Boolean checkedForDangerousProps, Boolean checkedForRootNative, Boolean checkedForSuBinary, Boolean isDetectedPotentiallyDangerousApps, Boolean isDetectedRootManagementApps, Boolean isDetectedTestKeys, Boolean isRootedWithoutBusyBoxCheck, Boolean isDetectedBusyBoxBinary, Boolean isDetectedRootCloakingApps, Boolean isSelinuxFlagInEnabled, Boolean isInstallerPlayStore, Boolean isDebuggable, Boolean isDebuggerConnected, Boolean isEmulator, Boolean isFridaRunning, Boolean areDevelopmentSettingsEnabled, int mask0, int mask1, int mask2, DefaultConstructorMarker marker) {
      // Each argument whose bit is set in its mask is replaced by null before delegating to the
      // full constructor. Parameter number i (0-based, in declaration order) maps to mask i/32 and
      // bit i%32: wifiEnabled is parameter 46, so mask1 bit 14 (0x4000); totalPrivateClean is 64,
      // so mask2 bit 0; areDevelopmentSettingsEnabled is 88, so mask2 bit 24 (0x1000000). Because
      // the replacement is always null, whatever was passed at a masked position is discarded, and
      // bit 31 of mask0 and of mask1 is the int sign bit.
      this((mask0 & 1) != 0 ? (String)null : timestamp, (mask0 & 2) != 0 ? (List)null : phoneImeis, (mask0 & 4) != 0 ? (String)null : appId, (mask0 & 8) != 0 ? (String)null : androidVersion, (mask0 & 0x10) != 0 ? (Integer)null : androidSdkInt, (mask0 & 0x20) != 0 ? (String)null : securityPatchVersion, (mask0 & 0x40) != 0 ? (String)null : appVersion, (mask0 & 0x80) != 0 ? (String)null : apiVersion, (mask0 & 0x100) != 0 ? (Boolean)null : isDevicePaired, (mask0 & 0x200) != 0 ? (String)null : buildId, (mask0 & 0x400) != 0 ? (String)null : buildDisplay, (mask0 & 0x800) != 0 ? (String)null : buildFingerprint, (mask0 & 0x1000) != 0 ? (String)null : buildBoard, (mask0 & 0x2000) != 0 ? (String)null : buildManufacturer, (mask0 & 0x4000) != 0 ? (String)null : buildBrand, (mask0 & 0x8000) != 0 ? (String)null : buildModel, (mask0 & 0x10000) != 0 ? (String)null : buildProduct, (mask0 & 0x20000) != 0 ? (String)null : buildDevice, (mask0 & 0x40000) != 0 ? (String)null : buildHardware, (mask0 & 0x80000) != 0 ? (String)null : buildBootloader, (mask0 & 0x100000) != 0 ? (String)null : buildHost, (mask0 & 0x200000) != 0 ? (String)null : supportedAbis, (mask0 & 0x400000) != 0 ? (String)null : buildTags, (mask0 & 0x800000) != 0 ? (String)null : buildTime, (mask0 & 0x1000000) != 0 ? (String)null : buildType, (mask0 & 0x2000000) != 0 ? (String)null : buildUser, (mask0 & 0x4000000) != 0 ? (Boolean)null : featureBluetoothExists, (mask0 & 0x8000000) != 0 ? (Boolean)null : featureBluetoothLeExists, (mask0 & 0x10000000) != 0 ? (Boolean)null : featureLocationGpsExists, (mask0 & 0x20000000) != 0 ? (Boolean)null : featureCameraExists, (mask0 & 0x40000000) != 0 ? (Boolean)null : featureCameraAutofocusExists, (mask0 & 0x80000000) != 0 ? (Boolean)null : featureCameraFlashExists, (mask1 & 1) != 0 ? (String)null : maxCameraResolution, (mask1 & 2) != 0 ? (Boolean)null : featureNfcExists, (mask1 & 4) != 0 ? (Integer)null : screenHeightPx, (mask1 & 8) != 0 ? (Integer)null : screenWidthPx, (mask1 & 0x10) != 0 ? (Integer)null : screenHeightDp, (mask1 & 0x20) != 0 ? (Integer)null : screenWidthDp, (mask1 & 0x40) != 0 ? (Integer)null : densityDpi, (mask1 & 0x80) != 0 ? (String)null : densityQualifier, (mask1 & 0x100) != 0 ? (String)null : numberOfSimSlots, (mask1 & 0x200) != 0 ? (String)null : deviceTimeZone, (mask1 & 0x400) != 0 ? (String)null : deviceLanguageTag, (mask1 & 0x800) != 0 ? (String)null : keyboardLanguageTag, (mask1 & 0x1000) != 0 ? (String)null : currentUsedKeyboard, (mask1 & 0x2000) != 0 ? (String)null : keyboardType, (mask1 & 0x4000) != 0 ? (Boolean)null : wifiEnabled, (mask1 & 0x8000) != 0 ? (Boolean)null : bluetoothEnabled, (mask1 & 0x10000) != 0 ? (Boolean)null : gpsEnabled, (mask1 & 0x20000) != 0 ? (Boolean)null : httpProxyInUse, (mask1 & 0x40000) != 0 ? (Boolean)null : simAvailable, (mask1 & 0x80000) != 0 ? (Boolean)null : mobileDataEnabled, (mask1 & 0x100000) != 0 ? (String)null : networkClass, (mask1 & 0x200000) != 0 ? (Boolean)null : canUserInstallNonMarketApps, (mask1 & 0x400000) != 0 ? (String)null : googlePlayServicesStatus, (mask1 & 0x800000) != 0 ? (Integer)null : googlePlayServicesVersionCode, (mask1 & 0x1000000) != 0 ? (String)null : androidWearVersion, (mask1 & 0x2000000) != 0 ? (Boolean)null : anySmartwatchPaired, (mask1 & 0x4000000) != 0 ? (String)null : totalRam, (mask1 & 0x8000000) != 0 ? (String)null : freeRam, (mask1 & 0x10000000) != 0 ? (String)null : totalAvailableDiskSpace, (mask1 & 0x20000000) != 0 ? (String)null : internalAvailableDiskSpace, (mask1 & 0x40000000) != 0 ? (String)null : externalAvailableDiskSpace, (mask1 & 0x80000000) != 0 ? (String)null : totalPrivateDirty, (mask2 & 1) != 0 ? (String)null : totalPrivateClean, (mask2 & 2) != 0 ? (String)null : totalPss, (mask2 & 4) != 0 ? (String)null : totalSharedClean, (mask2 & 8) != 0 ? (String)null : totalSharedDirty, (mask2 & 0x10) != 0 ? (String)null : totalSwappablePss, (mask2 & 0x20) != 0 ? (Boolean)null : isRooted, (mask2 & 0x40) != 0 ? (Boolean)null : isSuExists, (mask2 & 0x80) != 0 ? (Boolean)null : canLoadNativeLibrary, (mask2 & 0x100) != 0 ? (Boolean)null : checkedForRWPaths, (mask2 & 0x200) != 0 ? (Boolean)null : checkedForDangerousProps, (mask2 & 0x400) != 0 ? (Boolean)null : checkedForRootNative, (mask2 & 0x800) != 0 ? (Boolean)null : checkedForSuBinary, (mask2 & 0x1000) != 0 ? (Boolean)null : isDetectedPotentiallyDangerousApps, (mask2 & 0x2000) != 0 ? (Boolean)null : isDetectedRootManagementApps, (mask2 & 0x4000) != 0 ? (Boolean)null : isDetectedTestKeys, (mask2 & 0x8000) != 0 ? (Boolean)null : isRootedWithoutBusyBoxCheck, (mask2 & 0x10000) != 0 ? (Boolean)null : isDetectedBusyBoxBinary, (mask2 & 0x20000) != 0 ? (Boolean)null : isDetectedRootCloakingApps, (mask2 & 0x40000) != 0 ? (Boolean)null : isSelinuxFlagInEnabled, (mask2 & 0x80000) != 0 ? (Boolean)null : isInstallerPlayStore, (mask2 & 0x100000) != 0 ? (Boolean)null : isDebuggable, (mask2 & 0x200000) != 0 ? (Boolean)null : isDebuggerConnected, (mask2 & 0x400000) != 0 ? (Boolean)null : isEmulator, (mask2 & 0x800000) != 0 ? (Boolean)null : isFridaRunning, (mask2 & 0x1000000) != 0 ? (Boolean)null : areDevelopmentSettingsEnabled);
   }

   /**
    * Positional constructor taking all 89 values in field declaration order; adding or moving a
    * field shifts every later mask bit, so the masks, the no-argument null count, equals, hashCode
    * and toString would all need the same change.
    */
   public GeneralDeviceReport(String timestamp, List<String> phoneImeis, String appId, String androidVersion, Integer androidSdkInt, String securityPatchVersion, String appVersion, String apiVersion, Boolean isDevicePaired, String buildId, String buildDisplay, String buildFingerprint, String buildBoard, String buildManufacturer, String buildBrand, String buildModel, String buildProduct, String buildDevice, String buildHardware, String buildBootloader, String buildHost, String supportedAbis, String buildTags, String buildTime, String buildType, String buildUser, Boolean featureBluetoothExists, Boolean featureBluetoothLeExists, Boolean featureLocationGpsExists, Boolean featureCameraExists, Boolean featureCameraAutofocusExists, Boolean featureCameraFlashExists, String maxCameraResolution, Boolean featureNfcExists, Integer screenHeightPx, Integer screenWidthPx, Integer screenHeightDp, Integer screenWidthDp, Integer densityDpi, String densityQualifier, String numberOfSimSlots, String deviceTimeZone, String deviceLanguageTag, String keyboardLanguageTag, String currentUsedKeyboard, String keyboardType, Boolean wifiEnabled, Boolean bluetoothEnabled, Boolean gpsEnabled, Boolean httpProxyInUse, Boolean simAvailable, Boolean mobileDataEnabled, String networkClass, Boolean canUserInstallNonMarketApps, String googlePlayServicesStatus, Integer googlePlayServicesVersionCode, String androidWearVersion, Boolean anySmartwatchPaired, String totalRam, String freeRam, String totalAvailableDiskSpace, String internalAvailableDiskSpace, String externalAvailableDiskSpace, String totalPrivateDirty, String totalPrivateClean, String totalPss, String totalSharedClean, String totalSharedDirty, String totalSwappablePss, Boolean isRooted, Boolean isSuExists, Boolean canLoadNativeLibrary, Boolean checkedForRWPaths, Boolean checkedForDangerousProps, Boolean checkedForRootNative, Boolean checkedForSuBinary, Boolean isDetectedPotentiallyDangerousApps, Boolean isDetectedRootManagementApps, Boolean isDetectedTestKeys, Boolean isRootedWithoutBusyBoxCheck, Boolean isDetectedBusyBoxBinary, Boolean isDetectedRootCloakingApps, Boolean isSelinuxFlagInEnabled, Boolean isInstallerPlayStore, Boolean isDebuggable, Boolean isDebuggerConnected, Boolean isEmulator, Boolean isFridaRunning, Boolean areDevelopmentSettingsEnabled) {
      // Straight assignments with no reads in between, so their order has no effect; no argument
      // is checked or copied, including the list.
      this.timestamp = timestamp;
      this.phoneImeis = phoneImeis;
      this.appId = appId;
      this.androidVersion = androidVersion;
      this.androidSdkInt = androidSdkInt;
      this.securityPatchVersion = securityPatchVersion;
      this.appVersion = appVersion;
      this.apiVersion = apiVersion;
      this.isDevicePaired = isDevicePaired;
      this.buildId = buildId;
      this.buildDisplay = buildDisplay;
      this.buildFingerprint = buildFingerprint;
      this.buildBoard = buildBoard;
      this.buildManufacturer = buildManufacturer;
      this.buildBrand = buildBrand;
      this.buildModel = buildModel;
      this.buildProduct = buildProduct;
      this.buildDevice = buildDevice;
      this.buildHardware = buildHardware;
      this.buildBootloader = buildBootloader;
      this.buildHost = buildHost;
      this.supportedAbis = supportedAbis;
      this.buildTags = buildTags;
      this.buildTime = buildTime;
      this.buildType = buildType;
      this.buildUser = buildUser;
      this.featureBluetoothExists = featureBluetoothExists;
      this.featureBluetoothLeExists = featureBluetoothLeExists;
      this.featureLocationGpsExists = featureLocationGpsExists;
      this.featureCameraExists = featureCameraExists;
      this.featureCameraAutofocusExists = featureCameraAutofocusExists;
      this.featureCameraFlashExists = featureCameraFlashExists;
      this.maxCameraResolution = maxCameraResolution;
      this.featureNfcExists = featureNfcExists;
      this.screenHeightPx = screenHeightPx;
      this.screenWidthPx = screenWidthPx;
      this.screenHeightDp = screenHeightDp;
      this.screenWidthDp = screenWidthDp;
      this.densityDpi = densityDpi;
      this.densityQualifier = densityQualifier;
      this.numberOfSimSlots = numberOfSimSlots;
      this.deviceTimeZone = deviceTimeZone;
      this.deviceLanguageTag = deviceLanguageTag;
      this.keyboardLanguageTag = keyboardLanguageTag;
      this.currentUsedKeyboard = currentUsedKeyboard;
      this.keyboardType = keyboardType;
      this.wifiEnabled = wifiEnabled;
      this.bluetoothEnabled = bluetoothEnabled;
      this.gpsEnabled = gpsEnabled;
      this.httpProxyInUse = httpProxyInUse;
      this.simAvailable = simAvailable;
      this.mobileDataEnabled = mobileDataEnabled;
      this.networkClass = networkClass;
      this.canUserInstallNonMarketApps = canUserInstallNonMarketApps;
      this.googlePlayServicesStatus = googlePlayServicesStatus;
      this.googlePlayServicesVersionCode = googlePlayServicesVersionCode;
      this.androidWearVersion = androidWearVersion;
      this.anySmartwatchPaired = anySmartwatchPaired;
      this.totalRam = totalRam;
      this.freeRam = freeRam;
      this.totalAvailableDiskSpace = totalAvailableDiskSpace;
      this.internalAvailableDiskSpace = internalAvailableDiskSpace;
      this.externalAvailableDiskSpace = externalAvailableDiskSpace;
      this.totalPrivateDirty = totalPrivateDirty;
      this.totalPrivateClean = totalPrivateClean;
      this.totalPss = totalPss;
      this.totalSharedClean = totalSharedClean;
      this.totalSharedDirty = totalSharedDirty;
      this.totalSwappablePss = totalSwappablePss;
      this.isRooted = isRooted;
      this.isSuExists = isSuExists;
      this.canLoadNativeLibrary = canLoadNativeLibrary;
      this.checkedForRWPaths = checkedForRWPaths;
      this.checkedForDangerousProps = checkedForDangerousProps;
      this.checkedForRootNative = checkedForRootNative;
      this.checkedForSuBinary = checkedForSuBinary;
      this.isDetectedPotentiallyDangerousApps = isDetectedPotentiallyDangerousApps;
      this.isDetectedRootManagementApps = isDetectedRootManagementApps;
      this.isDetectedTestKeys = isDetectedTestKeys;
      this.isRootedWithoutBusyBoxCheck = isRootedWithoutBusyBoxCheck;
      this.isDetectedBusyBoxBinary = isDetectedBusyBoxBinary;
      this.isDetectedRootCloakingApps = isDetectedRootCloakingApps;
      this.isSelinuxFlagInEnabled = isSelinuxFlagInEnabled;
      this.isInstallerPlayStore = isInstallerPlayStore;
      this.isDebuggable = isDebuggable;
      this.isDebuggerConnected = isDebuggerConnected;
      this.isEmulator = isEmulator;
      this.isFridaRunning = isFridaRunning;
      this.areDevelopmentSettingsEnabled = areDevelopmentSettingsEnabled;
   }

   /**
    * Gives a report whose 89 fields are all null, ready to be filled through setters.
    */
   public GeneralDeviceReport() {
      // Traced through the mask constructor: mask0 = -2 has every bit except bit 0 set, so
      // parameters 1 to 31 are nulled while timestamp passes through as the given null; mask1 = -1
      // nulls parameters 32 to 63; 33554431 is 0x1FFFFFF, bits 0 to 24, which nulls parameters 64
      // to 88. Every field therefore ends null, and the null marker argument only selects that
      // overload.
      this(null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
            -2, -1, 33554431, null);
   }

   /**
    * Builds the JSON text for the current field values; toJson is its public route.
    */
   private final String serializeToJson() {
      // A new GsonBuilder and Gson are created on every call, so nothing is cached between calls.
      // The DeviceInfoSerializer is registered for getClass(), which is always GeneralDeviceReport
      // because the class is final, and Gson's toJson(Object) looks up the adapter by that runtime
      // class, so the registered serializer decides the output shape.
      String json = new com.google.gson.GsonBuilder().registerTypeAdapter((Type) this.getClass(), new DeviceInfoSerializer()).create().toJson(this);
      Intrinsics.areEqual(json, "gson.toJson(this)");
      // Returns the string produced by Gson for this report.
      return json;
   }

   /**
    * Each call serializes the report as it is at that moment, so setting a field afterwards
    * requires calling toJson again to see it in the output.
    */
   public final String toJson() {
      return this.serializeToJson();
   }

   @Override
   public boolean equals(Object o) {
      // The same reference is equal to itself without comparing fields.
      if (this != o) {
         // A null or any other type fails instanceof and falls through to false; since the class
         // is final, no subclass can make equality one-sided.
         if (o instanceof GeneralDeviceReport) {
            GeneralDeviceReport other = (GeneralDeviceReport)o;
            // Compares field by field in declaration order and stops at the first difference.
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so null never equals FALSE, and phoneImeis uses List.equals, where
            // element order matters: [a, b] and [b, a] differ.
            if (Intrinsics.areEqual((Object)this.timestamp, (Object)other.timestamp) && Intrinsics.areEqual(this.phoneImeis, other.phoneImeis) && Intrinsics.areEqual((Object)this.appId, (Object)other.appId) && Intrinsics.areEqual((Object)this.androidVersion, (Object)other.androidVersion) && Intrinsics.areEqual(this.androidSdkInt, other.androidSdkInt) && Intrinsics.areEqual((Object)this.securityPatchVersion, (Object)other.securityPatchVersion) && Intrinsics.areEqual((Object)this.appVersion, (Object)other.appVersion) && Intrinsics.areEqual((Object)this.apiVersion, (Object)other.apiVersion) && Intrinsics.areEqual(this.isDevicePaired, other.isDevicePaired) && Intrinsics.areEqual((Object)this.buildId, (Object)other.buildId) && Intrinsics.areEqual((Object)this.buildDisplay, (Object)other.buildDisplay) && Intrinsics.areEqual((Object)this.buildFingerprint, (Object)other.buildFingerprint) && Intrinsics.areEqual((Object)this.buildBoard, (Object)other.buildBoard) && Intrinsics.areEqual((Object)this.buildManufacturer, (Object)other.buildManufacturer) && Intrinsics.areEqual((Object)this.buildBrand, (Object)other.buildBrand) && Intrinsics.areEqual((Object)this.buildModel, (Object)other.buildModel) && Intrinsics.areEqual((Object)this.buildProduct, (Object)other.buildProduct) && Intrinsics.areEqual((Object)this.buildDevice, (Object)other.buildDevice) && Intrinsics.areEqual((Object)this.buildHardware, (Object)other.buildHardware) && Intrinsics.areEqual((Object)this.buildBootloader, (Object)other.buildBootloader) && Intrinsics.areEqual((Object)this.buildHost, (Object)other.buildHost) && Intrinsics.areEqual((Object)this.supportedAbis, (Object)other.supportedAbis) && Intrinsics.areEqual((Object)this.buildTags, (Object)other.buildTags) && Intrinsics.areEqual((Object)this.buildTime, (Object)other.buildTime) && Intrinsics.areEqual((Object)this.buildType, (Object)other.buildType) && Intrinsics.areEqual((Object)this.buildUser, (Object)other.buildUser) && Intrinsics.areEqual(this.featureBluetoothExists, other.featureBluetoothExists) && Intrinsics.areEqual(this.featureBluetoothLeExists, other.featureBluetoothLeExists) && Intrinsics.areEqual(this.featureLocationGpsExists, other.featureLocationGpsExists) && Intrinsics.areEqual(this.featureCameraExists, other.featureCameraExists) && Intrinsics.areEqual(this.featureCameraAutofocusExists, other.featureCameraAutofocusExists) && Intrinsics.areEqual(this.featureCameraFlashExists, other.featureCameraFlashExists) && Intrinsics.areEqual((Object)this.maxCameraResolution, (Object)other.maxCameraResolution) && Intrinsics.areEqual(this.featureNfcExists, other.featureNfcExists) && Intrinsics.areEqual(this.screenHeightPx, other.screenHeightPx) && Intrinsics.areEqual(this.screenWidthPx, other.screenWidthPx) && Intrinsics.areEqual(this.screenHeightDp, other.screenHeightDp) && Intrinsics.areEqual(this.screenWidthDp, other.screenWidthDp) && Intrinsics.areEqual(this.densityDpi, other.densityDpi) && Intrinsics.areEqual((Object)this.densityQualifier, (Object)other.densityQualifier) && Intrinsics.areEqual((Object)this.numberOfSimSlots, (Object)other.numberOfSimSlots) && Intrinsics.areEqual((Object)this.deviceTimeZone, (Object)other.deviceTimeZone) && Intrinsics.areEqual((Object)this.deviceLanguageTag, (Object)other.deviceLanguageTag) && Intrinsics.areEqual((Object)this.keyboardLanguageTag, (Object)other.keyboardLanguageTag) && Intrinsics.areEqual((Object)this.currentUsedKeyboard, (Object)other.currentUsedKeyboard) && Intrinsics.areEqual((Object)this.keyboardType, (Object)other.keyboardType) && Intrinsics.areEqual(this.wifiEnabled, other.wifiEnabled) && Intrinsics.areEqual(this.bluetoothEnabled, other.bluetoothEnabled) && Intrinsics.areEqual(this.gpsEnabled, other.gpsEnabled) && Intrinsics.areEqual(this.httpProxyInUse, other.httpProxyInUse) && Intrinsics.areEqual(this.simAvailable, other.simAvailable) && Intrinsics.areEqual(this.mobileDataEnabled, other.mobileDataEnabled) && Intrinsics.areEqual((Object)this.networkClass, (Object)other.networkClass) && Intrinsics.areEqual(this.canUserInstallNonMarketApps, other.canUserInstallNonMarketApps) && Intrinsics.areEqual((Object)this.googlePlayServicesStatus, (Object)other.googlePlayServicesStatus) && Intrinsics.areEqual(this.googlePlayServicesVersionCode, other.googlePlayServicesVersionCode) && Intrinsics.areEqual((Object)this.androidWearVersion, (Object)other.androidWearVersion) && Intrinsics.areEqual(this.anySmartwatchPaired, other.anySmartwatchPaired) && Intrinsics.areEqual((Object)this.totalRam, (Object)other.totalRam) && Intrinsics.areEqual((Object)this.freeRam, (Object)other.freeRam) && Intrinsics.areEqual((Object)this.totalAvailableDiskSpace, (Object)other.totalAvailableDiskSpace) && Intrinsics.areEqual((Object)this.internalAvailableDiskSpace, (Object)other.internalAvailableDiskSpace) && Intrinsics.areEqual((Object)this.externalAvailableDiskSpace, (Object)other.externalAvailableDiskSpace) && Intrinsics.areEqual((Object)this.totalPrivateDirty, (Object)other.totalPrivateDirty) && Intrinsics.areEqual((Object)this.totalPrivateClean, (Object)other.totalPrivateClean) && Intrinsics.areEqual((Object)this.totalPss, (Object)other.totalPss) && Intrinsics.areEqual((Object)this.totalSharedClean, (Object)other.totalSharedClean) && Intrinsics.areEqual((Object)this.totalSharedDirty, (Object)other.totalSharedDirty) && Intrinsics.areEqual((Object)this.totalSwappablePss, (Object)other.totalSwappablePss) && Intrinsics.areEqual(this.isRooted, other.isRooted) && Intrinsics.areEqual(this.isSuExists, other.isSuExists) && Intrinsics.areEqual(this.canLoadNativeLibrary, other.canLoadNativeLibrary) && Intrinsics.areEqual(this.checkedForRWPaths, other.checkedForRWPaths) && Intrinsics.areEqual(this.checkedForDangerousProps, other.checkedForDangerousProps) && Intrinsics.areEqual(this.checkedForRootNative, other.checkedForRootNative) && Intrinsics.areEqual(this.checkedForSuBinary, other.checkedForSuBinary) && Intrinsics.areEqual(this.isDetectedPotentiallyDangerousApps, other.isDetectedPotentiallyDangerousApps) && Intrinsics.areEqual(this.isDetectedRootManagementApps, other.isDetectedRootManagementApps) && Intrinsics.areEqual(this.isDetectedTestKeys, other.isDetectedTestKeys) && Intrinsics.areEqual(this.isRootedWithoutBusyBoxCheck, other.isRootedWithoutBusyBoxCheck) && Intrinsics.areEqual(this.isDetectedBusyBoxBinary, other.isDetectedBusyBoxBinary) && Intrinsics.areEqual(this.isDetectedRootCloakingApps, other.isDetectedRootCloakingApps) && Intrinsics.areEqual(this.isSelinuxFlagInEnabled, other.isSelinuxFlagInEnabled) && Intrinsics.areEqual(this.isInstallerPlayStore, other.isInstallerPlayStore) && Intrinsics.areEqual(this.isDebuggable, other.isDebuggable) && Intrinsics.areEqual(this.isDebuggerConnected, other.isDebuggerConnected) && Intrinsics.areEqual(this.isEmulator, other.isEmulator) && Intrinsics.areEqual(this.isFridaRunning, other.isFridaRunning) && Intrinsics.areEqual(this.areDevelopmentSettingsEnabled, other.areDevelopmentSettingsEnabled)) {
               return true;
            }
         }

         // Reached when o is null, another type, or any field differs.
         return false;
      } else {
         // Identity case from the first check.
         return true;
      }
   }

   /**
    * Stays consistent with equals by hashing the same fields in the same order, with a null field
    * counting as 0, so equal reports always hash alike.
    */
   @Override
   public int hashCode() {
      // Standard 31-multiplier fold, starting from the first field. Worked case: an all-null
      // report hashes to 0, because every step is (0 + 0) * 31. If only timestamp is "a" (String
      // hash 97), the result is 97 multiplied by 31 once per remaining field, 88 times in all,
      // taken modulo 2^32.
      int result = (this.timestamp != null ? this.timestamp.hashCode() : 0) * 31;
      // Each step adds the next field's hash and multiplies by 31; int overflow just wraps, which
      // is harmless for hashing. Mutating any field, including the shared list, changes the
      // result.
      result = (result + (this.phoneImeis != null ? this.phoneImeis.hashCode() : 0)) * 31;
      result = (result + (this.appId != null ? this.appId.hashCode() : 0)) * 31;
      result = (result + (this.androidVersion != null ? this.androidVersion.hashCode() : 0)) * 31;
      result = (result + (this.androidSdkInt != null ? this.androidSdkInt.hashCode() : 0)) * 31;
      result = (result + (this.securityPatchVersion != null ? this.securityPatchVersion.hashCode() : 0)) * 31;
      result = (result + (this.appVersion != null ? this.appVersion.hashCode() : 0)) * 31;
      result = (result + (this.apiVersion != null ? this.apiVersion.hashCode() : 0)) * 31;
      result = (result + (this.isDevicePaired != null ? this.isDevicePaired.hashCode() : 0)) * 31;
      result = (result + (this.buildId != null ? this.buildId.hashCode() : 0)) * 31;
      result = (result + (this.buildDisplay != null ? this.buildDisplay.hashCode() : 0)) * 31;
      result = (result + (this.buildFingerprint != null ? this.buildFingerprint.hashCode() : 0)) * 31;
      result = (result + (this.buildBoard != null ? this.buildBoard.hashCode() : 0)) * 31;
      result = (result + (this.buildManufacturer != null ? this.buildManufacturer.hashCode() : 0)) * 31;
      result = (result + (this.buildBrand != null ? this.buildBrand.hashCode() : 0)) * 31;
      result = (result + (this.buildModel != null ? this.buildModel.hashCode() : 0)) * 31;
      result = (result + (this.buildProduct != null ? this.buildProduct.hashCode() : 0)) * 31;
      result = (result + (this.buildDevice != null ? this.buildDevice.hashCode() : 0)) * 31;
      result = (result + (this.buildHardware != null ? this.buildHardware.hashCode() : 0)) * 31;
      result = (result + (this.buildBootloader != null ? this.buildBootloader.hashCode() : 0)) * 31;
      result = (result + (this.buildHost != null ? this.buildHost.hashCode() : 0)) * 31;
      result = (result + (this.supportedAbis != null ? this.supportedAbis.hashCode() : 0)) * 31;
      result = (result + (this.buildTags != null ? this.buildTags.hashCode() : 0)) * 31;
      result = (result + (this.buildTime != null ? this.buildTime.hashCode() : 0)) * 31;
      result = (result + (this.buildType != null ? this.buildType.hashCode() : 0)) * 31;
      result = (result + (this.buildUser != null ? this.buildUser.hashCode() : 0)) * 31;
      result = (result + (this.featureBluetoothExists != null ? this.featureBluetoothExists.hashCode() : 0)) * 31;
      result = (result + (this.featureBluetoothLeExists != null ? this.featureBluetoothLeExists.hashCode() : 0)) * 31;
      result = (result + (this.featureLocationGpsExists != null ? this.featureLocationGpsExists.hashCode() : 0)) * 31;
      result = (result + (this.featureCameraExists != null ? this.featureCameraExists.hashCode() : 0)) * 31;
      result = (result + (this.featureCameraAutofocusExists != null ? this.featureCameraAutofocusExists.hashCode() : 0)) * 31;
      result = (result + (this.featureCameraFlashExists != null ? this.featureCameraFlashExists.hashCode() : 0)) * 31;
      result = (result + (this.maxCameraResolution != null ? this.maxCameraResolution.hashCode() : 0)) * 31;
      result = (result + (this.featureNfcExists != null ? this.featureNfcExists.hashCode() : 0)) * 31;
      result = (result + (this.screenHeightPx != null ? this.screenHeightPx.hashCode() : 0)) * 31;
      result = (result + (this.screenWidthPx != null ? this.screenWidthPx.hashCode() : 0)) * 31;
      result = (result + (this.screenHeightDp != null ? this.screenHeightDp.hashCode() : 0)) * 31;
      result = (result + (this.screenWidthDp != null ? this.screenWidthDp.hashCode() : 0)) * 31;
      result = (result + (this.densityDpi != null ? this.densityDpi.hashCode() : 0)) * 31;
      result = (result + (this.densityQualifier != null ? this.densityQualifier.hashCode() : 0)) * 31;
      result = (result + (this.numberOfSimSlots != null ? this.numberOfSimSlots.hashCode() : 0)) * 31;
      result = (result + (this.deviceTimeZone != null ? this.deviceTimeZone.hashCode() : 0)) * 31;
      result = (result + (this.deviceLanguageTag != null ? this.deviceLanguageTag.hashCode() : 0)) * 31;
      result = (result + (this.keyboardLanguageTag != null ? this.keyboardLanguageTag.hashCode() : 0)) * 31;
      result = (result + (this.currentUsedKeyboard != null ? this.currentUsedKeyboard.hashCode() : 0)) * 31;
      result = (result + (this.keyboardType != null ? this.keyboardType.hashCode() : 0)) * 31;
      result = (result + (this.wifiEnabled != null ? this.wifiEnabled.hashCode() : 0)) * 31;
      result = (result + (this.bluetoothEnabled != null ? this.bluetoothEnabled.hashCode() : 0)) * 31;
      result = (result + (this.gpsEnabled != null ? this.gpsEnabled.hashCode() : 0)) * 31;
      result = (result + (this.httpProxyInUse != null ? this.httpProxyInUse.hashCode() : 0)) * 31;
      result = (result + (this.simAvailable != null ? this.simAvailable.hashCode() : 0)) * 31;
      result = (result + (this.mobileDataEnabled != null ? this.mobileDataEnabled.hashCode() : 0)) * 31;
      result = (result + (this.networkClass != null ? this.networkClass.hashCode() : 0)) * 31;
      result = (result + (this.canUserInstallNonMarketApps != null ? this.canUserInstallNonMarketApps.hashCode() : 0)) * 31;
      result = (result + (this.googlePlayServicesStatus != null ? this.googlePlayServicesStatus.hashCode() : 0)) * 31;
      result = (result + (this.googlePlayServicesVersionCode != null ? this.googlePlayServicesVersionCode.hashCode() : 0)) * 31;
      result = (result + (this.androidWearVersion != null ? this.androidWearVersion.hashCode() : 0)) * 31;
      result = (result + (this.anySmartwatchPaired != null ? this.anySmartwatchPaired.hashCode() : 0)) * 31;
      result = (result + (this.totalRam != null ? this.totalRam.hashCode() : 0)) * 31;
      result = (result + (this.freeRam != null ? this.freeRam.hashCode() : 0)) * 31;
      result = (result + (this.totalAvailableDiskSpace != null ? this.totalAvailableDiskSpace.hashCode() : 0)) * 31;
      result = (result + (this.internalAvailableDiskSpace != null ? this.internalAvailableDiskSpace.hashCode() : 0)) * 31;
      result = (result + (this.externalAvailableDiskSpace != null ? this.externalAvailableDiskSpace.hashCode() : 0)) * 31;
      result = (result + (this.totalPrivateDirty != null ? this.totalPrivateDirty.hashCode() : 0)) * 31;
      result = (result + (this.totalPrivateClean != null ? this.totalPrivateClean.hashCode() : 0)) * 31;
      result = (result + (this.totalPss != null ? this.totalPss.hashCode() : 0)) * 31;
      result = (result + (this.totalSharedClean != null ? this.totalSharedClean.hashCode() : 0)) * 31;
      result = (result + (this.totalSharedDirty != null ? this.totalSharedDirty.hashCode() : 0)) * 31;
      result = (result + (this.totalSwappablePss != null ? this.totalSwappablePss.hashCode() : 0)) * 31;
      result = (result + (this.isRooted != null ? this.isRooted.hashCode() : 0)) * 31;
      result = (result + (this.isSuExists != null ? this.isSuExists.hashCode() : 0)) * 31;
      result = (result + (this.canLoadNativeLibrary != null ? this.canLoadNativeLibrary.hashCode() : 0)) * 31;
      result = (result + (this.checkedForRWPaths != null ? this.checkedForRWPaths.hashCode() : 0)) * 31;
      result = (result + (this.checkedForDangerousProps != null ? this.checkedForDangerousProps.hashCode() : 0)) * 31;
      result = (result + (this.checkedForRootNative != null ? this.checkedForRootNative.hashCode() : 0)) * 31;
      result = (result + (this.checkedForSuBinary != null ? this.checkedForSuBinary.hashCode() : 0)) * 31;
      result = (result + (this.isDetectedPotentiallyDangerousApps != null ? this.isDetectedPotentiallyDangerousApps.hashCode() : 0)) * 31;
      result = (result + (this.isDetectedRootManagementApps != null ? this.isDetectedRootManagementApps.hashCode() : 0)) * 31;
      result = (result + (this.isDetectedTestKeys != null ? this.isDetectedTestKeys.hashCode() : 0)) * 31;
      result = (result + (this.isRootedWithoutBusyBoxCheck != null ? this.isRootedWithoutBusyBoxCheck.hashCode() : 0)) * 31;
      result = (result + (this.isDetectedBusyBoxBinary != null ? this.isDetectedBusyBoxBinary.hashCode() : 0)) * 31;
      result = (result + (this.isDetectedRootCloakingApps != null ? this.isDetectedRootCloakingApps.hashCode() : 0)) * 31;
      result = (result + (this.isSelinuxFlagInEnabled != null ? this.isSelinuxFlagInEnabled.hashCode() : 0)) * 31;
      result = (result + (this.isInstallerPlayStore != null ? this.isInstallerPlayStore.hashCode() : 0)) * 31;
      result = (result + (this.isDebuggable != null ? this.isDebuggable.hashCode() : 0)) * 31;
      result = (result + (this.isDebuggerConnected != null ? this.isDebuggerConnected.hashCode() : 0)) * 31;
      result = (result + (this.isEmulator != null ? this.isEmulator.hashCode() : 0)) * 31;
      result = (result + (this.isFridaRunning != null ? this.isFridaRunning.hashCode() : 0)) * 31;
      // The last field is added without a final multiply, ending the fold; Boolean fields add 1231
      // for TRUE and 1237 for FALSE, so those two values hash differently from null.
      return result + (this.areDevelopmentSettingsEnabled != null ? this.areDevelopmentSettingsEnabled.hashCode() : 0);
   }

   /**
    * Prints every field by name in declaration order, in the ClassName(field=value, ...) form.
    */
   @Override
   public String toString() {
      // String concatenation prints null fields as "null" and the list through its own toString,
      // for example phoneImeis=[x, y]. A fresh no-argument report prints every field as null, and
      // every value, including the list contents, ends up in any log line built from this string.
      return "GeneralDeviceReport(timestamp=" + this.timestamp + ", phoneImeis=" + this.phoneImeis + ", appId=" + this.appId + ", androidVersion=" + this.androidVersion + ", androidSdkInt=" + this.androidSdkInt + ", securityPatchVersion=" + this.securityPatchVersion + ", appVersion=" + this.appVersion + ", apiVersion=" + this.apiVersion + ", isDevicePaired=" + this.isDevicePaired + ", buildId=" + this.buildId + ", buildDisplay=" + this.buildDisplay + ", buildFingerprint=" + this.buildFingerprint + ", buildBoard=" + this.buildBoard + ", buildManufacturer=" + this.buildManufacturer + ", buildBrand=" + this.buildBrand + ", buildModel=" + this.buildModel + ", buildProduct=" + this.buildProduct + ", buildDevice=" + this.buildDevice + ", buildHardware=" + this.buildHardware + ", buildBootloader=" + this.buildBootloader + ", buildHost=" + this.buildHost + ", supportedAbis=" + this.supportedAbis + ", buildTags=" + this.buildTags + ", buildTime=" + this.buildTime + ", buildType=" + this.buildType + ", buildUser=" + this.buildUser + ", featureBluetoothExists=" + this.featureBluetoothExists + ", featureBluetoothLeExists=" + this.featureBluetoothLeExists + ", featureLocationGpsExists=" + this.featureLocationGpsExists + ", featureCameraExists=" + this.featureCameraExists + ", featureCameraAutofocusExists=" + this.featureCameraAutofocusExists + ", featureCameraFlashExists=" + this.featureCameraFlashExists + ", maxCameraResolution=" + this.maxCameraResolution + ", featureNfcExists=" + this.featureNfcExists + ", screenHeightPx=" + this.screenHeightPx + ", screenWidthPx=" + this.screenWidthPx + ", screenHeightDp=" + this.screenHeightDp + ", screenWidthDp=" + this.screenWidthDp + ", densityDpi=" + this.densityDpi + ", densityQualifier=" + this.densityQualifier + ", numberOfSimSlots=" + this.numberOfSimSlots + ", deviceTimeZone=" + this.deviceTimeZone + ", deviceLanguageTag=" + this.deviceLanguageTag + ", keyboardLanguageTag=" + this.keyboardLanguageTag + ", currentUsedKeyboard=" + this.currentUsedKeyboard + ", keyboardType=" + this.keyboardType + ", wifiEnabled=" + this.wifiEnabled + ", bluetoothEnabled=" + this.bluetoothEnabled + ", gpsEnabled=" + this.gpsEnabled + ", httpProxyInUse=" + this.httpProxyInUse + ", simAvailable=" + this.simAvailable + ", mobileDataEnabled=" + this.mobileDataEnabled + ", networkClass=" + this.networkClass + ", canUserInstallNonMarketApps=" + this.canUserInstallNonMarketApps + ", googlePlayServicesStatus=" + this.googlePlayServicesStatus + ", googlePlayServicesVersionCode=" + this.googlePlayServicesVersionCode + ", androidWearVersion=" + this.androidWearVersion + ", anySmartwatchPaired=" + this.anySmartwatchPaired + ", totalRam=" + this.totalRam + ", freeRam=" + this.freeRam + ", totalAvailableDiskSpace=" + this.totalAvailableDiskSpace + ", internalAvailableDiskSpace=" + this.internalAvailableDiskSpace + ", externalAvailableDiskSpace=" + this.externalAvailableDiskSpace + ", totalPrivateDirty=" + this.totalPrivateDirty + ", totalPrivateClean=" + this.totalPrivateClean + ", totalPss=" + this.totalPss + ", totalSharedClean=" + this.totalSharedClean + ", totalSharedDirty=" + this.totalSharedDirty + ", totalSwappablePss=" + this.totalSwappablePss + ", isRooted=" + this.isRooted + ", isSuExists=" + this.isSuExists + ", canLoadNativeLibrary=" + this.canLoadNativeLibrary + ", checkedForRWPaths=" + this.checkedForRWPaths + ", checkedForDangerousProps=" + this.checkedForDangerousProps + ", checkedForRootNative=" + this.checkedForRootNative + ", checkedForSuBinary=" + this.checkedForSuBinary + ", isDetectedPotentiallyDangerousApps=" + this.isDetectedPotentiallyDangerousApps + ", isDetectedRootManagementApps=" + this.isDetectedRootManagementApps + ", isDetectedTestKeys=" + this.isDetectedTestKeys + ", isRootedWithoutBusyBoxCheck=" + this.isRootedWithoutBusyBoxCheck + ", isDetectedBusyBoxBinary=" + this.isDetectedBusyBoxBinary + ", isDetectedRootCloakingApps=" + this.isDetectedRootCloakingApps + ", isSelinuxFlagInEnabled=" + this.isSelinuxFlagInEnabled + ", isInstallerPlayStore=" + this.isInstallerPlayStore + ", isDebuggable=" + this.isDebuggable + ", isDebuggerConnected=" + this.isDebuggerConnected + ", isEmulator=" + this.isEmulator + ", isFridaRunning=" + this.isFridaRunning + ", areDevelopmentSettingsEnabled=" + this.areDevelopmentSettingsEnabled + ")";
   }
}
