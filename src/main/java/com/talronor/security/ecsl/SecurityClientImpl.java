/*
 * Implements the security client by gathering device-derived inputs, forwarding them to EcslCore,
 * and keeping results Base64-encoded in the private SharedPreferences file CryptoSettingsData.
 * Pairing stores a certificate and resets the flag that isPaired also needs, so isPaired stays
 * false until markPendingPairing sets it. createChallengeRequest saves a value that
 * decryptChallenge and sign read, and decryptChallenge saves a field of its input for sign. sign
 * therefore relies on pair, createChallengeRequest and decryptChallenge having run first. Several
 * input arrays, and the collected entropy, are overwritten with random bytes once their native
 * call returns or throws.
 */
package com.talronor.security.ecsl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.talronor.security.ecsl.buffers.ArrayBuffer;
import com.talronor.security.ecsl.exceptions.EcslException;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Object, which can execute all security commands
 */
public class SecurityClientImpl implements SecurityClient {

    /**
     * Access to the native ECSL library.
     */
    protected EcslCore core = new EcslCore();


    /**
     * Android context object.
     */
    protected Context context;


    /**
     * Random number generator.
     */
    protected SecureRandom random;

    /**
     * Constructor.
     * @param context Android context object.
     */
    protected SecurityClientImpl(Context context) {
        this.context = context;
        // This generator is used only to overwrite sensitive arrays in pair, sign and
        // refreshPairing, never to produce output.
        this.random = new SecureRandom();
    }

    /**
     * Null checks run before any native call or storage access; the message carries the given
     * label, not the Java parameter name.
     */
    void requireNotNull(Object param, String paramName){
        if(param==null){
            throw new NullPointerException(paramName+" cannot be null");
        }
    }

    @Override
    public boolean isPaired() {
        // A missing certificate short-circuits to false; otherwise the flag decides, and it
        // defaults to false if it was never written.
        SharedPreferences pref = context.getSharedPreferences("CryptoSettingsData", Context.MODE_PRIVATE);

        if(pref.contains("xYJirvmH")==false)
            return false;
        return pref.getBoolean("LUHYnzSi", false);
    }

    @Override
    public boolean verifyToken(String serial, byte[] certificate) {
        requireNotNull(serial, "iveAZqJS");
        requireNotNull(certificate, "ELKNxDnz");

        // The serial is converted with the platform default charset and passed as the second
        // native argument; only status 0 counts as valid.
        return core.verifyPairingKey(certificate, serial.getBytes())==0;
    }

    @Override
    public boolean verifyIdentity(String deviceId) {
        requireNotNull(deviceId, "iveAZqJS");

        return core.validateDeviceId(deviceId.getBytes())==0;
    }

    @Override
    public boolean verifyMessage(byte[] message) {
        requireNotNull(message, "ELKNxDnz");
        
        return core.validateMessage(message)==0;
    }

