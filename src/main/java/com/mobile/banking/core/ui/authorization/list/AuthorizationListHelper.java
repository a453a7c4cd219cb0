/*
 * Static helpers that turn profile startup data into request values and display items for the
 * authorization list. The date bounds come from a DateSelection calendar shifted by the order day
 * offsets in the profile config. The orders filter is built from the profile's order-state and
 * order-kind dictionaries, and summary items pair each order kind with its dictionary name. The
 * rest are checks that compare a kind string against fixed codes. The class keeps no state apart
 * from a constant list of package kinds, and it cannot be instantiated.
 */
package com.mobile.banking.core.ui.authorization.list;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest;
import com.mobile.banking.core.ui.authorization.model.AuthorizationItem;
import com.mobile.banking.core.util.DateSelection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class AuthorizationListHelper {
    /**
     * Kind codes that isPaymentPackageType accepts. Arrays.asList gives a fixed-size list, so
     * codes cannot be added at runtime.
     */
    private static final List<String> OPEN_PACKAGE_TYPES = Arrays.asList("PAYMENTS_OPEN_PACKAGE", "PAYMENTS_LUMPSUM_PACKAGE");

    private AuthorizationListHelper() {
    }

    /**
     * Moves the calendar back by getDateFrom days, so a dateFrom of 30 gives a start 30 days
     * before the calendar's current value. A null anywhere along the profile chain throws
     * NullPointerException.
     */
    static long getStartDateMillis(DateSelection dateSelection, ProfileStore authorizationSettings) {
        Calendar date = dateSelection.createCalendar();
        date.add(Calendar.DAY_OF_YEAR, -authorizationSettings.getProfileData().getConfig().getOrders().getDateFrom());
        return date.getTimeInMillis();
    }

    /**
     * Moves the calendar forward by getDateTo days, so a dateTo of 7 gives an end one week after
     * the calendar's current value.
     */
    static long getEndDateMillis(DateSelection dateSelection, ProfileStore authorizationSettings) {
        Calendar date = dateSelection.createCalendar();
        date.add(Calendar.DAY_OF_YEAR, authorizationSettings.getProfileData().getConfig().getOrders().getDateTo());
        return date.getTimeInMillis();
    }

    static boolean isAmountField(String fieldName) {
        // A null field name returns false instead of throwing.
        return fieldName != null && fieldName.equals("amount");
    }

    /**
     * Linear search of the order-kind dictionary. It returns the name of the first entry whose
     * code matches, or null when none does.
     */
    private static String findFilterValue(ProfileStore authorizationSettings, String inputOrderKind) {
        for (StartupData.NamedCode kind : authorizationSettings.getProfileData().getDictionaries().getOrderKinds()) {
            if (kind.getCode().equals(inputOrderKind)) {
                return kind.getName();
            }
        }
        return null;
    }

    /**
     * Returns null when the profile data or its order-state dictionary is missing, so callers must
     * be ready for a null filter.
     */
    static OrdersPagesRequest.Filter buildOrdersFilter(ProfileStore authorizationSettings, boolean isCounterpartyCancelMode) {
        if (authorizationSettings.getProfileData() == null || authorizationSettings.getProfileData().getDictionaries().getOrderStates() == null) {
            return null;
        }
        OrdersPagesRequest.Filter filter = new OrdersPagesRequest.Filter();
        // In cancel mode every state code is kept, otherwise only states whose getPreparation() is
        // true. For example, states A (preparation) and B (not) give [A, B] in cancel mode and [A]
        // otherwise. blockingGet returns at once because fromIterable emits on the calling thread.
        filter.setStates(Observable.fromIterable(authorizationSettings.getProfileData().getDictionaries().getOrderStates())
                .filter((Predicate<StartupData.OrderState>) state -> isFilterEnabled(isCounterpartyCancelMode, state))
                .map((Function<StartupData.OrderState, String>) StartupData.OrderState::getCode)
                .toList().blockingGet());
        // The kind codes are taken unfiltered, in dictionary order.
        filter.setKinds(Observable.fromIterable(authorizationSettings.getProfileData().getDictionaries().getOrderKinds())
                .map((Function<StartupData.NamedCode, String>) StartupData.NamedCode::getCode)
                .toList().blockingGet());
        // Only states, kinds and this flag are set on the filter. Dates, amounts and accounts stay
        // at their defaults.
        filter.setExcludeSignedByMe(false);
        return filter;
    }

    private static boolean isFilterEnabled(boolean isCounterpartyCancelMode, StartupData.OrderState state) throws Exception {
        return isCounterpartyCancelMode || state.getPreparation();
    }

    /**
     * Builds one item per summary, in summary order. Each item carries the disposition's overall
     * size rather than a per-summary figure, plus the dictionary name for its kind, which is null
     * when the kind is not in the dictionary.
     */
    static List<AuthorizationItem> buildAuthorizationItems(ProfileStore authorizationSettings, OrderResponse.Disposition disposition) {
        List<AuthorizationItem> resultList = new ArrayList<>();
        for (OrderResponse.Summary summary : disposition.getSummaries()) {
            resultList.add(new AuthorizationItem(summary.getKind(), disposition.getSize(), findFilterValue(authorizationSettings, summary.getKind())));
        }
        return resultList;
    }

    static boolean isCounterpartyType(String type) {
        // The type string is the receiver here, so a null type throws, unlike in isAmountField.
        return type.equals("COUNTERPARTY");
    }

    static boolean isPaymentType(String type) {
        return type.equals("PAYMENT");
    }

    public static boolean isPaymentPackageType(String type) {
        // contains does not throw on null, so a null type simply returns false.
        return OPEN_PACKAGE_TYPES.contains(type);
    }
}
