/*
 * Turns raw account numbers into display strings. Format inserts '-' delimiters for two fixed
 * input lengths. Parse first strips whitespace, then either formats values of up to 16 characters
 * or masks longer ones down to a prefix and the last eight characters. The class holds no state,
 * so the calls can be made in any order.
 */
package com.mobile.banking.core.util.data

import com.mobile.banking.core.util.ext.removeWhiteSpaces
import javax.inject.Singleton

/**
 * Formats account numbers by inserting '-' delimiters, and masks account numbers
 * longer than [LONGEST_FORMATTABLE_LENGTH] characters down to their start and last segment.
 */
@Singleton
class DefaultAccountNumberFormatter : StringConverter {

    override fun format(string: String?): String? {
        // Null or blank input yields an empty string rather than null.
        if (string.isNullOrBlank()) return ""
        var result: String? = string
        val sb = StringBuilder()
        val formValue = string.removeWhiteSpaces()
        sb.append(formValue)
        // Lengths other than the two matched below fall through, and the input is returned
        // unchanged.
        when (string.length) {
            Constants.LOCAL_ACCOUNT_NUMBER_LENGTH -> {
                // The inserts run left to right, so each later index already counts the delimiters
                // added before it: 1234567890 becomes 123-4567890, and the insert at 10 then gives
                // 123-456789-0.
                sb.insert(Constants.LOCAL_DELIMITER_LAST_INSERT_AT, Constants.DELIMITER)
                sb.insert(Constants.LOCAL_DELIMITER_THRID_INSERT_AT, Constants.DELIMITER)
                result = sb.toString()
            }

            Constants.IBAN_NUMBER_LENGHT -> {
                sb.insert(Constants.LOCAL_DELIMITER_LAST_INSERT_AT, Constants.DELIMITER)
                sb.insert(Constants.LOCAL_DELIMITER_THRID_INSERT_AT, Constants.DELIMITER)
                sb.insert(Constants.FULL_DELIMITER_LAST_INSERT_AT, Constants.DELIMITER)
                result = sb.toString()
            }
        }
        return result
    }

    override fun parse(string: String?): String? {
        if (string.isNullOrBlank()) return ""
        val formValue = string.removeWhiteSpaces()
        // Values of sixteen characters or fewer go through format, which only changes lengths 10
        // and 13; longer values are masked.
        return if (formValue.length <= Constants.LONGEST_FORMATTABLE_LENGTH) {
            format(formValue)
        } else maskAccountNumber(formValue)
    }

    private fun maskAccountNumber(ibanNumber: String): String {
        // Input starting with two letters keeps a four-character prefix; otherwise two characters
        // are kept.
        val country = if (startsWithLetters(ibanNumber)) {
            ibanNumber.substring(Constants.FIRST_INDEX, Constants.IBAN_PREFIX_LENGTH)
        } else {
            ibanNumber.substring(Constants.FIRST_INDEX, Constants.REGISTRY_CODE_LENGTH)
        }
        // The start is eight characters from the end, because one is subtracted on top of
        // ACCOUNT_LENGTH: AB12345678901234567890 gives AB12...34567890.
        val lastSegment = ibanNumber.substring(
            ibanNumber.length - 1 - Constants.ACCOUNT_LENGTH,
            ibanNumber.length
        )
        return "$country...$lastSegment"
    }

    private fun startsWithLetters(ibanNumber: String): Boolean {
        // Only indexes 0 and 1 are checked, and both exist because the input here is non-blank and
        // longer than 16 characters.
        return ibanNumber[Constants.FIRST_INDEX].isLetter() &&
                ibanNumber[Constants.IBAN_COUNTRY_FIRST_TWO_LETTERS].isLetter()
    }

    companion object Constants {
        const val FIRST_INDEX = 0
        const val LONGEST_FORMATTABLE_LENGTH = 16
        const val IBAN_COUNTRY_FIRST_TWO_LETTERS = 1
        const val REGISTRY_CODE_LENGTH = 2
        const val ACCOUNT_LENGTH = 7
        private const val IBAN_PREFIX_LENGTH = 4
        private const val LOCAL_ACCOUNT_NUMBER_LENGTH = 10
        private const val IBAN_NUMBER_LENGHT = 13
        private const val DELIMITER = "-"
        private const val LOCAL_DELIMITER_LAST_INSERT_AT = 3
        private const val LOCAL_DELIMITER_THRID_INSERT_AT = 10
        private const val FULL_DELIMITER_LAST_INSERT_AT = 12
    }
}
