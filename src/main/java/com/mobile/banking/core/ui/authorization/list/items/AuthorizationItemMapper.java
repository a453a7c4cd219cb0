/*
 * Converts order pages from the orders service into AuthorizationItem lists, and pairs order
 * details with counterparty or package details. The two list methods share the same field mapping
 * and differ only in the drawable id stored as priority. toItems goes through toCheckedItemSafe to
 * toItem and uses R.drawable.chech_empty_v2, while toCheckedItems goes through toItemSafe to
 * toCheckedItem and uses R.drawable.check. The mapper keeps no state, so one shared instance
 * serves all callers.
 */
package com.mobile.banking.core.ui.authorization.list.items;

import io.reactivex.Observable;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.packages.details.PackageDetailsResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthorizationItemMapper {

    @Inject
    public AuthorizationItemMapper() {

    }

    /**
     * Every item gets the same category object; the order's company must be present because its
     * name is read unconditionally.
     */
    private AuthorizationItem toItem(OrdersPagesResponse.Order order, OrdersPagesResponse.SearchMeta category) {
        return AuthorizationItem.builder()
                .setOrderNumber(order.getId())
                .setTitle(order.getName())
                .setAmount(order.getAmount())
                .setDate(order.getCurrency())
                .setReference(order.getDescription())
                .setStatus(order.getCompany().getName())
                .setDescription(order.getState())
                .setPriority(R.drawable.chech_empty_v2)
                .setAccountNumber(order.getDate())
                .setRecipient(order.getKind())
                .setOrderType(order.getAccountNumber())
                .setBankCode(order.getInternalType())
                .setUrgent(order.getSignedByMe())
                .setCategory(category)
                .setDetails(order.getPackageDetails())
                .build();
    }

    /**
     * Runs synchronously on the calling thread, because fromIterable has no scheduler and
     * blockingGet waits for the list. The list keeps input order and is empty for an empty input.
     * If mapping any order throws, blockingGet rethrows and no partial list is returned.
     */
    public List<AuthorizationItem> toItems(final List<OrdersPagesResponse.Order> orders, OrdersPagesResponse.SearchMeta category) {
        return Observable.fromIterable(orders)
                .map(order -> toCheckedItemSafe(category, order))
                .toList()
                .blockingGet();
    }

    /**
     * Same mapping as toItem except priority, which holds R.drawable.check.
     */
    private AuthorizationItem toCheckedItem(final OrdersPagesResponse.Order order, OrdersPagesResponse.SearchMeta category) {
        return AuthorizationItem.builder()
                .setOrderNumber(order.getId())
                .setTitle(order.getName())
                .setAmount(order.getAmount())
                .setDate(order.getCurrency())
                .setReference(order.getDescription())
                .setStatus(order.getCompany().getName())
                .setDescription(order.getState())
                .setPriority(R.drawable.check)
                .setAccountNumber(order.getDate())
                .setRecipient(order.getKind())
                .setOrderType(order.getAccountNumber())
                .setBankCode(order.getInternalType())
                .setUrgent(order.getSignedByMe())
                .setCategory(category)
                .setDetails(order.getPackageDetails())
                .build();
    }

    /**
     * Same threading and ordering as toItems, but each row carries R.drawable.check as its
     * priority.
     */
    public List<AuthorizationItem> toCheckedItems(final List<OrdersPagesResponse.Order> orders, OrdersPagesResponse.SearchMeta category) {
        return Observable.fromIterable(orders)
                .map(order -> toItemSafe(category, order))
                .toList()
                .blockingGet();
    }

    /**
     * Declared throws Exception so it fits the RxJava map function, whose apply may throw; it only
     * delegates.
     */
    private AuthorizationItem toItemSafe(OrdersPagesResponse.SearchMeta category, OrdersPagesResponse.Order order) throws Exception {
        return toCheckedItem(order, category);
    }

    private AuthorizationItem toCheckedItemSafe(OrdersPagesResponse.SearchMeta category, OrdersPagesResponse.Order order) throws Exception {
        return toItem(order, category);
    }

    /**
     * Wraps both responses without copying or checking them; either may be null.
     */
    public OrderCounterparty createOrderCounterparty(OrderDetailsResponse order, CounterpartyDetailsResponse counterparty) {
        return OrderCounterparty.builder()
                .setOrder(order)
                .setCounterparty(counterparty)
                .build();
    }

    public OrderPackage createOrderPackage(OrderDetailsResponse order, PackageDetailsResponse packageDetails) {
        return OrderPackage.builder()
                .setOrder(order)
                .setPackageDetails(packageDetails)
                .build();
    }

}
