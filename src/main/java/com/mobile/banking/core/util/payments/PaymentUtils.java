/*
 * Static helpers for payments: recognizing the own account transfer type string and choosing which
 * account a payment should debit. The source account choice prefers the account the payment
 * details already name. Failing that, it uses the company's default account if that account is
 * among the allowed ids, and otherwise the first allowed id. Ids become account objects through
 * ProfileStore.findContactByType, and null comes back when nothing resolves.
 */
package com.mobile.banking.core.util.payments;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.BasePaymentsDetailsResponse;

import java.util.ArrayList;

public final class PaymentUtils {
    /**
     * Private because the class holds only static members and is never instantiated.
     */
    private PaymentUtils() {
    }

    public static final String OAT = "OAT";

    /**
     * Delegates to isOatType, so both give the same answer.
     */
    public static boolean isOat(String type) {
        return isOatType(type);
    }

    /**
     * Checks if the given type string represents an Own Account Transfer (OAT) payment type.
     *
     * @param type The payment type as a string.
     * @return `true` if the payment type is OAT, `false` otherwise.
     */
    public static boolean isOatType(String type) {
        // Calling equals on the constant means a null type gives false rather than throwing.
        return OAT.equals(type);
    }

    /**
     * Returns the debited account from the details when the store resolves it. Otherwise it falls
     * back to findDefaultSourceAccount, and returns null if that also finds nothing.
     */
    public static String resolveSourceAccountId(ProfileStore store, BasePaymentsDetailsResponse response, PaymentAccountsResponse accounts) {
        if(store.findContactByType(response.getDebitedAccountId()) == null) {
            StartupData.Account requiredAccount = findDefaultSourceAccount(store, accounts);
            if (requiredAccount != null){
                return requiredAccount.getId();
            }
        } else {
            return store.findContactByType(response.getDebitedAccountId()).getId();
        }
        return null;
    }

    /**
     * Example: with allowed ids [A, B] and company default B, this returns B; with default C it
     * returns the account for A. If no company is found for the profile, the first id is used
     * directly. The result is null when the id list is null or empty, or when the store does not
     * resolve the chosen id.
     */
    public static StartupData.Account findDefaultSourceAccount(ProfileStore profileStore, PaymentAccountsResponse response) {
        StartupData.Company mainCompany = profileStore.findItemByKey(profileStore.getProfileData().getPersonalData().getCompanyId());
        ArrayList<String> idList = response.getAccountNames().getAccountIds();
        StartupData.Account mainAccount;
        if (mainCompany != null) {
            mainAccount = profileStore.findContactByType(mainCompany.getDefaultAccountId());
            if (isNonEmpty(idList)) {
                return containsAccount(idList, mainAccount) ?
                        mainAccount : profileStore.findContactByType(idList.get(0));
            }
        } else if (isNonEmpty(idList)) {
            return profileStore.findContactByType(idList.get(0));
        }
        return null;
    }

    private static boolean isNonEmpty(final ArrayList<String> list) {
        return list != null && list.size() > 0;
    }

    /**
     * A null account gives false, which sends the caller to the first id in the list.
     */
    private static boolean containsAccount(final ArrayList<String> list, StartupData.Account account) {
        return account != null && list.contains(account.getId());
    }

    /**
     * Makes the same choice as findDefaultSourceAccount, but takes the account names response
     * directly instead of unwrapping it from PaymentAccountsResponse.
     */
    public static StartupData.Account findDefaultSourceAccountFromSelection(ProfileStore profileStore,
                                                                            AccountNamesResponse response) {
        ArrayList<String> list = response.getAccountIds();
        StartupData.Company mainCompany = profileStore.findItemByKey(profileStore.getProfileData().getPersonalData().getCompanyId());
        StartupData.Account mainAccount;
        if (mainCompany != null){
            mainAccount = profileStore.findContactByType(mainCompany.getDefaultAccountId());
            if (isNonEmpty(list)) {
                return containsAccount(list, mainAccount) ?
                        mainAccount : profileStore.findContactByType(list.get(0));
            }
        } else if (isNonEmpty(list)) {
            return profileStore.findContactByType(list.get(0));
        }
        return null;
    }
}
