/*
 * Gives fixed answers to every Navigator question; the feature, permission, visibility and search
 * holders are each built once per instance. The five search getters return one shared
 * SearchSettings, so all five search fields use the same filter array. A change to that array
 * reaches every one of them.
 */
package com.mobile.banking.core.config;

import android.text.InputFilter;

import com.mobile.banking.core.util.text.UnsupportedCharFilter;

/**
 * Everything the screens offer is shown and enabled. Lists show all orders and states, rows show
 * their own data (not references), and a payment description is optional. Search fields drop
 * unsupported characters, as they do without settings.
 */
public class DefaultNavigator implements Navigator {

    /**
     * Argument order: account action, transfer, payment, deposit, exchange.
     */
    private final Features features = new Features(true, true, true, true, true);

    private final Permissions permissions = new Permissions(true);

    /**
     * Argument order: address, payment description, customer reference, first reference, second
     * reference.
     */
    private final MoreVisibility moreVisibility = new MoreVisibility(true, true, true, true, true);

    /**
     * One UnsupportedCharFilter instance serves all five fields, and getFilters hands out this
     * array itself, not a copy.
     */
    private final SearchSettings searchSettings = new SearchSettings(new InputFilter[] {
            new UnsupportedCharFilter()
    });

    @Override
    public Features getFeatures() {
        return features;
    }

    @Override
    public Permissions getPermissions() {
        return permissions;
    }

    @Override
    public MoreVisibility getMoreVisibility() {
        return moreVisibility;
    }

    @Override
    public SearchSettings getSettings() {
        return searchSettings;
    }

    @Override
    public SearchSettings getConfig() {
        return searchSettings;
    }

    @Override
    public SearchSettings getUiSettings() {
        return searchSettings;
    }

    @Override
    public SearchSettings getConfiguration() {
        return searchSettings;
    }

    @Override
    public SearchSettings getDefault() {
        return searchSettings;
    }

    @Override
    public String getSpacePattern() {
        // A Java regex for one whitespace character of [ \t\n\x0B\f\r]; when every match is
        // removed, "1 234.56" becomes "1234.56".
        return "\\s";
    }

    @Override
    public boolean isFullNameRequired() {
        // False, so companies are named by their short name.
        return false;
    }

    @Override
    public boolean isBankDisplayEnabled() {
        return true;
    }

    @Override
    public Boolean shouldShowSectionsInLegal() {
        // Boxed TRUE, never null here, so a caller that unboxes it cannot fail on this class.
        return Boolean.TRUE;
    }

    @Override
    public boolean isOwnOrdersOnly() {
        return false;
    }

    @Override
    public boolean isReferenceAmount() {
        // False, so the order row shows its payment type; isReferenceCount below likewise keeps
        // the package row on its payment count.
        return false;
    }

    @Override
    public boolean isReferenceCount() {
        return false;
    }

    @Override
    public boolean isPackageIconsEnabled() {
        return true;
    }

    @Override
    public boolean isPackageTypeEnabled() {
        return true;
    }

    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    @Override
    public boolean canSeeAllStates() {
        return true;
    }

    @Override
    public boolean isExtendedPaymentsEnabled() {
        return true;
    }

    @Override
    public boolean isRequiredFieldsEnabled() {
        return false;
    }

    @Override
    public boolean isCustomNoteEnabled() {
        return true;
    }

    @Override
    public boolean isValidationEnabled() {
        return false;
    }

    @Override
    public boolean useFormattedOperationTitles() {
        return false;
    }

    @Override
    public Boolean isAuthorizationSupported() {
        return Boolean.TRUE;
    }

    @Override
    public boolean isAutomaticNotificationSupported() {
        return true;
    }

    @Override
    public boolean shouldShowNoEventsMsgOnDashboard() {
        return false;
    }

    @Override
    public boolean isUpdateDateVisible() {
        return true;
    }
}
