/*
 * Turns an Address into display text, and exposes its raw lines and their field labels. format
 * picks between two renderings: joined free-form lines, or structured street, city and country
 * fields. The configuration's foreign-format flag decides which rendering is tried first, and the
 * other is used only when the first yields null.
 */
package com.mobile.banking.core.util

import android.content.Context
import android.text.TextUtils
import com.mobile.banking.core.util.ValueUtils.isCollectionEmpty
import com.mobile.banking.core.util.ValueUtils.isNotEmpty
import com.mobile.banking.core.data.model.servicesModel.common.Address
import com.mobile.banking.core.config.AddressConfiguration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class AddressFormatter @Inject constructor(
        private val addressConfiguration: AddressConfiguration
) {

    companion object

    /**
     * Returns null for a null address, or when both renderings yield null. The foreign-format flag
     * must be non-null, since it is unwrapped with !!.
     */
    open fun format(address: Address?): String? {
        if (address == null) return null

        return if (addressConfiguration.isForeignFormat()!!) {
            if (formatFullAddress(address) != null) {
                formatFullAddress(address)
            } else {
                joinAddressLines(address)
            }
        } else {
            if (joinAddressLines(address) != null) {
                joinAddressLines(address)
            } else {
                formatFullAddress(address)
            }
        }
    }

    private fun joinAddressLines(address: Address?): String? {
        if (address != null && !isCollectionEmpty(address.lines)) {
            val builder = StringBuilder()
            for (line: String? in address.lines!!) {
                if (!TextUtils.isEmpty(line)) {
                    builder.append(line).append("\n")
                }
            }
            // Empty entries are skipped and the trim drops the trailing newline, so ["Flat 2", "",
            // "High St"] gives "Flat 2\nHigh St". A list of only empty entries ends as "" and
            // becomes null.
            return builder.toString().trim { it <= ' ' }.takeIf { it.isNotEmpty() }
        }
        return null
    }

    // Street, then postcode with city, then country with region
    private fun formatFullAddress(address: Address?): String? {
        if (address == null) return null
        val street: String = address.street ?: ""
        val city: String = address.city ?: ""
        val country: String = address.country ?: ""
        val postcode: String = address.zipCode ?: ""
        val region: String = address.region ?: ""
        // Each row is trimmed, so a missing postcode or region leaves no stray space. An empty
        // middle row stays as a blank line: street "1 Main St" with country "NO" gives "1 Main
        // St\n\nNO".
        if (street.isEmpty() && city.isEmpty() && country.isEmpty() && postcode.isEmpty() && region.isEmpty()) return null

        return StringBuilder()
                .append(street.trim()).append("\n")
                .append(String.format("%s %s", postcode, city).trim()).append("\n")
                .append(String.format("%s %s", country, region).trim())
                .toString().trim()
    }

    fun hasAddressLines(address: Address?): Boolean {
        return address != null
                && isNotEmpty(address.lines)
    }

    fun getFirstLine(address: Address?): String? {
        // Elements are returned as stored, without the empty-entry filtering done when joining
        // lines.
        return if (address != null && !isCollectionEmpty(address.lines)) address.lines!!.get(0) else null
    }

    fun getSecondLine(address: Address?): String? {
        return if (address != null && !isCollectionEmpty(address.lines) && address.lines!!.size >= 2) address.lines!!.get(
                1
        ) else null
    }

    fun getThirdLine(address: Address?): String? {
        return if (address != null && !isCollectionEmpty(address.lines) && address.lines!!.size >= 3) address.lines!!.get(
                2
        ) else null
    }

    fun getFirstLineLabel(context: Context): String {
        // The configured label is a string resource id, resolved with the given context.
        return context.getString(addressConfiguration.firstLineLabel)
    }

    fun getSecondLineLabel(context: Context): String {
        return context.getString(addressConfiguration.secondLineLabel)
    }

    fun getThirdLineLabel(context: Context): String {
        return context.getString(addressConfiguration.thirdLineLabel)
    }
}
