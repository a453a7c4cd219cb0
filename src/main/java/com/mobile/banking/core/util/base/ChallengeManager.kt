/*
 * Holds a server challenge and checks it through the security client before login uses it.
 * setChallenge must store a Base64 value before getVerifiedChallenge can return anything. That
 * method decodes and decrypts the value, has the client respond to it, and requires the response
 * to be JSON carrying a timestamp. A failed check clears the stored value, so later calls return
 * null until a new one is set. generateChallenge stores nothing.
 */
package com.mobile.banking.core.util.base

import android.util.Base64
import com.talronor.security.ecsl.SecurityClient
import com.talronor.security.ecsl.exceptions.EcslException
import com.google.gson.Gson
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.TimestampResponse
import com.mobile.banking.core.ui.login.LoginFailureException
import com.mobile.banking.core.util.ValueFormatter
import timber.log.Timber
import java.nio.charset.StandardCharsets
import java.util.Objects
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChallengeManager @Inject constructor(
    private val ecsl: SecurityClient
) {
    private var challenge: String? = null

    /**
     * True when nothing is stored or the stored value is empty.
     */
    val isChallengeEmpty: Boolean
        get() = this.challenge.isNullOrEmpty()

    fun setChallenge(challenge: String) {
        this.challenge = challenge
    }

    fun getVerifiedChallenge() : ByteArray? {
        if (this.isChallengeEmpty) return null

        val preparedChallenge = ecsl.decryptChallenge(Base64.decode(challenge, Base64.NO_WRAP))

        return if (verifyChallenge(preparedChallenge))
            preparedChallenge
        else {
            clearChallenge()
            CrashlyticsLogger.logError(LoginFailureException("Challenge not correct!"))
            null
        }
    }

    fun clearChallenge() {
        challenge = null
    }

    /**
     * Wraps a random UUID's text bytes in a client challenge request and returns the result as
     * unwrapped Base64.
     */
    fun generateChallenge(): String {
        val uuid: UUID = UUID.randomUUID()
        val uuidAsString: String = uuid.toString()
        val challenge: ByteArray = Base64.encode(ecsl.createChallengeRequest(uuidAsString.toByteArray()), Base64.NO_WRAP)
        return String(challenge)
    }

    private fun verifyChallenge(previousChallenge: ByteArray): Boolean {
        val verificationResponsePayload: ByteArray = try {
            val encodedChallenge: ByteArray = ecsl.respondToChallenge(previousChallenge)
            Timber.d("Encoded challenge: %s", String(encodedChallenge, StandardCharsets.UTF_8))
            encodedChallenge
        } catch (e: EcslException) {
            CrashlyticsLogger.logError(e)
            // Client errors count as a failed check rather than propagating.
            return false
        }

        val loginDataString = String(verificationResponsePayload)

        if (!ValueFormatter.isValidJson(loginDataString)) {
            CrashlyticsLogger.logError(LoginFailureException(loginDataString))
            return false
        }

        parseLoginData(loginDataString)

        return true
    }

    private fun parseLoginData(loginData: String) {
        // A null parsed object or timestamp throws NullPointerException, which verifyChallenge
        // does not catch, so it escapes getVerifiedChallenge.
        val isData = Gson().fromJson(loginData, TimestampResponse::class.java)
        Objects.requireNonNull(isData)
        Objects.requireNonNull(isData.timestamp)
    }
}
