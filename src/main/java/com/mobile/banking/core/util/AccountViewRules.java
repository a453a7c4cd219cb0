/*
 * Static predicates that read Boolean permission flags from account and startup/profile data to
 * decide what the UI may show or allow, plus two helpers that turn balances into text. Flags go
 * through ValueUtils, so a null flag usually counts as false; isFlagEnabled(Account) and
 * hasNoLimit instead treat a missing flag as granted. The allows* methods share one rule: a
 * navigator feature switch and ProfileStore.isLimitEnabled must both be true. Balance text goes
 * through ValueFormatter.formatCurrency in the account's currency, or is "-" when balances may not
 * be shown.
 */
package com.mobile.banking.core.util;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.CompanyGroupsPermissions;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.OrdersPermissions;
import com.mobile.banking.core.config.Navigator;

public final class AccountViewRules {

    private AccountViewRules() {
    }

    /**
     * A null viewOnOrdersList flag counts as enabled; only an explicit false hides the account.
     */
    public static boolean isFlagEnabled( final Account account ) {
        return ValueUtils.isTrueOrNull( account.getActions().getViewOnOrdersList() );
    }

    /**
     * Here a null viewOnAccountsList flag counts as disabled; only an explicit true passes.
     */
    public static boolean isEnabled( final Account account ) {
        return ValueUtils.isTrue( account.getActions().getViewOnAccountsList() );
    }

    public static boolean canViewAccounts(final StartupData auth) {

        // A null auth or a missing accounts permission block gives false before getViewAccounts is
        // read.
        boolean result = auth != null && auth.getPersonalData().getActions().getAccounts() != null
                && ValueUtils.isTrue(auth.getPersonalData().getActions().getAccounts().getViewAccounts());

        // Logs the decision at debug level through Timber.
        timber.log.Timber.d( "canViewAccounts: %s", result );

        return result;
    }

    public static boolean isActive( final Account account ) {
        return ValueUtils.isTrue( account.getActions().getViewHistory( ) );
    }

    /**
     * True when the closed state shown on the list differs from the account's closed flag (null
     * read as open) and the account allows history. Example: isClosedOnList true and isClosed()
     * null give true != false, so the result then depends on isActive.
     */
    public static boolean isStateChanged(final boolean isClosedOnList,
                                         final Account account ) {
        return isClosedOnList != ValueUtils.isTrue( account.isClosed() ) && isActive( account );
    }

    public static boolean isVisible( final Account account ) {
        return isFlagEnabled( account );
    }

    /**
     * Null auth gives false, but a missing orders block or a null viewOrders flag gives true; only
     * an explicit false denies.
     */
    public static boolean hasNoLimit(final StartupData auth ) {
        if ( auth == null ) return false;
        final OrdersPermissions perms = auth.getPersonalData().getActions().getOrders();

        return null == perms
                || null == perms.getViewOrders()
                || ValueUtils.isTrue( perms.getViewOrders() );
    }

    public static boolean allowsAccountAction(final ProfileStore auth,
                                              final Navigator operation) {
        // The feature switch is checked first and short-circuits, so isLimitEnabled is only asked
        // when the feature is on.
        return operation.getFeatures().isAccountActionEnabled() && auth.isLimitEnabled();
    }

    public static boolean allowsTransfer(final ProfileStore auth,
                                         final Navigator operation) {
        return operation.getFeatures().isTransferEnabled() && auth.isLimitEnabled( );
    }

    public static boolean allowsPayment(final ProfileStore auth,
                                        final Navigator operation) {
        return operation.getFeatures().isPaymentEnabled() && auth.isLimitEnabled( );
    }

    public static boolean allowsDeposit(final ProfileStore auth,
                                         final Navigator operation) {
        return operation.getFeatures().isDepositEnabled() && auth.isLimitEnabled( );
    }

    public static boolean allowsExchange(final ProfileStore auth,
                                         final Navigator operation) {
        return operation.getFeatures().isExchangeEnabled() && auth.isLimitEnabled( );
    }

    /**
     * Unlike the Account overload, a missing counterparties block or a null viewCompanyGroups flag
     * gives false here.
     */
    public static boolean isFlagEnabled(final ProfileStore authData) {
        CompanyGroupsPermissions viewCompanyGroups = authData.getProfileData().getPersonalData().getActions().getCounterparties();
        return viewCompanyGroups != null && viewCompanyGroups.getViewCompanyGroups() != null &&
                viewCompanyGroups.getViewCompanyGroups();
    }

    /**
     * Shows the available balance in the account currency only when viewBalances is true and a
     * value is present; otherwise "-".
     */
    public static String formatDisplayBalance( final Account account, final ValueFormatter formatter ) {
        return ValueUtils.isTrue( account.getActions().getViewBalances( ) )
                && account.getAvailableBalance() != null && account.getAvailableBalance().getValue() != null
                ? formatter.formatCurrency( account.getAvailableBalance().getValue(), account.getCurrency() ) : "-";
    }

    /**
     * Same rule as formatDisplayBalance, but the value shown is the booking balance.
     */
    public static String formatAvailableBalance( final Account account, final ValueFormatter formatter ) {
        return ValueUtils.isTrue( account.getActions().getViewBalances( ) )
                && account.getBookingBalance() != null && account.getBookingBalance().getValue() != null
                ? formatter.formatCurrency( account.getBookingBalance().getValue(), account.getCurrency() ) : "-";
    }

}
