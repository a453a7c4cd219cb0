/*
 * Exposes the native routines declared in EcslNative under descriptive names. Each public method
 * passes its arguments unchanged, in the same order, to one inherited native method and returns
 * that method's int status. Inputs are byte arrays, and results come back through ArrayBuffer
 * out-parameters that the native side fills. SecurityClientImpl treats a status of 0 as success
 * and wraps any other value in an EcslException or a false result.
 */
package com.talronor.security.ecsl;

import com.talronor.security.ecsl.buffers.ArrayBuffer;

/**
 * JNI interface
 */
public class EcslCore extends EcslNative {

    public int computeChallengeResponse(byte[] challenge/*in*/, ArrayBuffer response/*out*/) {
        return this.a(challenge, response);
    }

    public int computeSignature(byte[] pairingData/*in*/, byte[] message/*in*/, byte[] deviceId/*in*/, byte[] serial/*in*/,
                                ArrayBuffer signature/*out*/, byte[] challengeRequest/*in*/, byte[] challengeResponse/*in*/) {
        // Argument order matters because the native side receives the arguments by position; the
        // signature is written into the fifth argument.
        return this.b(pairingData, message, deviceId, serial, signature, challengeRequest, challengeResponse);
    }

    public int verifyPairingKey(byte[] certificate/*in*/, byte[] response/*in*/) {
        return this.c(certificate, response);
    }

    public int validateDeviceId(byte[] deviceId/*in*/) {
        return this.d(deviceId);
    }

    public int validateMessage(byte[] message/*in*/) {
        return this.e(message);
    }
    
    public int performPairing(byte[] serialNumber /*in*/, byte[] deviceId/*in*/, byte[] encryptedTransport/*in*/, byte[] challengeCiphertext /*in*/, byte[] entropyData /*in*/,
                              ArrayBuffer sharedCipher /*out*/, ArrayBuffer pairingData /*out*/, ArrayBuffer pairingKey /*out*/) {
        // SecurityClientImpl passes a timestamp in the challengeCiphertext position. It takes its
        // PairingResult session key from sharedCipher and its pairing token from pairingData.
        return this.f(serialNumber, deviceId, encryptedTransport, challengeCiphertext, entropyData, sharedCipher, pairingData, pairingKey);
    }

    public int checkPairingProof(byte[] challenge/*in*/, byte[] proof/*in*/, byte[] serial/*in*/,
                                 ArrayBuffer pairingCertificate/*out*/) {
        return this.g(challenge, proof, serial, pairingCertificate);
    }

    public int generateChallengeRequest(byte[] dateTime/*in*/, ArrayBuffer challenge/*out*/, ArrayBuffer expected/*out*/) {
        return this.h(dateTime, challenge, expected);
    }

    public int decryptChallengeData(byte[] challenge/*in*/, byte[] expected/*in*/, ArrayBuffer decryptedChallenge/*out*/) {
        return this.i(challenge, expected, decryptedChallenge);
    }

    public int generateDeviceId(byte[] deviceInfo /*in*/, ArrayBuffer deviceId /*out*/) {
        return this.j(deviceInfo, deviceId);
    }

    public int recoverChallenge(byte[] deviceInfo/*in*/, byte[] salt/*in*/, ArrayBuffer key/*out*/) {
        return this.k(deviceInfo, salt, key);
    }
}