    @Override
    public PairingResult pair(String deviceId, byte[] encryptedCiphers, byte[] timestamp, ProgressListener progressListener) throws EcslException {
        requireNotNull(deviceId, "iveAZqJS");
        requireNotNull(encryptedCiphers, "ELKNxDnz");
        requireNotNull(timestamp, "tJpVRUbf");

        // collectEntropy sleeps in 100 ms steps until 200 sensor events arrive or 10 seconds pass,
        // so this call blocks the current thread.
        SensorEntropySource ses = new SensorEntropySource(context);

        byte[] entropy = ses.collectEntropy(progressListener);

        byte[] deviceIdFull = buildIdentityKey();

        ArrayBuffer sessionKey = new ArrayBuffer();
        ArrayBuffer certificate = new ArrayBuffer();
        ArrayBuffer cipher = new ArrayBuffer();


        int rc = 0;
        try {
            // Outputs are filled by position: cipher gets the shared cipher, sessionKey the
            // pairing data, and certificate the pairing key.
            rc = core.performPairing(deviceId.getBytes(), deviceIdFull, encryptedCiphers, timestamp, entropy, cipher, sessionKey, certificate);
        } finally {
            // This runs even when the native call throws, so the caller's timestamp array is
            // altered in every case and must not be reused.
            random.nextBytes(timestamp);
            random.nextBytes(entropy);
        }

        // A nonzero status throws before preferences are touched, so a failed pairing leaves any
        // earlier certificate in place.
        if(rc!=0) {
            throw new EcslException("Pairing Failed", rc);
        }

        SharedPreferences pref = context.getSharedPreferences("CryptoSettingsData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Both puts are committed by the one apply chained on the next line, and apply writes to
        // disk asynchronously.
        editor.putBoolean("LUHYnzSi", false);
        editor.putString("xYJirvmH", Base64.encodeToString(certificate.getArray(), Base64.DEFAULT)).apply();

        // cipher becomes the result's session key and sessionKey becomes its pairing token,
        // following PairingResult's constructor order.
        return new PairingResult(cipher.getArray(), sessionKey.getArray());
    }

    @Override
    public byte[] respondToChallenge(byte[] challenge) throws EcslException {
        requireNotNull(challenge, "VrnpLgJY");

        ArrayBuffer decaps = new ArrayBuffer();
        int rc = core.computeChallengeResponse(challenge, decaps);
        if(rc!=0) {
            throw new EcslException("Challenge corrupted", rc);
        }
        return decaps.getArray();
    }

    @Override
    public byte[] sign(byte[] serial, byte[] message) throws EcslException {
        requireNotNull(serial, "tJpVRUbf");
        requireNotNull(message, "VrnpLgJY");

        // Three stored values feed the signature: the certificate from pairing, the value saved by
        // createChallengeRequest, and the field saved by decryptChallenge.
        byte[] certBytes = readStoredValue("xYJirvmH");

        byte[] deviceIdFull = buildIdentityKey();
        ArrayBuffer result = new ArrayBuffer();

        byte[] challengeData = readStoredValue("lQWsBvfF");
        byte[] challenge = readStoredValue("EVNcKAik");

        int rc = 0;
        try {
            rc = core.computeSignature(certBytes, message, deviceIdFull, serial, result, challengeData, challenge);
        } finally {
            // Only serial is wiped; message is left as given.
            random.nextBytes(serial);
        }
        if(rc!=0) {
            throw new EcslException("Signature exception", rc);
        }
        return result.getArray();
    }

    @Override
    public void clearPairing() {
        SharedPreferences pref = context.getSharedPreferences("CryptoSettingsData", Context.MODE_PRIVATE);
        // Clears every key in the file, including the challenge values that sign reads, not just
        // the certificate and flag.
        pref.edit().clear().apply();
    }

    @Override
    public byte[] createChallengeRequest(byte[] dateTime) throws EcslException {
        requireNotNull(dateTime, "DQpeEDWd");

        ArrayBuffer encaps = new ArrayBuffer();
        ArrayBuffer cipher = new ArrayBuffer();

        int rc = core.generateChallengeRequest(dateTime, encaps, cipher);
        // Saved under the key that decryptChallenge and sign read back; storeValue removes the key
        // instead if the array is null.
        storeValue("lQWsBvfF", cipher.getArray());
        if(rc!=0) {
            throw new EcslException("Challenge request generation exception", rc);
        }
        return encaps.getArray();
    }

    @Override
    public byte[] decryptChallenge(byte[] challenge) throws EcslException {
        requireNotNull(challenge, "CIoKAByy");

        ArrayBuffer decaps = new ArrayBuffer();
        byte[] cipher = readStoredValue("lQWsBvfF");
        // The text is decoded with the default charset and split on a literal '|', and the second
        // field is stored; for example, a|b|c stores b. Input without a '|' throws
        // ArrayIndexOutOfBoundsException before the native call. The native decryption still
        // receives the full, unsplit array.
        String[] tokens = new String(challenge).split("\\|");
        storeValue("EVNcKAik", tokens[1].getBytes() );
        int rc = core.decryptChallengeData(challenge, cipher, decaps);
        if(rc!=0) {
            throw new EcslException("Challenge decryption exception", rc);
        }
        return decaps.getArray();
    }

    @Override
    public boolean refreshPairing(byte[] apiKey, byte[] serial) throws EcslException {
        requireNotNull(serial, "QaJjAeWB");
        requireNotNull(apiKey, "fNZgciQd");

        byte[] pairingKey = readStoredValue("xYJirvmH");
        ArrayBuffer certificate = new ArrayBuffer();
        int rc = 0;
        try {
            // The stored certificate is passed first, and apiKey and serial are wiped in the
            // finally block whatever the outcome.
            rc = core.checkPairingProof(pairingKey, apiKey, serial, certificate);
        } finally {
            random.nextBytes(apiKey);
            random.nextBytes(serial);
        }
        if(rc!=0) {
            // A native failure returns false instead of throwing and keeps the existing
            // certificate.
            return false;
        }
        SharedPreferences pref = context.getSharedPreferences("CryptoSettingsData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Only the certificate is replaced; the flag checked by isPaired keeps its value.
        editor.putString("xYJirvmH", Base64.encodeToString(certificate.getArray(), Base64.DEFAULT));
        editor.apply();
        return true;
    }

    @Override
    public void markPendingPairing() {
        SharedPreferences pref = context.getSharedPreferences("CryptoSettingsData", Context.MODE_PRIVATE);
        pref.edit().putBoolean("LUHYnzSi", true).apply();
    }

    @Override
    public byte[] getDeviceId() throws EcslException {
        ArrayBuffer result = new ArrayBuffer();
        // The ID comes from buildDeviceInfo, so it changes whenever any of the concatenated Build
        // fields or ANDROID_ID changes.
        final int rc = core.generateDeviceId(buildDeviceInfo(), result);
        if(rc!=0) {
            throw new EcslException("Cannot generate device id", rc);
        }
        return result.getArray();
    }

    @Override
    public byte[] getSaltedDeviceId(byte[] salt) throws EcslException {
        // A null salt is replaced by a new 32-byte array; any other length, for example 16, throws
        // before the native call.
        final int saltLen = 32;
        if(salt==null) {
            salt = new byte[saltLen];
            Arrays.fill(salt, (byte)0);
        }
        else if(salt.length!=saltLen) {
            throw new EcslException("Length of the salt must be "+saltLen+" bytes");
        }

        ArrayBuffer result = new ArrayBuffer();
        final int rc = core.recoverChallenge(buildDeviceInfo(), salt, result);
        if(rc!=0) {
            throw new EcslException("Cannot generate device id", rc);
        }
        return result.getArray();
    }

    private byte[] buildDeviceInfo() {
        // Fields are joined with no separator and nulls become empty, so BOARD "ab" plus BRAND "c"
        // gives the same text as "a" plus "bc". The field order is part of every derived ID and
        // identity key.
        String deviceInfo = nullToEmpty(Build.BOARD) +
                nullToEmpty(Build.BRAND) +
                normalizeAbi() +
                nullToEmpty(Build.DEVICE) +
                nullToEmpty(Build.MANUFACTURER) +
                nullToEmpty(Build.MODEL) +
                nullToEmpty(Build.PRODUCT) +
                nullToEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return deviceInfo.getBytes();
    }

    private String normalizeAbi(){
        String cpuAbi = nullToEmpty(android.os.Build.CPU_ABI);
        // Any ABI containing arm64, such as arm64-v8a, yields the same text as an armeabi-v7a
        // device, so the two give the same device info.
        if(cpuAbi.contains("arm64"))
            return "armeabi-v7a"; // arm64 devices are reported as armeabi-v7a
        return cpuAbi;
    }

    protected byte[] buildIdentityKey() throws EcslException {
        byte[] deviceIdBytes = getDeviceId();

        String sdkVersionStr = Integer.toString(Build.VERSION.SDK_INT);

        String version;
        try {
            PackageManager pk = context.getPackageManager();
            PackageInfo pi = pk.getPackageInfo(context.getPackageName(), 0);
            version = Integer.toString(pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new EcslException("Cannot find application version: "+e.getMessage());
        }

        // The suffix is text of the form APK|sdk|versionCode, so the key changes when the app's
        // versionCode or the API level changes.
        String apk = "APK|"+sdkVersionStr+"|"+version;

        byte[] apkBytes = apk.getBytes();

        // Device ID bytes fill indices 0 to n-1 and the suffix starts at n; for example, a 4-byte
        // ID with a 9-byte suffix gives a 13-byte key.
        byte[] rc = new byte[deviceIdBytes.length + apkBytes.length];
        for (int i=0; i < deviceIdBytes.length; ++i)
        {
            rc[i] = deviceIdBytes[i];
        }
        for (int i=0; i < apkBytes.length; ++i)
        {
            rc[deviceIdBytes.length + i] = apkBytes[i];
        }
        return rc;
    }

    private byte[] readStoredValue(String name) throws EcslException {
        SharedPreferences pref = context.getSharedPreferences("CryptoSettingsData", Context.MODE_PRIVATE);
        // An absent key is decoded from the default value instead of raising, so a missing entry
        // does not throw here.
        return Base64.decode(pref.getString(name, ""), Base64.DEFAULT);
    }

    private void storeValue(String name, byte[] value) {
        SharedPreferences pref = context.getSharedPreferences("CryptoSettingsData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A null value removes the key rather than storing text, so later reads take
        // readStoredValue's default path.
        if(value!=null) {
            editor.putString(name, Base64.encodeToString(value, Base64.DEFAULT));
        } else {
            editor.remove(name);
        }
        editor.apply();
    }

    private static String nullToEmpty(String value) {
        return value==null? "" : value;
    }
}
