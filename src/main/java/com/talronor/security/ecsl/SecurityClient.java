package com.talronor.security.ecsl;

import com.talronor.security.ecsl.exceptions.EcslException;

/**
 * Contains access to all security actions. SecurityClientImpl implements this interface. To get an instance of this interface, use SecurityClientFactory.
 * */
public interface SecurityClient {

    /**
     * Pairs the device. Random data is collected from an entropy source before pairing, so this operation takes a while. See method onProgress.
     * <p>Stores pairing certificate in local storage if pairing was successful.</p>
     * @param serial Serial number.
     * @param encryptedCiphers Encrypted cipher data.
     * @param timestamp Timestamp data. Overwritten with random bytes after use.
     * @param progressListener An interface which will be used to report the progress of collecting data from the entropy source. May be null.
     * @return Returns an instance of PairingResult class if pairing was successful.
     * @throws EcslException if exception has occurred during pairing.
     */
    PairingResult pair(String serial, byte[] encryptedCiphers, byte[] timestamp, ProgressListener progressListener) throws EcslException;

    /**
     * Removes all stored pairing data.
     */
    void clearPairing();

    /**
     * Checks if device is paired.
     * @return true, if pairing data is stored and markPendingPairing has been called after the last pairing.
     */
    boolean isPaired();

    /**
     * Sets the flag which isPaired requires in addition to the stored pairing data.
     */
    void markPendingPairing();

    /**
     * Refreshes the stored pairing data. Both arrays are overwritten with random bytes after use.
     * @param hashed Proof data.
     * @param serialNumber Serial number.
     * @return true, if new pairing data was stored.
     * @throws EcslException if an error has occurred.
     */
    boolean refreshPairing(byte[] hashed, byte[] serialNumber) throws EcslException;

     /**
     * Responds to a challenge.
     * @param data Challenge data.
     * @return Response to a challenge.
     * @throws EcslException if the challenge is corrupted.
     */
    byte[] respondToChallenge(byte[] data) throws EcslException;

    /**
     * Signs the message using the stored pairing and challenge data.
     * @param serialNumber Serial number. Overwritten with random bytes after use.
     * @param data Data message to be signed.
     * @return Signed data message.
     * @throws EcslException if signing failed.
     */
    byte[] sign(byte[] serialNumber, byte[] data) throws EcslException;

    /**
     * Generates a challenge request and stores the data needed by decryptChallenge.
     * @param dateTime The date and time of the request.
     * @return Challenge request.
     * @throws EcslException if an error has occurred.
     */
    byte[] createChallengeRequest(byte[] dateTime) throws EcslException;

    /**
     * Decrypts the challenge using the data stored by createChallengeRequest.
     * @param data Challenge data with fields separated by '|'.
     * @return Decrypted challenge.
     * @throws EcslException if an error has occurred.
     */
    byte[] decryptChallenge(byte[] data) throws EcslException;

    /**
     * Verifies a token.
     * @param serial Serial number.
     * @param token Token to verify.
     * @return True, if the token is valid.
     */
    boolean verifyToken(String serial, byte[] token);

    /**
     * Verifies a device identifier.
     * @param identifier Identifier to verify.
     * @return True, if identifier is valid.
     */
    boolean verifyIdentity(String identifier);

    /**
     * Verifies a message.
     * @param key Message to verify.
     * @return True, if the message is valid.
     */
    boolean verifyMessage(byte[] key);

    /**
     * Generates unique ID for the device.
     * @return Identifier of the device.
     * @throws EcslException if the identifier cannot be generated.
     */
    byte[] getDeviceId() throws EcslException;

    /**
     * Generates salted ID for the device.
     * @param salt Salt of 32 bytes. When null, 32 zero bytes are used.
     * @return Salted identifier of the device.
     * @throws EcslException if the salt is not 32 bytes long or the identifier cannot be generated.
     */
    byte[] getSaltedDeviceId(byte[] salt) throws EcslException;
}
