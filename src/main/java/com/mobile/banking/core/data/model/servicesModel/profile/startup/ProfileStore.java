/*
 * Injected singleton holding the loaded startup profile and the latest account balances, with
 * lookups and permission checks over them. Profile data must be set before any non-empty balances,
 * because setting balances writes each entry onto the current profile's portfolio accounts.
 * missingFields reports which parts of the profile are absent, the find methods search accounts
 * and companies by id, and clear drops both profile and balances.
 */
package com.mobile.banking.core.data.model.servicesModel.profile.startup;

import com.mobile.banking.core.data.model.servicesModel.e.b.AccountBalances;
import com.mobile.banking.core.util.ValueUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileStore {

    private StartupData profileData;
    private AccountBalances accountBalances;

    @Inject
    public ProfileStore() {
    }

    public void setProfileData(StartupData profileData) {
        this.profileData = profileData;
    }

    /**
     * Afterwards every missingFields flag is true, the find methods return null and
     * getIntegerForKey returns 2.
     */
    public void clear() {
        profileData = null;
        accountBalances = null;
    }

    public StartupData getProfileData() {
        return profileData;
    }

    /**
     * Seven flags in fixed order: profile absent, welcome message, personal data, portfolio,
     * companies null or empty, config, dictionaries. A null profile sets all seven true without
     * being dereferenced.
     */
    public boolean[] missingFields() {
        return new boolean[]{
                profileData == null,
                profileData == null || profileData.getWelcomeMessage() == null,
                profileData == null || profileData.getPersonalData() == null,
                profileData == null || profileData.getPortfolio() == null,
                profileData == null || ValueUtils.isCollectionEmpty(profileData.getCompanies()),
                profileData == null || profileData.getConfig() == null,
                profileData == null || profileData.getDictionaries() == null
        };
    }

    /**
     * True when any missingFields flag is set, for example when the profile's company list is
     * empty.
     */
    public boolean hasMissingFields() {
        for (boolean b : missingFields()) {
            if (b) return true;
        }
        return false;
    }

    /**
     * Returns the first portfolio account whose id equals accountId; null when there is no
     * profile, no portfolio or no match.
     */
    public StartupData.Account findContactByType(String accountId) {
        if (getProfileData() != null && getProfileData().getPortfolio() != null) {
            for (StartupData.Account account : getProfileData().getPortfolio().getAccounts()) {
                if (account.getId().equals(accountId)) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first company whose id equals companyId; null when no profile is loaded or
     * nothing matches.
     */
    public StartupData.Company findItemByKey(String companyId) {
        if (getProfileData() != null) {
            for (StartupData.Company company : getProfileData().getCompanies()) {
                if (company.getId().equals(companyId)) {
                    return company;
                }
            }
        }
        return null;
    }

    /**
     * Uses the account's own company name unless ValueUtils.isNullOrEmpty flags it. In that case
     * it falls back to the company found by companyId, or to null if none is found.
     */
    public String resolveContactValue(StartupData.Account account) {
        if (ValueUtils.isNullOrEmpty(account.getCompanyName())) {
            StartupData.Company company = findItemByKey(account.getCompanyId());
            return company != null ? company.getName() : null;
        }
        return account.getCompanyName();
    }

    public AccountBalances getAccountBalances() {
        return accountBalances;
    }

    /**
     * The field is assigned before merging because mergeAccountBalances reads it; setMerged then
     * marks this same stored object.
     */
    public void setAccountBalances(AccountBalances accountBalances) {
        this.accountBalances = accountBalances;
        mergeAccountBalances(accountBalances);
    }

    // Copies received balances onto the matching portfolio accounts and flags whether any balances arrived.
    private void mergeAccountBalances(AccountBalances accountBalances) {
        // Example: entries for ids A and B over a portfolio of A and C update only A and set
        // merged true; a null or empty list updates no account and sets merged false.
        boolean hasBalances = this.accountBalances.getAccountBalances() != null && this.accountBalances.getAccountBalances().size() > 0;
        if (hasBalances) {
            for (StartupData.Account account : getProfileData().getPortfolio().getAccounts()) {
                for (AccountBalances.AccountBalance bal : this.accountBalances.getAccountBalances()) {
                    if (account.getId().equals(bal.getAccountId())) {
                        // A null part of an entry keeps the account's existing value for that
                        // part.
                        if (bal.getAvailableBalance() != null) {
                            account.setAvailableBalance(bal.getAvailableBalance());
                        }
                        if (bal.getCreditLimit() != null) {
                            account.setCreditLimit(bal.getCreditLimit());
                        }
                        if (bal.getBookingBalance() != null) {
                            account.setBookingBalance(bal.getBookingBalance());
                        }
                    }
                }
            }
        }
        accountBalances.setMerged(hasBalances);
    }

    /**
     * Expects a loaded profile with personal data. Returns false when actions are absent;
     * otherwise the createPayment permission is passed through ValueUtils.isTrue.
     */
    public boolean isPrimaryFeatureEnabled() {
        StartupData.Actions actions = getProfileData().getPersonalData().getActions();
        return actions != null && ValueUtils.isTrue(actions.getPayments() != null && actions.getPayments().getCreatePayment());
    }

    /**
     * Same check for createPaymentForAnyCounterparty, but every link of the chain is guarded, so
     * any gap gives false.
     */
    public boolean isSecondaryFeatureEnabled() {
        if (getProfileData() != null && getProfileData().getPersonalData() != null && getProfileData().getPersonalData().getActions() != null) {
            StartupData.Actions actions = getProfileData().getPersonalData().getActions();
            return ValueUtils.isTrue(actions.getPayments() != null && actions.getPayments().getCreatePaymentForAnyCounterparty());
        } else {
            return false;
        }
    }

    /**
     * Returns the addConfirmations permission, or false when payments are absent; the profile,
     * personal data and actions must be present.
     */
    public boolean isLimitEnabled() {
        StartupData.PaymentPermissions paymentPermissions = getProfileData().getPersonalData().getActions().getPayments();
        if (paymentPermissions != null) {
            return paymentPermissions.getAddConfirmations();
        }
        return false;
    }

    /**
     * Example: key abc matches a currency named ABC, ignoring case, and returns its decimal
     * places, or 2 if those are null. No profile, a null key, no currency list or no match also
     * give 2.
     */
    public Integer getIntegerForKey(String key) {
        if (getProfileData() != null) {
            List<StartupData.Currency> currencies = getProfileData().getDictionaries().getCurrencies();
            if (currencies != null && key != null) {
                for (StartupData.Currency currency : currencies) {
                    if (key.equalsIgnoreCase(currency.getName())) {
                        Integer decimal = currency.getDecimalPlaces();
                        return decimal != null ? decimal : getDefaultValue();
                    }
                }
            }
        }
        return getDefaultValue();
    }

    private int getDefaultValue() {
        return 2;
    }

    /**
     * Unchecked exception that only forwards its message to IllegalStateException.
     */
    public static class ProfileStateException extends IllegalStateException {

        public ProfileStateException(String s) {
            super(s);
        }
    }
}
