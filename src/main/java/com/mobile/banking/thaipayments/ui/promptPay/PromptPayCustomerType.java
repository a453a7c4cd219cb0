/*
 * Maps PromptPay customer-type codes, given as plain strings, to enum constants and to their
 * localized labels. The static Companion instance does the lookups, and the enum's static
 * fromString and getTranslationByType only forward to it.
 */
package com.mobile.banking.thaipayments.ui.promptPay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.resources.R;

public enum PromptPayCustomerType {
    /**
     * Lookups match the code string, not the constant name, so "GOVERNMENT" resolves to PHONE and
     * "CONSUMER" to NATIONAL_ID.
     */
    PHONE("GOVERNMENT", R.string.prompt_pay_government), TAX_ID("BUSINESS", R.string.prompt_pay_business),
    NATIONAL_ID("CONSUMER", R.string.prompt_pay_consumer);

    public static final CustomerTypeLookup Companion = new CustomerTypeLookup(null);

    private final int stringRes;
    private final String type;

    PromptPayCustomerType(String type, int stringRes) {
        this.type = type;
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }

    public final String getType() {
        return this.type;
    }

    public static PromptPayCustomerType fromString(String type) {
        return Companion.findByType(type);
    }

    public static String getTranslationByType(BaseActivity baseActivity, String type) {
        return Companion.getTranslationByType(baseActivity, type);
    }

    public static final class CustomerTypeLookup {
        private CustomerTypeLookup() {
        }

        // Marker constructor used for the static Companion instance.
        public CustomerTypeLookup(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the constants in declaration order and returns the first whose code equals type
         * exactly. The match is case-sensitive, and a null or unknown type gives null: "business"
         * returns null while "BUSINESS" returns TAX_ID.
         */
        public final PromptPayCustomerType findByType(String type) {
            PromptPayCustomerType match = null;
            int length = PromptPayCustomerType.values().length;
            for (int i = 0; i < length; i++) {
                PromptPayCustomerType item = PromptPayCustomerType.values()[i];
                if (Intrinsics.areEqual(item.getType(), type)) {
                    match = item;
                    break;
                }
            }
            return match;
        }

        /**
         * Throws on a null argument before any lookup, but an unknown code returns null instead of
         * a label.
         */
        public final String getTranslationByType(BaseActivity baseActivity, String type) {
            Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
            Intrinsics.checkParameterIsNotNull(type, "type");
            PromptPayCustomerType promptPayCustomerType = ((CustomerTypeLookup) this).findByType(type);
            if (promptPayCustomerType != null) {
                return baseActivity.getString(promptPayCustomerType.getStringRes());
            }
            return null;
        }
    }
}
