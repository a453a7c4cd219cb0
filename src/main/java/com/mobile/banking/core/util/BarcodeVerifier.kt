/*
 * Checks that a Base64 barcode is signed and carries a matching checksum before passing it on.
 * verifyBarcode validates the Base64 form, decodes it and slices the bytes at the companion
 * offsets, then calls the success or failure callback. The checksum and payload helpers share
 * those offsets.
 */
package com.mobile.banking.core.util

import android.util.Base64
import com.talronor.security.ecsl.SecurityClient
import com.mobile.banking.core.util.base.CrashlyticsLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BarcodeVerifier @Inject constructor(
        private val ecsl: SecurityClient,
        private val base64Util: Base64Validator
) {

    companion object {
        private const val HASH_LENGTH = 12
        private const val CHECKSUM_LENGTH = 2
        /**
         * Payload offset, equal to the signature length plus the checksum length.
         */
        private const val SAMPLE_LENGTH = 14
    }

    // Decoded layout: signature bytes, two checksum characters, then the payload
    fun verifyBarcode(barcodeText: String, successfulAction: (barcodeText: String) -> Unit, unsuccessfulAction: () -> Unit) {
        try {
            if (!base64Util.isValidBase64(barcodeText)) {
                unsuccessfulAction()
                return
            }
            val decodedQr = Base64.decode(barcodeText, Base64.NO_WRAP)
            val signature = decodedQr.copyOf(HASH_LENGTH)
            val checksum = String(decodedQr, HASH_LENGTH, CHECKSUM_LENGTH)
            val qrCodeText = extractPayload(decodedQr)
            if (ecsl.verifyMessage(signature) && checksum == computeChecksum(qrCodeText)) {
                successfulAction(barcodeText)
            } else {
                unsuccessfulAction()
            }
        } catch (e: StringIndexOutOfBoundsException) {
            CrashlyticsLogger.logError(e)
            unsuccessfulAction()
        }
    }

    private fun extractPayload(decodedQr: ByteArray) = String(decodedQr, SAMPLE_LENGTH, decodedQr.size - SAMPLE_LENGTH)

    /**
     * Returns the payload text up to the first '=', or the whole payload if it has none.
     */
    fun decodeText(decodedQr: ByteArray) = extractPayload(decodedQr).substringBefore("=")

    // Position-weighted sum of character codes, modulo 100, as two digits
    private fun computeChecksum(s: String): String {
        val c = s.toCharArray()
        var suma = 0
        for (i in 1..s.length) {
            suma += i * c[i - 1].toInt()
        }
        val mod = suma % 100
        // For example, "AB" gives 1*65 + 2*66 = 197, so the result is "97"; an empty payload gives
        // "00".
        return if (mod < 10) "0$mod" else mod.toString()
    }
}
