/*
 * Maps PromptPay identifier-type codes to enum constants and to their localized labels. The static
 * Companion does the lookups, and the enum's static methods forward to it.
 */
package com.mobile.banking.thaipayments.ui.promptPay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.resources.R;

public enum PromptPayIdType {
    /**
     * Here each code equals its constant name, so "E_WALLET_ID" resolves to E_WALLET_ID. Lookups
     * still compare the code field, so renaming a constant alone does not change matching.
     */
    PHONE("PHONE", R.string.prompt_pay_mobile_number), TAX_ID("TAX_ID", R.string.prompt_pay_tax_id),
    NATIONAL_ID("NATIONAL_ID", R.string.prompt_pay_national_id), E_WALLET_ID("E_WALLET_ID", R.string.prompt_pay_e_wallet_id);

    public static final IdTypeLookup Companion = new IdTypeLookup(null);

    private final int stringRes;
    private final String type;

    PromptPayIdType(String type, int stringRes) {
        this.type = type;
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }

    public final String getType() {
        return this.type;
    }

    public static PromptPayIdType fromString(String type) {
        return Companion.findByType(type);
    }

    public static String getTranslationByType(BaseActivity baseActivity, String type) {
        return Companion.getTranslationByType(baseActivity, type);
    }

    public static final class IdTypeLookup {
        private IdTypeLookup() {
        }

        // Marker constructor used for the static Companion instance.
        public IdTypeLookup(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Linear scan with an exact, case-sensitive comparison; the first match wins. Anything
         * else, including null, yields null: "phone" gives null and "PHONE" gives PHONE.
         */
        public final PromptPayIdType findByType(String type) {
            PromptPayIdType match = null;
            int length = PromptPayIdType.values().length;
            for (int i = 0; i < length; i++) {
                PromptPayIdType item = PromptPayIdType.values()[i];
                if (Intrinsics.areEqual(item.getType(), type)) {
                    match = item;
                    break;
                }
            }
            return match;
        }

        /**
         * Both arguments must be non-null or Intrinsics throws. A recognised code returns
         * baseActivity.getString of its resource, and an unknown one returns null.
         */
        public final String getTranslationByType(BaseActivity baseActivity, String type) {
            Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
            Intrinsics.checkParameterIsNotNull(type, "type");
            PromptPayIdType promptPayIdType = ((IdTypeLookup) this).findByType(type);
            if (promptPayIdType != null) {
                return baseActivity.getString(promptPayIdType.getStringRes());
            }
            return null;
        }
    }
}
