/*
 * Runs the authorization list screen through pairs of request and result LiveData. A caller pushes
 * a request through a setter, and a switchMap on that request starts a repository call whose
 * Resource output is mapped into what the screen observes. A new request drops the previous call's
 * LiveData, and no chain does anything until its result LiveData has an active observer. Order
 * details feed a chain: a successful response either posts a payment event or sets a counterparty
 * or package id, which starts that details load. Those mappers then read the latest order details
 * back to combine with their response.
 */
package com.mobile.banking.core.ui.authorization.list;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.PackageRepository;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderFilter;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusion.CancellationCounts;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusion.SelectionRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.DeleteOrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.InclusionRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.packages.details.PackageDetailsResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.result.ResourceStatus;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryData;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItem;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItemMapper;
import com.mobile.banking.core.ui.authorization.list.items.OrderCounterparty;
import com.mobile.banking.core.ui.authorization.list.items.OrderPackage;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.List;

import javax.inject.Inject;

public class AuthorizationViewModel extends ErrorAggregatingViewModel {

    private final OrderDataRepository ordersRepository;
    private final CounterpartiesRepository counterpartyRepository;
    private final PackageRepository paymentRepository;
    private final AuthorizationItemMapper authorizationMapper;
    /**
     * Request inputs. Setting any of them makes the matching result chain call its repository
     * again.
     */
    private MutableLiveData<OrdersPagesRequest> ordersPagesRequest;
    private MutableLiveData<Pair<String, Integer>> pairRequest;
    private MutableLiveData<String> orderId;
    private MutableLiveData<String> counterpartyId;
    private MutableLiveData<OrderFilter> summaryRequest;
    private MutableLiveData<String> packageId;
    private MutableLiveData<InclusionRequest> counterpartyAuthorizationRequest;
    private MutableLiveData<SelectionRequest> packageAuthorizationRequest;
    /**
     * Kept apart from orderDetailsResult: only successful details of payment kind are posted here,
     * by handleOrderDetails.
     */
    private MutableLiveData<Resource<OrderDetailsResponse>> orderDetailsEvent;
    /**
     * Built once in the constructor and never reassigned, so observers can keep holding the same
     * LiveData objects.
     */
    private LiveData<Resource<List<AuthorizationItem>>> ordersPagesResult;
    private LiveData<Resource<List<AuthorizationItem>>> pairOrdersPagesResult;
    private LiveData<Resource<OrderDetailsResponse>> orderDetailsResult;
    private LiveData<Resource<OrderCounterparty>> counterpartyDetailsResult;
    private LiveData<Resource<OrderResponse>> summaryResult;
    private LiveData<Resource<OrderPackage>> packageDetailsResult;
    private LiveData<Resource<DeleteOrderResponse>> counterpartyAuthorizationResult;
    private LiveData<Resource<CancellationCounts>> packageAuthorizationResult;

    @Inject
    AuthorizationViewModel(OrderDataRepository user, CounterpartiesRepository counterpartyRepository, PackageRepository packageRepository, AuthorizationItemMapper authorizationMapper) {
        // The same OrderDataRepository goes to the parent constructor and to ordersRepository.
        super(user);
        this.ordersRepository = user;
        this.counterpartyRepository = counterpartyRepository;
        this.paymentRepository = packageRepository;
        this.authorizationMapper = authorizationMapper;
        // initSubjects has to run first, because every result chain is built on one of the request
        // LiveData. Swapping these two calls would build the chains on null sources.
        initSubjects();
        initResults();
    }

    private void initSubjects() {
        ordersPagesRequest = new MutableLiveData<>();
        pairRequest = new MutableLiveData<>();
        orderId = new MutableLiveData<>();
        counterpartyId = new MutableLiveData<>();
        summaryRequest = new MutableLiveData<>();
        packageId = new MutableLiveData<>();
        counterpartyAuthorizationRequest = new MutableLiveData<>();
        packageAuthorizationRequest = new MutableLiveData<>();
        orderDetailsEvent = new MutableLiveData<>();
    }

    private void initResults() {
        ordersPagesResult = buildOrdersPagesResult();
        pairOrdersPagesResult = buildPairOrdersPagesResult();
        orderDetailsResult = buildOrderDetailsResult();
        counterpartyDetailsResult = buildCounterpartyDetailsResult();
        summaryResult = buildSummaryResult();
        packageDetailsResult = buildPackageDetailsResult();
        counterpartyAuthorizationResult = buildCounterpartyAuthorizationResult();
        packageAuthorizationResult = buildPackageAuthorizationResult();
    }

