/*
 * Gathers device, OS, build, locale, screen, hardware, connectivity, storage, memory and
 * tamper-related readings from Android system services, Build constants and settings, and returns
 * each one as a String, Boolean, int or list. Most readings are stateless queries made afresh on
 * each call. The two private memory readers are the exception: each keeps its own timestamped Pair
 * cache and refreshes it only after three seconds. The injected constructor receives the Context
 * and InstallTimestamp and also snapshots the PackageManager and DisplayMetrics that the feature
 * and screen getters read later. Small private switch helpers turn platform integer codes into
 * readable names.
 */
package com.mobile.banking.core.util.secured.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.core.os.ConfigurationCompat;
import androidx.core.util.Pair;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mobile.banking.core.util.LocationPermissions;
import com.mobile.banking.core.util.TextUtil;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.InstallTimestamp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marked as a singleton so the injector can share one instance, which lets the memory caches below
 * persist between callers.
 */
@Singleton
public class DeviceInfo {
    /**
     * Three seconds in nanoseconds (3,000 ms gives 3,000,000,000 ns), so it can be compared
     * directly with differences of System.nanoTime().
     */
    private static final long CACHE_TTL_NANOS = TimeUnit.MILLISECONDS.toNanos(3000);

    private final InstallTimestamp baseInfo;
    private PackageManager packageManager;
    private Context context;
    private final DisplayMetrics displayMetrics;
    /**
     * first holds the System.nanoTime() value at which second was fetched; the field stays null
     * until getMemoryInfo() first stores a pair.
     */
    private Pair<Long, ActivityManager.MemoryInfo> memoryInfoCache;
    /**
     * Uses the same timestamp-plus-value layout as memoryInfoCache and is filled by
     * getDebugMemoryInfo().
     */
    private Pair<Long, Debug.MemoryInfo> debugMemoryCache;

