/*
 * Builds a device report, compresses it and signs it into one string. buildPayloadObservable
 * creates a single GeneralDeviceReport and hands it to five fromCallable sources, each on its own
 * new thread, that call different sets of setters on it. Observable.zip waits for all five, then
 * collectPayload adds the app, build, RAM and disk fields on the thread of the last source to
 * finish. buildEncodedPayload then maps the finished report to JSON, to zlib-deflated bytes and to
 * the "HMAC.payload" string, all after observeOn has moved delivery to the Android main thread.
 */
package com.mobile.banking.core.util.secured.device;

import io.reactivex.Observable;

import android.util.Base64;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.util.Hmac;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.base.DeviceIdentifier;
import com.mobile.banking.core.util.d.RootDetector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds only injected collaborators and no per-report state, because every report object is
 * created inside buildPayloadObservable.
 */
@Singleton
public class DeviceInfoEncoder {

    /**
     * Set once in the constructor: rootChecker feeds the root flags in fillRootInfo, and
     * cryptoKeyProvider supplies both the pairing flag and the device id passed to the HMAC.
     */
    private final RootDetector rootChecker;
    private final DeviceInfo deviceInfoProvider;
    private DeviceIdentifier appConfig;
    private final SecurityClient cryptoKeyProvider;

    @Inject
    public DeviceInfoEncoder(DeviceInfo deviceInfoProvider, RootDetector rootChecker,
                             SecurityClient cryptoKeyProvider, DeviceIdentifier appConfig) {
        this.appConfig = appConfig;
        this.deviceInfoProvider = deviceInfoProvider;
        this.rootChecker = rootChecker;
        this.cryptoKeyProvider = cryptoKeyProvider;
    }

    /**
     * Emits at most one string and does nothing until subscribed. An exception from any of the
     * five sources arrives at the subscriber as onError, while a compression failure yields an
     * empty string instead.
     */
    public Observable<String> buildEncodedPayload() {
        return buildPayloadObservable()
                .map((io.reactivex.functions.Function<GeneralDeviceReport, String>) GeneralDeviceReport::toJson)
                .map((io.reactivex.functions.Function<String, byte[]>) this::deflateString)
                .map((io.reactivex.functions.Function<byte[], String>) this::encryptAndEncode);
    }