    private LiveData<Resource<List<AuthorizationItem>>> buildOrdersPagesResult() {
        // switchMap calls loadOrdersPages for every new request and stops following the previous
        // repository LiveData, so late data from a superseded request never arrives here.
        return Transformations.switchMap(ordersPagesRequest, this::loadOrdersPages);
    }

    private LiveData loadOrdersPages(OrdersPagesRequest request) {
        return Transformations.map(ordersRepository.getOrdersPages(request), this::mapOrdersPagesResult);
    }

    private LiveData<Resource<List<AuthorizationItem>>> buildPairOrdersPagesResult() {
        return Transformations.switchMap(pairRequest, this::loadOrdersPagesByPair);
    }

    private LiveData loadOrdersPagesByPair(Pair pair) {
        // The pair is passed unchanged to getOrdersPageByToken. Both page streams go through the
        // same mapOrdersPagesResult.
        return Transformations.map(ordersRepository.getOrdersPageByToken(pair), this::mapOrdersPagesResult);
    }

    /**
     * A null result stays null. When there is no response, or ValueUtils.isNotEmpty rejects its
     * order list, the status and error are kept but the data is null. For example, SUCCESS with an
     * empty list becomes SUCCESS with null data, the same as a missing page.
     */
    private Resource<List<AuthorizationItem>> mapOrdersPagesResult(Resource<OrdersPagesResponse> result) {
        if (result == null) {
            return null;
        }

        OrdersPagesResponse ordersPages = result.getData();
        if (ordersPages == null || !ValueUtils.isNotEmpty(ordersPages.getOrders())) {
            return new Resource<>(result.getStatus(), null, result.getError());
        }

        return new Resource<>(result.getStatus(), authorizationMapper.toItems(ordersPages.getOrders(), ordersPages.getSearchMeta()));
    }

    private LiveData<Resource<OrderDetailsResponse>> buildOrderDetailsResult() {
        return Transformations.switchMap(orderId, this::loadOrderDetails);
    }

    private LiveData loadOrderDetails(String id) {
        return Transformations.map(ordersRepository.getOrderDetails(id), this::mapOrderDetailsResult);
    }

    /**
     * A null result passes through as null, and a result without data keeps only its status and
     * error. Only SUCCESS runs handleOrderDetails, and it runs inside the map function, so the
     * follow-up id is set before this details value is emitted.
     */
    private Resource mapOrderDetailsResult(Resource result) {
        if (result == null || result.getData() == null) {
            return result != null ? new Resource<>(result.getStatus(), null, result.getError()) : null;
        }

        OrderDetailsResponse details = (OrderDetailsResponse) result.getData();
        if (result.getStatus() == ResourceStatus.SUCCESS) {
            handleOrderDetails(result);
        }
        return new Resource<>(result.getStatus(), details);
    }

    // Payments are published directly; counterparties and packages trigger a follow-up details request.
    private void handleOrderDetails(Resource<OrderDetailsResponse> result) {
        OrderDetailsResponse details = result.getData();
        if (details == null) {
            return;
        }

        // Kinds are checked in order: payment, then counterparty, then package. Any other kind
        // posts nothing and starts no follow-up.
        if (AuthorizationListHelper.isPaymentType(details.getKind())) {
            orderDetailsEvent.setValue(result);
        } else if (AuthorizationListHelper.isCounterpartyType(details.getKind())) {
            // The follow-up request is keyed by the details' getInternalId.
            setCounterpartyId(details.getInternalId());
        } else if (AuthorizationListHelper.isPaymentPackageType(details.getKind())) {
            setPackageId(details.getInternalId());
        }
    }

    private LiveData<Resource<OrderCounterparty>> buildCounterpartyDetailsResult() {
        return Transformations.switchMap(counterpartyId, this::loadCounterpartyDetails);
    }

    private LiveData loadCounterpartyDetails(String id) {
        return Transformations.map(counterpartyRepository.getCounterpartyDetails(id), this::mapCounterpartyDetailsResult);
    }

    /**
     * Pairs the counterparty response with the current order details, which are null if none are
     * held, and passes both to the mapper. No data keeps the status and error only.
     */
    private Resource mapCounterpartyDetailsResult(Resource result) {
        if (result == null || result.getData() == null) {
            return result != null ? new Resource<>(result.getStatus(), null, result.getError()) : null;
        }

        return new Resource<>(result.getStatus(), authorizationMapper.createOrderCounterparty(currentOrderDetails(), (CounterpartyDetailsResponse) result.getData()));
    }

    private LiveData<Resource<OrderResponse>> buildSummaryResult() {
        return Transformations.switchMap(summaryRequest, this::loadSummary);
    }

