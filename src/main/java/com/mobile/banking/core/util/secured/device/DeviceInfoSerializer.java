/*
 * Gson serializer that turns a GeneralDeviceReport into a flat JsonObject with one key per report
 * getter. Every value goes through context.serialize, so a null getter result becomes JsonNull.
 * Whether such keys appear in the final text depends on the Gson instance's serializeNulls
 * setting.
 */
package com.mobile.banking.core.util.secured.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * The string keys here are the output field names and do not depend on the report's own field
 * names, so renaming a key changes the produced JSON.
 */
public class DeviceInfoSerializer implements JsonSerializer<GeneralDeviceReport> {

    @Override
    public JsonElement serialize(GeneralDeviceReport src, Type typeOfSrc, JsonSerializationContext context) {
        // JsonObject keeps insertion order, so keys appear in the output in the order of these add
        // calls.
        JsonObject json = new JsonObject();

        //App information
        json.add("timestamp", context.serialize(src.getTimestamp()));
        // phoneImeis sits with the app fields, but its setter is called in fillRootInfo.
        json.add("phoneImeis", context.serialize(src.getPhoneImeis()));

        // Set in fillAppInfo, where appVersion and apiVersion carry appConfig's getPlatformId and
        // getDeviceId values.
        json.add("appId", context.serialize(src.getAppId()));
        json.add("appVersion", context.serialize(src.getAppVersion()));
        json.add("apiVersion", context.serialize(src.getApiVersion()));
        json.add("isDevicePaired", context.serialize(src.getIsDevicePaired()));

        // The Android version keys come from fillAppInfo, and the build keys below come from
        // fillBuildInfo, copied as stored.
        json.add("androidVersion", context.serialize(src.getAndroidVersion()));
        json.add("androidSdkInt", context.serialize(src.getAndroidSdkInt()));
        json.add("securityPatchVersion", context.serialize(src.getSecurityPatchVersion()));
        json.add("buildId", context.serialize(src.getBuildId()));
        json.add("buildDisplay", context.serialize(src.getBuildDisplay()));
        json.add("buildFingerprint", context.serialize(src.getBuildFingerprint()));
        json.add("buildBoard", context.serialize(src.getBuildBoard()));
        json.add("buildManufacturer", context.serialize(src.getBuildManufacturer()));
        json.add("buildBrand", context.serialize(src.getBuildBrand()));
        json.add("buildModel", context.serialize(src.getBuildModel()));
        json.add("buildProduct", context.serialize(src.getBuildProduct()));
        json.add("buildDevice", context.serialize(src.getBuildDevice()));
        json.add("buildHardware", context.serialize(src.getBuildHardware()));
        json.add("buildBootloader", context.serialize(src.getBuildBootloader()));
        json.add("buildHost", context.serialize(src.getBuildHost()));
        // supportedAbis is serialized by Gson according to its own type, so an array or list
        // becomes a JSON array and not a string.
        json.add("supportedAbis", context.serialize(src.getSupportedAbis()));
        json.add("buildTags", context.serialize(src.getBuildTags()));
        json.add("buildTime", context.serialize(src.getBuildTime()));
        json.add("buildType", context.serialize(src.getBuildType()));
        json.add("buildUser", context.serialize(src.getBuildUser()));

        //Hardware information
        json.add("featureBluetoothExists", context.serialize(src.getFeatureBluetoothExists()));
        // These feature flags and screen metrics are set in fillSystemInfo in DeviceInfoEncoder,
        // on one of the zipped threads.
        json.add("featureBluetoothLeExists", context.serialize(src.getFeatureBluetoothLeExists()));
        json.add("featureLocationGpsExists", context.serialize(src.getFeatureLocationGpsExists()));
        json.add("featureCameraExists", context.serialize(src.getFeatureCameraExists()));
        json.add("featureCameraAutofocusExists", context.serialize(src.getFeatureCameraAutofocusExists()));
        json.add("featureCameraFlashExists", context.serialize(src.getFeatureCameraFlashExists()));
        // maxCameraResolution carries the value of deviceInfoProvider.getCameraMegapixels.
        json.add("maxCameraResolution", context.serialize(src.getMaxCameraResolution()));
        json.add("featureNfcExists", context.serialize(src.getFeatureNfcExists()));
        json.add("screenHeightPx", context.serialize(src.getScreenHeightPx()));
        json.add("screenWidthPx", context.serialize(src.getScreenWidthPx()));
        json.add("screenHeightDp", context.serialize(src.getScreenHeightDp()));
        json.add("screenWidthDp", context.serialize(src.getScreenWidthDp()));
        json.add("densityDpi", context.serialize(src.getDensityDpi()));
        json.add("densityQualifier", context.serialize(src.getDensityQualifier()));
        json.add("numberOfSimSlots", context.serialize(src.getNumberOfSimSlots()));

        // The locale, keyboard and connectivity-state keys through canUserInstallNonMarketApps are
        // set in fillHardwareInfo.
        json.add("deviceTimeZone", context.serialize(src.getDeviceTimeZone()));
        json.add("deviceLanguageTag", context.serialize(src.getDeviceLanguageTag()));
        json.add("keyboardLanguageTag", context.serialize(src.getKeyboardLanguageTag()));
        json.add("currentUsedKeyboard", context.serialize(src.getCurrentUsedKeyboard()));
        json.add("keyboardType", context.serialize(src.getKeyboardType()));
        json.add("wifiEnabled", context.serialize(src.getWifiEnabled()));
        json.add("bluetoothEnabled", context.serialize(src.getBluetoothEnabled()));
        json.add("gpsEnabled", context.serialize(src.getGpsEnabled()));
        json.add("httpProxyInUse", context.serialize(src.getHttpProxyInUse()));
        json.add("simAvailable", context.serialize(src.getSimAvailable()));
        json.add("mobileDataEnabled", context.serialize(src.getMobileDataEnabled()));
        json.add("networkClass", context.serialize(src.getNetworkClass()));
        json.add("canUserInstallNonMarketApps", context.serialize(src.getCanUserInstallNonMarketApps()));
        // areDevelopmentSettingsEnabled appears in this group, but its setter is called in
        // fillRootInfo.
        json.add("areDevelopmentSettingsEnabled", context.serialize(src.getAreDevelopmentSettingsEnabled()));

        // The Play services and wearable keys are set in fillNetworkInfo.
        json.add("googlePlayServicesStatus", context.serialize(src.getGooglePlayServicesStatus()));
        json.add("googlePlayServicesVersionCode", context.serialize(src.getGooglePlayServicesVersionCode()));
        json.add("androidWearVersion", context.serialize(src.getAndroidWearVersion()));
        json.add("anySmartwatchPaired", context.serialize(src.getAnySmartwatchPaired()));

        //Memory information
        json.add("totalRam", context.serialize(src.getTotalRam()));
        // totalRam and freeRam are set in fillPlayStoreInfo, and the three disk-space keys below
        // are set in fillWearInfo. Both methods run from collectPayload after the zip.
        json.add("freeRam", context.serialize(src.getFreeRam()));

        json.add("totalAvailableDiskSpace", context.serialize(src.getTotalAvailableDiskSpace()));
        json.add("internalAvailableDiskSpace", context.serialize(src.getInternalAvailableDiskSpace()));
        json.add("externalAvailableDiskSpace", context.serialize(src.getExternalAvailableDiskSpace()));

        //Memory information
        json.add("totalPrivateDirty", context.serialize(src.getTotalPrivateDirty()));
        // The process memory keys are set in fillMemoryInfo.
        json.add("totalPrivateClean", context.serialize(src.getTotalPrivateClean()));
        json.add("totalPss", context.serialize(src.getTotalPss()));
        json.add("totalSharedClean", context.serialize(src.getTotalSharedClean()));
        json.add("totalSharedDirty", context.serialize(src.getTotalSharedDirty()));
        json.add("totalSwappablePss", context.serialize(src.getTotalSwappablePss()));

        // The root-detection keys start here. isRooted comes first even though fillRootInfo sets
        // it near the end, and the JSON order of these keys doesn't follow the setter order.
        json.add("isRooted", context.serialize(src.getIsRooted()));
        json.add("isSuExists", context.serialize(src.getIsSuExists()));
        json.add("canLoadNativeLibrary", context.serialize(src.getCanLoadNativeLibrary()));
        json.add("checkedForRWPaths", context.serialize(src.getCheckedForRWPaths()));
        json.add("checkedForDangerousProps", context.serialize(src.getCheckedForDangerousProps()));
        json.add("checkedForRootNative", context.serialize(src.getCheckedForRootNative()));
        json.add("checkedForSuBinary", context.serialize(src.getCheckedForSuBinary()));
        json.add("isDetectedPotentiallyDangerousApps", context.serialize(src.getIsDetectedPotentiallyDangerousApps()));
        json.add("isDetectedRootManagementApps", context.serialize(src.getIsDetectedRootManagementApps()));
        json.add("isDetectedTestKeys", context.serialize(src.getIsDetectedTestKeys()));
        json.add("isRootedWithoutBusyBoxCheck", context.serialize(src.getIsRootedWithoutBusyBoxCheck()));
        json.add("isDetectedBusyBoxBinary", context.serialize(src.getIsDetectedBusyBoxBinary()));
        json.add("isDetectedRootCloakingApps", context.serialize(src.getIsDetectedRootCloakingApps()));
        json.add("isSelinuxFlagInEnabled", context.serialize(src.getIsSelinuxFlagInEnabled()));
        // isInstallerPlayStore comes from deviceInfoProvider, not rootChecker.
        json.add("isInstallerPlayStore", context.serialize(src.getIsInstallerPlayStore()));

        //Debug information
        json.add("isDebuggable", context.serialize(src.getIsDebuggable()));
        // The debug and emulator flags are also set in fillRootInfo.
        json.add("isDebuggerConnected", context.serialize(src.getIsDebuggerConnected()));
        json.add("isEmulator", context.serialize(src.getIsEmulator()));
        json.add("isFridaRunning", context.serialize(src.getIsFridaRunning()));

        // Returned as a JsonElement tree for Gson to write; no conversion to text happens here.
        return json;
    }

}
