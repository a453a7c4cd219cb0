package com.mobile.banking.core.config;

import android.text.InputFilter;

/**
 * Which parts of the screens are shown and enabled, and how search fields filter their input.
 */
public interface Navigator {

    /** Actions on accounts; each also needs the profile's limit flag. */
    Features getFeatures();

    Permissions getPermissions();

    /** Fields of the payment "more" screen. */
    MoreVisibility getMoreVisibility();

    /** Search field of the counterparty choice. */
    SearchSettings getSettings();

    /** Search field of the counterparty list. */
    SearchSettings getConfig();

    /** Search field of the account choice. */
    SearchSettings getUiSettings();

    /** Search field of the account group choice. */
    SearchSettings getConfiguration();

    /** Search field of the accounts list. */
    SearchSettings getDefault();

    /** Regular expression removed from formatted amounts before they are searched. */
    String getSpacePattern();

    /** Companies are named by their full name instead of their short name. */
    boolean isFullNameRequired();

    boolean isBankDisplayEnabled();

    Boolean shouldShowSectionsInLegal();

    boolean isOwnOrdersOnly();

    /** The order row shows its reference instead of its payment type. */
    boolean isReferenceAmount();

    /** The package row shows its reference instead of its payment count. */
    boolean isReferenceCount();

    boolean isPackageIconsEnabled();

    boolean isPackageTypeEnabled();

    boolean isSearchEnabled();

    boolean canSeeAllStates();

    boolean isExtendedPaymentsEnabled();

    boolean isRequiredFieldsEnabled();

    boolean isCustomNoteEnabled();

    boolean isValidationEnabled();

    boolean useFormattedOperationTitles();

    Boolean isAuthorizationSupported();

    boolean isAutomaticNotificationSupported();

    boolean shouldShowNoEventsMsgOnDashboard();

    boolean isUpdateDateVisible();

    final class Features {
        private final boolean accountActionEnabled;
        private final boolean transferEnabled;
        private final boolean paymentEnabled;
        private final boolean depositEnabled;
        private final boolean exchangeEnabled;

        public Features(boolean accountActionEnabled, boolean transferEnabled, boolean paymentEnabled,
                        boolean depositEnabled, boolean exchangeEnabled) {
            this.accountActionEnabled = accountActionEnabled;
            this.transferEnabled = transferEnabled;
            this.paymentEnabled = paymentEnabled;
            this.depositEnabled = depositEnabled;
            this.exchangeEnabled = exchangeEnabled;
        }

        public boolean isAccountActionEnabled() {
            return accountActionEnabled;
        }

        public boolean isTransferEnabled() {
            return transferEnabled;
        }

        public boolean isPaymentEnabled() {
            return paymentEnabled;
        }

        public boolean isDepositEnabled() {
            return depositEnabled;
        }

        public boolean isExchangeEnabled() {
            return exchangeEnabled;
        }
    }

    final class Permissions {
        private final boolean searchAllowed;

        public Permissions(boolean searchAllowed) {
            this.searchAllowed = searchAllowed;
        }

        public boolean isSearchAllowed() {
            return searchAllowed;
        }
    }

    final class MoreVisibility {
        private final boolean addressVisible;
        private final boolean paymentDescriptionVisible;
        private final boolean customerReferenceVisible;
        private final boolean referenceFirstVisible;
        private final boolean referenceSecondVisible;

        public MoreVisibility(boolean addressVisible, boolean paymentDescriptionVisible, boolean customerReferenceVisible,
                              boolean referenceFirstVisible, boolean referenceSecondVisible) {
            this.addressVisible = addressVisible;
            this.paymentDescriptionVisible = paymentDescriptionVisible;
            this.customerReferenceVisible = customerReferenceVisible;
            this.referenceFirstVisible = referenceFirstVisible;
            this.referenceSecondVisible = referenceSecondVisible;
        }

        public boolean isAddressVisible() {
            return addressVisible;
        }

        public boolean isPaymentDescriptionVisible() {
            return paymentDescriptionVisible;
        }

        public boolean isCustomerReferenceVisible() {
            return customerReferenceVisible;
        }

        public boolean isReferenceFirstVisible() {
            return referenceFirstVisible;
        }

        public boolean isReferenceSecondVisible() {
            return referenceSecondVisible;
        }
    }

    /**
     * Input filters of a search field. The screens read them under different names; all name the
     * same filters.
     */
    final class SearchSettings {
        private final InputFilter[] filters;

        public SearchSettings(InputFilter[] filters) {
            this.filters = filters;
        }

        public InputFilter[] getFilters() {
            return filters;
        }

        public InputFilter[] getSearchFilters() {
            return filters;
        }

        public InputFilter[] getSearchOption() {
            return filters;
        }

        public InputFilter[] getSearchStyle() {
            return filters;
        }

        public InputFilter[] getSearchSettings() {
            return filters;
        }

        public InputFilter[] getSearchTextAppearance() {
            return filters;
        }
    }
}