    private LiveData loadSummary(OrderFilter request) {
        return Transformations.map(ordersRepository.getOrderStatus(request), AuthorizationViewModel::passThroughSummary);
    }

    private static Resource passThroughSummary(Resource result) {
        // Data present keeps the status and data and drops any error. No data keeps the status and
        // error. A null result stays null. passThroughCounterparty and passThroughPackage follow
        // the same rule.
        return result != null && result.getData() != null ? new Resource<>(result.getStatus(), result.getData()) : (result != null ? new Resource<>(result.getStatus(), null, result.getError()) : null);
    }

    private LiveData<Resource<OrderPackage>> buildPackageDetailsResult() {
        return Transformations.switchMap(packageId, this::loadPackageDetails);
    }

    private LiveData loadPackageDetails(String id) {
        return Transformations.map(paymentRepository.getPackageDetails(id), this::mapPackageDetailsResult);
    }

    private Resource mapPackageDetailsResult(Resource result) {
        // Same as the counterparty case: the package response is combined with the current order
        // details through createOrderPackage.
        if (result == null || result.getData() == null) {
            return result != null ? new Resource<>(result.getStatus(), null, result.getError()) : null;
        }

        return new Resource<>(result.getStatus(), authorizationMapper.createOrderPackage(currentOrderDetails(), (PackageDetailsResponse) result.getData()));
    }

    private LiveData<Resource<DeleteOrderResponse>> buildCounterpartyAuthorizationResult() {
        return Transformations.switchMap(counterpartyAuthorizationRequest, this::loadCounterpartyAuthorization);
    }

    private LiveData loadCounterpartyAuthorization(InclusionRequest request) {
        return Transformations.map(ordersRepository.deleteOrders(request), AuthorizationViewModel::passThroughCounterparty);
    }

    private static Resource passThroughCounterparty(Resource result) {
        return result != null && result.getData() != null ? new Resource<>(result.getStatus(), result.getData()) : (result != null ? new Resource<>(result.getStatus(), null, result.getError()) : null);
    }

    private LiveData<Resource<CancellationCounts>> buildPackageAuthorizationResult() {
        return Transformations.switchMap(packageAuthorizationRequest, this::loadPackageAuthorization);
    }

    private LiveData loadPackageAuthorization(SelectionRequest request) {
        return Transformations.map(ordersRepository.getCancellationCounts(request), AuthorizationViewModel::passThroughPackage);
    }

    private static Resource passThroughPackage(Resource result) {
        return result != null && result.getData() != null ? new Resource<>(result.getStatus(), result.getData()) : (result != null ? new Resource<>(result.getStatus(), null, result.getError()) : null);
    }

    void setOrdersPagesRequest(OrdersPagesRequest request) {
        // setValue has to be called on the main thread, or LiveData throws. The same holds for
        // every setter below.
        ordersPagesRequest.setValue(request);
    }

    void setPairRequest(Pair<String, Integer> request) {
        pairRequest.setValue(request);
    }

    public void setOrderId(String id) {
        // setValue notifies even when the id is unchanged, so the same id loads the details again.
        orderId.setValue(id);
    }

    private void setCounterpartyId(String id) {
        // Private: only handleOrderDetails reaches it, after a successful counterparty details
        // response. setPackageId works the same way for packages.
        counterpartyId.setValue(id);
    }

    public void setSummaryRequest(OrderFilter request) {
        summaryRequest.setValue(request);
    }

    private void setPackageId(String id) {
        packageId.setValue(id);
    }

    public void setCounterpartyAuthorizationRequest(InclusionRequest request) {
        counterpartyAuthorizationRequest.setValue(request);
    }

    public void setPackageAuthorizationRequest(SelectionRequest request) {
        packageAuthorizationRequest.setValue(request);
    }

    LiveData<Resource<List<AuthorizationItem>>> getOrdersPagesResult() {
        return ordersPagesResult;
    }

    LiveData<Resource<List<AuthorizationItem>>> getPairOrdersPagesResult() {
        return pairOrdersPagesResult;
    }

    public LiveData<Resource<OrderDetailsResponse>> getOrderDetailsResult() {
        return orderDetailsResult;
    }

    LiveData<Resource<OrderCounterparty>> getCounterpartyDetailsResult() {
        return counterpartyDetailsResult;
    }

    public LiveData<Resource<OrderResponse>> getSummaryResult() {
        return summaryResult;
    }

    LiveData<Resource<OrderPackage>> getPackageDetailsResult() {
        return packageDetailsResult;
    }

