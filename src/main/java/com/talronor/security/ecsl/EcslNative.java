package com.talronor.security.ecsl;

import androidx.annotation.Keep;

import com.talronor.security.ecsl.buffers.ArrayBuffer;

@Keep
class EcslNative {
    static {
        // This runs once, when the class is initialized. Creating an EcslCore triggers it, and a
        // missing library raises UnsatisfiedLinkError at that point.
        System.loadLibrary("ecslWrapper");
    }

    @Keep
    public final native int a(byte[] challenge/*in*/, ArrayBuffer response/*out*/);

    @Keep
    public final native int b(byte[] pairingData/*in*/, byte[] message/*in*/, byte[] deviceId/*in*/, byte[] serial/*in*/,
                              ArrayBuffer signature/*out*/, byte[] challengeRequest/*in*/, byte[] challengeResponse/*in*/);

    @Keep
    public final native int c(byte[] certificate/*in*/, byte[] serialNumber/*in*/);

    @Keep
    public final native int d(byte[] deviceId);

    @Keep
    public final native int e(byte[] message);
    
    @Keep
    public final native int f(byte[] serialNumber /*in*/, byte[] deviceId/*in*/, byte[] encryptedTransport/*in*/, byte[] timestamp /*in*/, byte[] entropyData /*in*/,
                              ArrayBuffer sharedCipher /*out*/, ArrayBuffer pairingData /*out*/, ArrayBuffer pairingKey /*out*/);

    @Keep
    public final native int g(byte[] challenge/*in*/, byte[] proof/*in*/, byte[] serial/*in*/,
                              ArrayBuffer pairingCertificate/*out*/);

    @Keep
    public final native int h(byte[] dateTime/*in*/, ArrayBuffer challenge/*out*/, ArrayBuffer expected/*out*/);

    @Keep
    public final native int i(byte[] challenge/*in*/, byte[] expected/*in*/, ArrayBuffer decryptedChallenge/*out*/);

    //DI (device ID)
    @Keep
    public final native int j(byte[] deviceInfo /*in*/, ArrayBuffer deviceId /*out*/);

    @Keep
    public final native int k(byte[] deviceInfo/*in*/, byte[] salt/*in*/, ArrayBuffer deviceId/*out*/);
}