    @Inject
    public DeviceInfo(Context context, InstallTimestamp baseInfo) {
        this.context = context;
        this.baseInfo = baseInfo;
        packageManager = context.getPackageManager();
        // DisplayMetrics is taken once here, so every screen getter reads this one object rather
        // than asking Resources again.
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Returns null when context is null, when the connectivity service is unavailable, or when the
     * platform reports no active network. It is static so getNetworkType can use it without an
     * instance.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context != null) {
            @SuppressLint("WrongConstant") ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                return connectivity.getActiveNetworkInfo();
            }
        }
        return null;
    }

    /**
     * Classifies the active network as missing, not connected, WIFI, or, for mobile networks, a
     * generation chosen by subtype. Any other connected type keeps the initial "unknown". Example:
     * a connected mobile network with subtype NETWORK_TYPE_HSPAP yields "3G".
     */
    public static String getNetworkType(Context context) {

        String networkType = "unknown";

        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            networkType = "Null or not connected";
        } else if (!info.isConnected()) {
            networkType = "Not connected";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = "WIFI";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int t = info.getSubtype();

            switch (t) {
                // Outdated 2G network types:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    networkType = "2G";
                    break;

                // Current 3G network types:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    networkType = "3G";
                    break;

                // Current 4G network types:
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = "4G";
                    break;

                default:
                    // Subtypes that the first switch does not match get a second look only on SDK
                    // 25 and above, where TD_SCDMA maps to 3G and IWLAN or code 19 maps to 4G.
                    // Everything else, and every unmatched subtype on older versions, becomes
                    // "unknown".
                    if (Build.VERSION.SDK_INT >= 25) {
                        switch (t) {
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                networkType = "3G";
                                break;

                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                            case 19: // LTE carrier aggregation
                                networkType = "4G";
                                break;

                            default:
                                networkType = "unknown";

                        }
                    } else
                        networkType = "unknown";
            }
        }

        return networkType;
    }

    // App info
    public String getAppId() {
        // Returns the install timestamp string held by the injected InstallTimestamp as the app
        // identifier.
        return baseInfo.getInstallTimestamp();
    }

    // OS info
    public String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    public Integer getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getSecurityPatch() {
        return Build.VERSION.SECURITY_PATCH;
    }

    // Build info
    public String getBuildId() {
        return Build.ID;
    }

    public String getBuildDisplay() {
        return Build.DISPLAY;
    }

    public String getFingerprint() {
        return Build.FINGERPRINT;
    }

    // Device info
    public String getBoard() {
        return Build.BOARD;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    public String getHardware() {
        return Build.HARDWARE;
    }

    public String getBootloader() {
        return Build.BOOTLOADER;
    }

    public String getHost() {
        return Build.HOST;
    }

    public String getSupportedAbis() {
        // Joins all supported ABIs into one comma-separated string, e.g. "arm64-v8a, armeabi-v7a".
        return TextUtils.join(", ", Build.SUPPORTED_ABIS);
    }

    // Build more info
    public String getTags() {
        return Build.TAGS;
    }

    public String getBuildTime() {
        // Build.TIME is milliseconds since the epoch. It is rendered in the JVM default time zone
        // with a fixed pattern and the US locale, so the format does not change with the user's
        // language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(Build.TIME));
    }

    public String getBuildType() {
        return Build.TYPE;
    }

    public String getBuildUser() {
        return Build.USER;
    }

    // Language and regional settings
    public String getTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        // Joins the zone ID with its long standard-time name in English. Passing false means the
        // name never shows daylight time, even while daylight time is in effect.
        return timeZone.getID() + " " + timeZone.getDisplayName(false, TimeZone.LONG, Locale.US);
    }

    public String getLocale() {
        // Reads the system-wide configuration rather than the app's own, and takes only the first
        // preferred locale as a language tag.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).toLanguageTag();
    }

    /**
     * Returns "" when there is no input method service or no current subtype. Otherwise it returns
     * the subtype's language tag on Android N and above, and its legacy locale string below that.
     */
    public String getInputLanguage() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return "";
        }
        InputMethodSubtype inputMethodSubtype = imm.getCurrentInputMethodSubtype();
        if (inputMethodSubtype != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return inputMethodSubtype.getLanguageTag();
        }
        //noinspection deprecation
        return inputMethodSubtype != null ? inputMethodSubtype.getLocale() : "";
    }

    public String getDefaultInputMethod() {
        // Reads the secure setting naming the current default input method;
        // Settings.Secure.getString returns null when the setting is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    public String getKeyboardInfo() {
        Configuration configuration = context.getResources().getConfiguration();
        int keyBoard = configuration.keyboard;
        int keyBoardHidden = configuration.keyboardHidden;
        int hardKeyBoardHidden = configuration.hardKeyboardHidden;
        // Joins three names with single spaces, for example "KEYBOARD_NOKEYS KEYBOARDHIDDEN_NO
        // HARDKEYBOARDHIDDEN_YES".
        return getKeyboardName(keyBoard) + " " + getKeyboardHiddenName(keyBoardHidden) + " " + getHardKeyboardHiddenName(hardKeyBoardHidden);
    }

    // Screen info
    public int getScreenHeightPx() {
        return displayMetrics.heightPixels;

    }

    public int getScreenWidthPx() {
        return displayMetrics.widthPixels;
    }

    public int getScreenHeightDp() {
        // Divides pixels by density and truncates toward zero: 2340 px at density 2.75 gives
        // 850.9, returned as 850.
        return (int) (displayMetrics.heightPixels / displayMetrics.density);
    }

    public int getScreenWidthDp() {
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    public int getDensityDpi() {
        return displayMetrics.densityDpi;
    }

    /**
     * Only the exact dpi values listed below map to a bucket. Anything between them, such as 440,
     * falls through to "noncategorized".
     */
    public String getDensityBucket() {
        switch (getDensityDpi()) {
            case 120:
                return "ldpi";
            case 160:
                return "mdpi";
            case 213:
            case 240:
                return "hdpi";
            case 260:
            case 280:
            case 300:
            case 320:
                return "xhdpi";
            case 340:
            case 360:
            case 400:
            case 420:
            case 480:
                return "xxhdpi";
            case 560:
            case 640:
                return "xxxhdpi";
            default:
                return "noncategorized";
        }
    }

    // Hardware info
    public Boolean hasBluetooth() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    public Boolean hasBluetoothLe() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public Boolean isBluetoothOn() {
        // Converts the raw global setting string with ValueUtils.toBoolean, so the result depends
        // on that conversion rather than on a query to the adapter.
        return ValueUtils.toBoolean(Settings.Global.getString(context.getContentResolver(), Settings.Global.BLUETOOTH_ON));
    }

    public Boolean hasGps() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    public Boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Returns true only when both the GPS and the network providers are enabled. Either one alone,
     * or a missing location service, gives false.
     */
    public Boolean isLocationEnabled() {
        Boolean enabled = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        final boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        final boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps && network) {
            return true;
        }

        return enabled;
    }

    public Boolean hasCameraAny() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public Boolean hasCameraAutofocus() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }

    public Boolean hasCameraFlash() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Opens the default camera through the legacy Camera API, converts each supported picture size
     * to megapixels, and releases the camera on both the success and the failure path. Any
     * exception yields null instead of a list.
     */
    private List<Double> getCameraPictureMegapixelList() {
        Camera camera = null;
        try {
            camera = Camera.open();
            List<Camera.Size> supportedCameraPictureSizes = camera.getParameters().getSupportedPictureSizes();
            List<Double> megapixelList = new ArrayList<>();
            for (Camera.Size size : supportedCameraPictureSizes) {
                // Divides by 1.024e6, not 1e6: 1920 x 1080 = 2,073,600 pixels gives 2.025.
                final double mp = (size.width * size.height) / 1.024e6;
                megapixelList.add(mp);
            }
            camera.stopPreview();
            camera.release();
            return megapixelList;
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            return null;
        }
    }

    public String getCameraMegapixels() {
        List<Double> megapixelList = getCameraPictureMegapixelList();
        // Reports the largest entry with two decimals and a trailing " MP ". A 4000 x 3000 size
        // gives 12,000,000 / 1,024,000 = 11.71875, shown as "11.72 MP ". A null list passes
        // through as null.
        return megapixelList != null ? String.format(Locale.US, "%.2f", Collections.max(megapixelList)) + " MP " : null;
    }

    public Boolean hasNfc() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    public Boolean isWifiOn() {
        return ValueUtils.toBoolean(Settings.Global.getString(context.getContentResolver(), Settings.Global.WIFI_ON));
    }

    public Boolean hasProxy() {
        String hostStr = Settings.Global.getString(context.getContentResolver(), Settings.Global.HTTP_PROXY);
        String hostStr2 = System.getProperty("http.proxyHost");
        // True when either the global HTTP proxy setting or the JVM http.proxyHost property is
        // non-empty; TextUtils.isEmpty treats null as empty.
        return !TextUtils.isEmpty(hostStr) || !TextUtils.isEmpty(hostStr2);
    }

    public String getPhoneCount() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns the slot count as text, or "unknown" when there is no telephony service.
        return telephonyManager != null ? String.valueOf(telephonyManager.getPhoneCount()) : "unknown";
    }

    public Boolean hasSimCard() {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Counts any SIM state except SIM_STATE_ABSENT as present, including unknown or locked
        // states.
        return telephonyManager != null && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
    }

    public Boolean isMobileDataOn() {
        // Reads the "mobile_data" global setting by its literal key and converts it with
        // ValueUtils.toBoolean.
        return ValueUtils.toBoolean(Settings.Global.getString(context.getContentResolver(), "mobile_data"));
    }

    public String getConnectionType() {
        // Instance wrapper that passes the injected context to the static classifier.
        return getNetworkType(context);
    }

    // Security info
    public Boolean canInstallUnknownApps() {
        // From API 26 this asks whether this app may request package installs. Older versions read
        // the device-wide INSTALL_NON_MARKET_APPS secure setting instead.
        if (Build.VERSION.SDK_INT >= 26) {
            return context.getPackageManager().canRequestPackageInstalls();
        } else {
            //noinspection deprecation
            return ValueUtils.toBoolean(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS));
        }
    }

    // Google Play services info
    public String getPlayServicesStatus() {
        // Only six result codes get their own name; every other code is reported as "UNKNOWN".
        return getPlayServicesStatusName(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context));
    }

    public Integer getPlayServicesVersionCode() {
        // Returns the compile-time constant of the linked Play services client library, not a
        // value read from the device.
        return GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    // Android Wear info
    public String getWearAppVersion() {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo("com.google.android.wearable.app", 0);
            return pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not installed, this fixed message is returned in place of a
            // version name.
            return "Android Wear hasn't been found.";
        }
    }

    public Boolean hasPairedWatch() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            // Returns null, not false, when the device has no Bluetooth adapter, so callers must
            // handle three outcomes.
            return null;
        }
        boolean isWatch = false;
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            final int WEARABLE_MAJOR_DEVICE_CLASS = 0x704;
            // The OR accumulates across every bonded device, so one match among several is enough;
            // the loop does not stop early.
            isWatch |= device.getBluetoothClass().getDeviceClass() == WEARABLE_MAJOR_DEVICE_CLASS;
        }
        return isWatch;
    }

    public String getTotalMemory() {
        return com.jakewharton.byteunits.DecimalByteUnit.format(getMemoryInfo().totalMem);
    }

    public String getAvailableMemory() {
        return com.jakewharton.byteunits.DecimalByteUnit.format(getMemoryInfo().availMem);
    }

    // Cached for CACHE_TTL_NANOS to avoid querying the system on every call
    private ActivityManager.MemoryInfo getMemoryInfo() {
        // Refreshes when no pair exists, when its timestamp is null, or when more than
        // CACHE_TTL_NANOS have passed since it was stored. Calls within three seconds share the
        // same MemoryInfo object.
        if (memoryInfoCache == null || memoryInfoCache.first == null
                || System.nanoTime() - memoryInfoCache.first > CACHE_TTL_NANOS) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                // Without an activity manager no refresh happens, and whatever the cache currently
                // holds is returned.
                return memoryInfoCache.second;
            }
            activityManager.getMemoryInfo(info);
            // The timestamp is taken after the query, so the three-second window starts once fresh
            // data is in hand.
            memoryInfoCache = new Pair<>(System.nanoTime(), info);
        }
        return memoryInfoCache.second;
    }

    private long getRootPartitionBytes() {
        return getAvailableBytes(Environment.getRootDirectory());
    }

    public String getRootPartitionSize() {
        return com.jakewharton.byteunits.DecimalByteUnit.format(getRootPartitionBytes());
    }

    private long getExternalStorageBytes() {
        return getAvailableBytes(Environment.getExternalStorageDirectory());
    }

    public String getExternalStorageSize() {
        return com.jakewharton.byteunits.DecimalByteUnit.format(getExternalStorageBytes());
    }

    public String getDataStorageSize() {
        return com.jakewharton.byteunits.DecimalByteUnit.format(getDataStorageBytes());
    }

    private long getDataStorageBytes() {
        return getAvailableBytes(Environment.getDataDirectory());
    }

    @SuppressLint("NewApi")
    private long getAvailableBytes(File file) {
        StatFs stat = new StatFs(file.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Returns free bytes available to the app, not the total size: 1,000,000 available blocks
        // of 4096 bytes give 4,096,000,000. The *Size methods built on this helper therefore
        // report available space.
        return availableBlocks * blockSize;
    }

    // Debug and diagnostic info
    private Debug.MemoryInfo getDebugMemoryInfo() {
        // Follows the same refresh rule as getMemoryInfo. Debug.getMemoryInfo fills in this
        // process's own figures, so the six getters below share one snapshot when called within
        // three seconds.
        if (debugMemoryCache == null || debugMemoryCache.first == null
                || System.nanoTime() - debugMemoryCache.first > CACHE_TTL_NANOS) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            Debug.getMemoryInfo(info);
            debugMemoryCache = new Pair<>(System.nanoTime(), info);
        }
        return debugMemoryCache.second;
    }

    public String getPrivateDirtyMemory() {
        final Debug.MemoryInfo memoryInfo = getDebugMemoryInfo();
        // Debug.MemoryInfo totals are in kilobytes, so each is converted to bytes before
        // formatting: 2048 kB becomes 2,048,000 bytes.
        return com.jakewharton.byteunits.DecimalByteUnit.format(com.jakewharton.byteunits.DecimalByteUnit.KILOBYTES.toBytes(memoryInfo.getTotalPrivateDirty()));
    }

    public String getPrivateCleanMemory() {
        final Debug.MemoryInfo memoryInfo = getDebugMemoryInfo();
        return com.jakewharton.byteunits.DecimalByteUnit.format(com.jakewharton.byteunits.DecimalByteUnit.KILOBYTES.toBytes(memoryInfo.getTotalPrivateClean()));
    }

    public String getPssMemory() {
        final Debug.MemoryInfo memoryInfo = getDebugMemoryInfo();
        return com.jakewharton.byteunits.DecimalByteUnit.format(com.jakewharton.byteunits.DecimalByteUnit.KILOBYTES.toBytes(memoryInfo.getTotalPss()));
    }

    public String getSharedCleanMemory() {
        final Debug.MemoryInfo memoryInfo = getDebugMemoryInfo();
        return com.jakewharton.byteunits.DecimalByteUnit.format(com.jakewharton.byteunits.DecimalByteUnit.KILOBYTES.toBytes(memoryInfo.getTotalSharedClean()));
    }

    public String getSharedDirtyMemory() {
        final Debug.MemoryInfo memoryInfo = getDebugMemoryInfo();
        return com.jakewharton.byteunits.DecimalByteUnit.format(com.jakewharton.byteunits.DecimalByteUnit.KILOBYTES.toBytes(memoryInfo.getTotalSharedDirty()));
    }

    public String getSwappablePssMemory() {
        final Debug.MemoryInfo memoryInfo = getDebugMemoryInfo();
        return com.jakewharton.byteunits.DecimalByteUnit.format(com.jakewharton.byteunits.DecimalByteUnit.KILOBYTES.toBytes(memoryInfo.getTotalSwappablePss()));
    }

    public boolean isInstalledFromPlayStore() {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Checks the installer package name by prefix. A null installer name gives false.
        return installerPackageName != null && installerPackageName.startsWith("com.android.vending");
    }

    public boolean isEmulator() {
        try {
            // ORs three independent checks: a hardware name containing "goldfish", an
            // ro.kernel.qemu property equal to "1", or a model of exactly "sdk". An exception from
            // any of them is logged through Timber, and the method then reports false.
            boolean isEmulator = Build.HARDWARE.contains("goldfish");
            isEmulator |= "1".equals(TextUtil.getSystemProperty("ro.kernel.qemu"));
            isEmulator |= Build.MODEL.equals("sdk");
            return isEmulator;
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        return false;
    }

    public boolean isDebuggable() {
        final int appFlags = context.getApplicationInfo().flags;
        // Reads the debuggable bit from this app's own ApplicationInfo flags.
        return (appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }

    public boolean isFridaRunning() {
        boolean isRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return isRunning;
        }
        // Scans at most 300 running services and reports true if any process name contains
        // "fridaserver". A missing activity manager or a null list gives false.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(300);
        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                if (services.get(i).process.contains("fridaserver")) {
                    isRunning = true;
                }
            }
        }
        return isRunning;
    }

    public boolean isDevelopmentSettingsEnabled() {
        // A missing setting defaults to 0, so its absence reads as disabled.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    @SuppressLint("MissingPermission")
    public List<String> getDeviceIdList() {
        // Without phone-state permission this returns an immutable empty list; with permission it
        // returns one entry per phone slot.
        if (!LocationPermissions.hasPhoneStatePermission(context)) {
            return Collections.emptyList();
        }
        return readDeviceIds();
    }

    private List<String> readDeviceIds() {
        // Check whether has the READ_PHONE_STATE permission or not before you call this API.
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The LinkedList is built up and returned directly, so callers receive a mutable list,
        // unlike on the permission-denied path.
        List<String> deviceIdList = new LinkedList<>();
        if (telephonyManager == null) {
            return deviceIdList;
        }
        int phoneCount = telephonyManager.getPhoneCount();
        // Below Android O the per-slot getDeviceId is used. From O on, getImei is used per slot,
        // and a SecurityException there adds null so the list keeps one position per slot; e.g.
        // two slots give two entries even if both are null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            for (int i = 0; i < phoneCount; i++) {
                deviceIdList.add(telephonyManager.getDeviceId(i));
            }
        } else {
            for (int i = 0; i < phoneCount; i++) {
                try {
                    deviceIdList.add(telephonyManager.getImei(i));
                } catch (SecurityException e) {
                    deviceIdList.add(null);
                }
            }
        }
        return deviceIdList;
    }

    // Utils
    private String getKeyboardName(int keyBoard) {
        // Unlisted configuration values map to KEYBOARD_UNKNOWN, so getKeyboardInfo always gets a
        // non-null name; the two helpers below follow the same pattern.
        switch (keyBoard) {
            case Configuration.KEYBOARD_12KEY:
                return "KEYBOARD_12KEY";
            case Configuration.KEYBOARD_NOKEYS:
                return "KEYBOARD_NOKEYS";
            case Configuration.KEYBOARD_QWERTY:
                return "KEYBOARD_QWERTY";
            case Configuration.KEYBOARD_UNDEFINED:
                return "KEYBOARD_UNDEFINED";
            default:
                return "KEYBOARD_UNKNOWN";
        }
    }

    private String getKeyboardHiddenName(int keyBoardHidden) {
        switch (keyBoardHidden) {
            case Configuration.KEYBOARDHIDDEN_NO:
                return "KEYBOARDHIDDEN_NO";
            case Configuration.KEYBOARDHIDDEN_YES:
                return "KEYBOARDHIDDEN_YES";
            default:
                return "KEYBOARDHIDDEN_UNKNOWN";
        }
    }

    private String getHardKeyboardHiddenName(int hardKeyBoardHidden) {
        switch (hardKeyBoardHidden) {
            case Configuration.HARDKEYBOARDHIDDEN_NO:
                return "HARDKEYBOARDHIDDEN_NO";
            case Configuration.HARDKEYBOARDHIDDEN_YES:
                return "HARDKEYBOARDHIDDEN_YES";
            default:
                return "HARDKEYBOARDHIDDEN_UNKNOWN";
        }
    }

    private String getPlayServicesStatusName(int statusCode) {
        switch (statusCode) {
            case ConnectionResult.SUCCESS:
                return "SUCCESS";
            case ConnectionResult.SERVICE_MISSING:
                return "SERVICE_MISSING";
            case ConnectionResult.SIGN_IN_REQUIRED:
                return "SIGN_IN_REQUIRED";
            case ConnectionResult.API_UNAVAILABLE:
                return "API_UNAVAILABLE";
            case ConnectionResult.RESTRICTED_PROFILE:
                return "RESTRICTED_PROFILE";
            case ConnectionResult.NETWORK_ERROR:
                return "NETWORK_ERROR";
            default:
                return "UNKNOWN";
        }
    }
}