    public LiveData<Resource<DeleteOrderResponse>> getCounterpartyAuthorizationResult() {
        return counterpartyAuthorizationResult;
    }

    public LiveData<Resource<CancellationCounts>> getPackageAuthorizationResult() {
        return packageAuthorizationResult;
    }

    public MutableLiveData<Resource<OrderDetailsResponse>> getOrderDetailsEvent() {
        // Returns the mutable holder itself, so code outside can also post values to it.
        return orderDetailsEvent;
    }

    private OrderDetailsResponse currentOrderDetails() {
        // Reads the current value without observing. It is null until orderDetailsResult has
        // emitted while observed, or when the last emission carried no data.
        return getOrderDetailsResult().getValue() != null && ((Resource) getOrderDetailsResult().getValue()).getData() != null ? (OrderDetailsResponse) ((Resource) getOrderDetailsResult().getValue()).getData() : null;
    }

    public AuthorizationSummaryData buildAuthorizationSummary(ProfileStore authorizationSettings, OrderResponse.Disposition disposition) {
        // getSize().intValue() narrows the size to an int. The item list comes from
        // AuthorizationListHelper, with one entry per summary.
        return new AuthorizationSummaryData()
                .currency(disposition.getCurrency())
                .size(disposition.getSize().intValue())
                .id(String.valueOf(disposition.getId()))
                .actions(disposition.getActions())
                .items(AuthorizationListHelper.buildAuthorizationItems(authorizationSettings, disposition))
                .amount(String.valueOf(disposition.getAmount()))
                .expiredExecutionDateSize(disposition.getExpiredExecutionDateSize())
                .holidayExecutionDateSize(disposition.getHolidayExecutionDateSize());
    }

    /**
     * isCounterpartyCancelMode becomes skipInvalid. The page filter's criteria are copied only when
     * peekRequest is present and hasFilterCriteria accepts the selection.
     */
    public OrderFilter createSummaryRequest(OrderFilter.FilterSelection selection, boolean isCounterpartyCancelMode, OrdersPagesRequest peekRequest) {
        OrderFilter filter = OrderFilter.builder()
                .setSelection(selection)
                .setSkipInvalid(Boolean.valueOf(isCounterpartyCancelMode))
                .build();
        // The criteria are copied only for a non-null peekRequest. Otherwise the filter carries
        // just the selection and skipInvalid.
        if (peekRequest != null && hasFilterCriteria(selection)) {
            applyPagesFilter(filter, peekRequest);
        }
        return filter;
    }

    private boolean hasFilterCriteria(OrderFilter.FilterSelection selection) {
        // True when ValueUtils.isNotEmpty accepts the excluded list, or when both lists are null.
        // For example, included [x] with excluded null gives false.
        return ValueUtils.isNotEmpty(selection.getExcluded()) || selection.getExcluded() == null && selection.getIncluded() == null;
    }

    private void applyPagesFilter(OrderFilter filter, OrdersPagesRequest peekRequest) {
        // peekRequest.getFilter() must not be null. All eight criteria are copied one by one, null
        // values included.
        filter.setFilter(OrderFilter.FilterCriteria.builder()
                .setStates(peekRequest.getFilter().getStates())
                .setDateFrom(peekRequest.getFilter().getDateFrom())
                .setKinds(peekRequest.getFilter().getKinds())
                .setAmountFrom(peekRequest.getFilter().getAmountFrom())
                .setDateTo(peekRequest.getFilter().getDateTo())
                .setAccountIds(peekRequest.getFilter().getAccountIds())
                .setAmountTo(peekRequest.getFilter().getAmountTo())
                .setExcludeSignedByMe(peekRequest.getFilter().getExcludeSignedByMe())
                .build());
    }

    /**
     * skipInvalid is fixed to false here, unlike createSummaryRequest, where it follows the cancel
     * mode.
     */
    public InclusionRequest buildCounterpartyAuthorizationRequest(List<String> ids) {
        return InclusionRequest.builder()
                .setSkipInvalid(Boolean.valueOf(false))
                .setSelection(InclusionRequest.Selection.builder()
                        .setIncluded(ids)
                        .build())
                .build();
    }

    public SelectionRequest buildPackageAuthorizationRequest(List<String> ids) {
        // Same shape as buildCounterpartyAuthorizationRequest but of type SelectionRequest, which
        // setPackageAuthorizationRequest sends through getCancellationCounts.
        return SelectionRequest.builder()
                .setSkipInvalid(Boolean.valueOf(false))
                .setSelection(SelectionRequest.Selection.builder()
                        .setIncluded(ids)
                        .build())
                .build();
    }
}