    /**
     * Each call creates a new report, but subscribing twice to the returned Observable reuses that
     * one instance. Because every source is fromCallable, each emits exactly one item and zip
     * fires exactly once.
     */
    private Observable<GeneralDeviceReport> buildPayloadObservable() throws SecurityException {
        final GeneralDeviceReport deviceReport = new GeneralDeviceReport();

        // All five sources write to the same instance at the same time, each through its own
        // setters. The zip callback ignores its five arguments, which are all that same instance.
        return Observable.zip(
                observeRootInfo(deviceReport).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()),
                observeSystemInfo(deviceReport).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()),
                observeHardwareInfo(deviceReport).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()),
                observeMemoryInfo(deviceReport).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()),
                observeNetworkInfo(deviceReport).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()),
                (rootInfo, systemFeatures, hardwareFeatures, memoryFeatures, networkFeatures) ->
                        collectPayload(deviceReport, rootInfo, systemFeatures, hardwareFeatures, memoryFeatures, networkFeatures))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // Every source fills the same report instance; the remaining fields are added here.
    private GeneralDeviceReport collectPayload(GeneralDeviceReport deviceReport, GeneralDeviceReport rootInfo, GeneralDeviceReport systemFeatures, GeneralDeviceReport hardwareFeatures, GeneralDeviceReport memoryFeatures, GeneralDeviceReport networkFeatures) throws Exception {
        // Runs only after all five sources have emitted, and these four steps then run one after
        // another on a single thread.
        fillAppInfo(deviceReport);
        fillBuildInfo(deviceReport);
        fillPlayStoreInfo(deviceReport);
        fillWearInfo(deviceReport);
        return deviceReport;
    }

    /**
     * appVersion and apiVersion come from appConfig's getPlatformId and getDeviceId, and the
     * pairing flag comes from cryptoKeyProvider.isPaired.
     */
    private void fillAppInfo(GeneralDeviceReport deviceReport) {
        deviceReport.setTimestamp(currentTimestamp());
        deviceReport.setAppId(deviceInfoProvider.getAppId());
        deviceReport.setIsDevicePaired(cryptoKeyProvider.isPaired());
        deviceReport.setAppVersion(appConfig.getPlatformId());
        deviceReport.setApiVersion(appConfig.getDeviceId());
        deviceReport.setAndroidVersion(deviceInfoProvider.getReleaseVersion());
        deviceReport.setAndroidSdkInt(deviceInfoProvider.getSdkVersion());
        deviceReport.setSecurityPatchVersion(deviceInfoProvider.getSecurityPatch());
    }

    /**
     * Milliseconds since the epoch from the system clock, written as a decimal string, so the
     * value follows any change the user makes to the device time.
     */
    private String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Copies build identifiers straight from deviceInfoProvider with no conversion. It runs inside
     * collectPayload, not on one of the zipped threads.
     */
    private void fillBuildInfo(GeneralDeviceReport deviceReport) {
        deviceReport.setBuildId(deviceInfoProvider.getBuildId());
        deviceReport.setBuildDisplay(deviceInfoProvider.getBuildDisplay());
        deviceReport.setBuildFingerprint(deviceInfoProvider.getFingerprint());
        deviceReport.setBuildBoard(deviceInfoProvider.getBoard());
        deviceReport.setBuildManufacturer(deviceInfoProvider.getManufacturer());
        deviceReport.setBuildBrand(deviceInfoProvider.getBrand());
        deviceReport.setBuildModel(deviceInfoProvider.getModel());
        deviceReport.setBuildProduct(deviceInfoProvider.getProduct());
        deviceReport.setBuildDevice(deviceInfoProvider.getDevice());
        deviceReport.setBuildHardware(deviceInfoProvider.getHardware());
        deviceReport.setBuildBootloader(deviceInfoProvider.getBootloader());
        deviceReport.setBuildHost(deviceInfoProvider.getHost());
        deviceReport.setSupportedAbis(deviceInfoProvider.getSupportedAbis());
        deviceReport.setBuildTags(deviceInfoProvider.getTags());
        deviceReport.setBuildTime(deviceInfoProvider.getBuildTime());
        deviceReport.setBuildType(deviceInfoProvider.getBuildType());
        deviceReport.setBuildUser(deviceInfoProvider.getBuildUser());
    }

    /**
     * Defers fillSystemInfo until subscription, and any exception it throws becomes onError for
     * this source and for the zipped stream.
     */
    private Observable<GeneralDeviceReport> observeSystemInfo(GeneralDeviceReport deviceReport) {
        return Observable.fromCallable((Callable<GeneralDeviceReport>) () ->
                fillSystemInfo(deviceReport));
    }

    /**
     * Records feature flags, camera resolution, screen size in both px and dp, density and SIM
     * slot count. It returns the same report it received so that zip has an item to combine.
     */
    private GeneralDeviceReport fillSystemInfo(GeneralDeviceReport deviceReport) throws Exception {
        deviceReport.setFeatureBluetoothExists(deviceInfoProvider.hasBluetooth());
        deviceReport.setFeatureBluetoothLeExists(deviceInfoProvider.hasBluetoothLe());
        deviceReport.setFeatureLocationGpsExists(deviceInfoProvider.hasGps());
        deviceReport.setFeatureCameraExists(deviceInfoProvider.hasCameraAny());
        deviceReport.setFeatureCameraAutofocusExists(deviceInfoProvider.hasCameraAutofocus());
        deviceReport.setFeatureCameraFlashExists(deviceInfoProvider.hasCameraFlash());
        deviceReport.setMaxCameraResolution(deviceInfoProvider.getCameraMegapixels());
        deviceReport.setFeatureNfcExists(deviceInfoProvider.hasNfc());
        deviceReport.setScreenHeightPx(deviceInfoProvider.getScreenHeightPx());
        deviceReport.setScreenWidthPx(deviceInfoProvider.getScreenWidthPx());
        deviceReport.setScreenHeightDp(deviceInfoProvider.getScreenHeightDp());
        deviceReport.setScreenWidthDp(deviceInfoProvider.getScreenWidthDp());
        deviceReport.setDensityDpi(deviceInfoProvider.getDensityDpi());
        deviceReport.setDensityQualifier(deviceInfoProvider.getDensityBucket());
        deviceReport.setNumberOfSimSlots(deviceInfoProvider.getPhoneCount());

        return deviceReport;
    }

    /**
     * Defers fillHardwareInfo until subscription on its own new thread.
     */
    private Observable<GeneralDeviceReport> observeHardwareInfo(GeneralDeviceReport deviceReport) {
        return Observable.fromCallable((Callable<GeneralDeviceReport>) () ->
                fillHardwareInfo(deviceReport));
    }

    /**
     * Fills the locale and keyboard settings, the on/off state of Wi-Fi, Bluetooth, GPS and mobile
     * data, proxy use, SIM presence, connection type and the unknown-apps setting.
     */
    private GeneralDeviceReport fillHardwareInfo(GeneralDeviceReport deviceReport) throws Exception {
        deviceReport.setDeviceTimeZone(deviceInfoProvider.getTimeZone());
        deviceReport.setDeviceLanguageTag(deviceInfoProvider.getLocale());
        deviceReport.setKeyboardLanguageTag(deviceInfoProvider.getInputLanguage());
        deviceReport.setCurrentUsedKeyboard(deviceInfoProvider.getDefaultInputMethod());
        deviceReport.setKeyboardType(deviceInfoProvider.getKeyboardInfo());
        deviceReport.setWifiEnabled(deviceInfoProvider.isWifiOn());
        deviceReport.setBluetoothEnabled(deviceInfoProvider.isBluetoothOn());
        deviceReport.setGpsEnabled(deviceInfoProvider.isGpsEnabled());
        deviceReport.setHttpProxyInUse(deviceInfoProvider.hasProxy());
        deviceReport.setSimAvailable(deviceInfoProvider.hasSimCard());
        deviceReport.setMobileDataEnabled(deviceInfoProvider.isMobileDataOn());
        deviceReport.setNetworkClass(deviceInfoProvider.getConnectionType());
        deviceReport.setCanUserInstallNonMarketApps(deviceInfoProvider.canInstallUnknownApps());

        return deviceReport;
    }

    private Observable<GeneralDeviceReport> observeNetworkInfo(GeneralDeviceReport deviceReport) {
        return Observable.fromCallable((Callable<GeneralDeviceReport>) () ->
                fillNetworkInfo(deviceReport));
    }

    /**
     * Fills the Play services status and version code, the wearable app version and whether a
     * watch is paired.
     */
    private GeneralDeviceReport fillNetworkInfo(GeneralDeviceReport deviceReport) throws Exception {
        deviceReport.setGooglePlayServicesStatus(deviceInfoProvider.getPlayServicesStatus());
        deviceReport.setGooglePlayServicesVersionCode(deviceInfoProvider.getPlayServicesVersionCode());
        deviceReport.setAndroidWearVersion(deviceInfoProvider.getWearAppVersion());
        deviceReport.setAnySmartwatchPaired(deviceInfoProvider.hasPairedWatch());

        return deviceReport;
    }

    /**
     * Called from collectPayload and sets total and available RAM.
     */
    private void fillPlayStoreInfo(GeneralDeviceReport deviceReport) {
        deviceReport.setTotalRam(deviceInfoProvider.getTotalMemory());
        deviceReport.setFreeRam(deviceInfoProvider.getAvailableMemory());
    }

    /**
     * Called from collectPayload and sets the root partition, data and external storage sizes.
     */
    private void fillWearInfo(GeneralDeviceReport deviceReport) {
        deviceReport.setTotalAvailableDiskSpace(deviceInfoProvider.getRootPartitionSize());
        deviceReport.setInternalAvailableDiskSpace(deviceInfoProvider.getDataStorageSize());
        deviceReport.setExternalAvailableDiskSpace(deviceInfoProvider.getExternalStorageSize());
    }

    private Observable<GeneralDeviceReport> observeMemoryInfo(GeneralDeviceReport deviceReport) {
        return Observable.fromCallable((Callable<GeneralDeviceReport>) () ->
                fillMemoryInfo(deviceReport));
    }

    /**
     * Copies the private/shared dirty and clean, PSS and swappable PSS figures as
     * deviceInfoProvider returns them, with no unit conversion here.
     */
    private GeneralDeviceReport fillMemoryInfo(GeneralDeviceReport deviceReport) throws Exception {
        deviceReport.setTotalPrivateDirty(deviceInfoProvider.getPrivateDirtyMemory());
        deviceReport.setTotalPrivateClean(deviceInfoProvider.getPrivateCleanMemory());
        deviceReport.setTotalPss(deviceInfoProvider.getPssMemory());
        deviceReport.setTotalSharedClean(deviceInfoProvider.getSharedCleanMemory());
        deviceReport.setTotalSharedDirty(deviceInfoProvider.getSharedDirtyMemory());
        deviceReport.setTotalSwappablePss(deviceInfoProvider.getSwappablePssMemory());

        return deviceReport;
    }

    private Observable<GeneralDeviceReport> observeRootInfo(GeneralDeviceReport deviceReport) {
        return Observable.fromCallable((Callable<GeneralDeviceReport>) () ->
                fillRootInfo(deviceReport));
    }

    /**
     * Besides the rootChecker flags, this records the device id list, the install source, the
     * debuggable and debugger flags, the emulator and Frida checks and the developer-settings
     * flag. isRooted is read from rootChecker.isRooted() itself and is not derived from the other
     * flags here.
     */
    private GeneralDeviceReport fillRootInfo(GeneralDeviceReport deviceReport) throws Exception {
        deviceReport.setPhoneImeis(deviceInfoProvider.getDeviceIdList());
        deviceReport.setIsSuExists(rootChecker.hasBusyBoxBinary());
        deviceReport.setCanLoadNativeLibrary(rootChecker.hasRwPaths());
        deviceReport.setCheckedForRWPaths(rootChecker.hasMagiskBinary());
        deviceReport.setCheckedForDangerousProps(rootChecker.hasSuBinary());
        deviceReport.setCheckedForRootNative(rootChecker.hasTestKeys());
        deviceReport.setCheckedForSuBinary(rootChecker.hasSuExecutable());
        deviceReport.setIsDetectedPotentiallyDangerousApps(rootChecker.hasDangerousProps());
        deviceReport.setIsDetectedRootManagementApps(rootChecker.hasRootManagementApp());
        deviceReport.setIsDetectedTestKeys(rootChecker.hasSuCommand());
        deviceReport.setIsDetectedBusyBoxBinary(rootChecker.hasBuildTags());
        deviceReport.setIsDetectedRootCloakingApps(rootChecker.hasWritableSystem());
        deviceReport.setIsSelinuxFlagInEnabled(rootChecker.hasNativeRootCheck());
        deviceReport.setIsInstallerPlayStore(deviceInfoProvider.isInstalledFromPlayStore());
        deviceReport.setIsRootedWithoutBusyBoxCheck(rootChecker.hasCachedRootArtifacts());
        deviceReport.setIsRooted(rootChecker.isRooted());
        deviceReport.setIsDebuggable(deviceInfoProvider.isDebuggable());
        deviceReport.setIsDebuggerConnected(deviceInfoProvider.isDebuggerConnected());
        deviceReport.setIsEmulator(deviceInfoProvider.isEmulator());
        deviceReport.setIsFridaRunning(deviceInfoProvider.isFridaRunning());
        deviceReport.setAreDevelopmentSettingsEnabled(deviceInfoProvider.isDevelopmentSettingsEnabled());

        return deviceReport;
    }

    /**
     * If an IOException escapes deflate, for example the UnsupportedEncodingException that
     * getBytes(String) can declare, it is logged and replaced by an empty array. encryptAndEncode
     * turns that empty array into an empty string, so the stream does not fail.
     */
    public byte[] deflateString(String data) {
        try {
            return deflate(data);
        } catch (IOException e) {
            CrashlyticsLogger.logError(e);
        }
        return new byte[0];
    }

    private byte[] deflate(String data) throws IOException {
        byte[] dataToDeflate = data.getBytes(StandardCharsets.UTF_8.name());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // new Deflater() uses the default level and zlib framing (a header plus an Adler-32
        // trailer), so the receiver has to inflate zlib data, not raw deflate.
        Deflater deflater = new Deflater();
        // Closing the stream at the end of try-with-resources finishes the compression and writes
        // the trailer into bos, which toByteArray reads only after that.
        try (DeflaterOutputStream dos = new DeflaterOutputStream(bos, deflater)) {
            dos.write(dataToDeflate);
        } catch (IOException exception) {
            // A write or close failure is only logged here, so the method still returns whatever
            // bytes reached bos.
            CrashlyticsLogger.logError(exception);
        } finally {
            // A Deflater supplied to the stream is not ended when the stream closes, so end() here
            // frees its native memory on every path.
            deflater.end();
        }
        return bos.toByteArray();
    }


    // Result: Base64 HMAC of the payload, a dot, then the Base64 payload (both without line breaks).
    public String encryptAndEncode(byte[] payload) {
        // A zero-length payload, such as the one a failed deflateString returns, gives an empty
        // string.
        if (payload.length == 0) return "";
        // The HMAC covers the compressed bytes, not the JSON, and takes
        // cryptoKeyProvider.getDeviceId() as its other input.
        byte[] hmac = Hmac.hmacSha256(cryptoKeyProvider.getDeviceId(), payload);

        try {
            // NO_WRAP stops Base64 from inserting line breaks, and since the Base64 alphabet has
            // no '.', the first dot splits the two parts. A 32-byte SHA-256 digest encodes to 44
            // chars and a 10-byte payload to 16, giving 44 + 1 + 16 = 61 chars.
            return new String(Base64.encode(hmac, Base64.NO_WRAP), StandardCharsets.UTF_8.name()) +
                    '.' +
                    new String(Base64.encode(payload, Base64.NO_WRAP), StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException exception) {
            // The String constructor that takes a charset name declares this exception, so it must
            // be caught. The result here is an empty string, the same as for an empty payload.
            CrashlyticsLogger.logError(exception);
            return "";
        }
    }

}
