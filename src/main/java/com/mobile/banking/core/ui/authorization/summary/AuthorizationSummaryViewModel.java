/*
 * Turns four kinds of request into observable results: order pages by account, a nested page
 * number, challenge details for an order, and order counts for a date range. Each request method
 * sets a trigger LiveData. A switchMap on that trigger calls the matching repository method and
 * maps the Resource it returns, so a newer request replaces the older source and only the latest
 * answer reaches observers. Results are computed only while the returned LiveData has an observer.
 */
package com.mobile.banking.core.ui.authorization.summary;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.OrdersRepository;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.challenge.ChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.challenge.ChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.counts.CountsOptions;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.counts.OrderCounts;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItem;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItemMapper;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.List;

import javax.inject.Inject;

public class AuthorizationSummaryViewModel extends ErrorAggregatingViewModel {

    private OrdersRepository ordersSource;
    private OrderDataRepository ordersRepository;
    private AuthorizationItemMapper listManager;

    private MutableLiveData<Pair<String, OrdersPagesRequest>> pagesTrigger;
    private MutableLiveData<Pair<String, Pair<String, Integer>>> pageNumberTrigger;
    private MutableLiveData<Pair<String, ChallengeRequest>> detailsTrigger;
    private MutableLiveData<Pair<String, CountsOptions>> optionsTrigger;

    private LiveData<Resource<List<AuthorizationItem>>> pagesResult;
    private LiveData<Resource<List<AuthorizationItem>>> pageNumberResult;
    private LiveData<Resource<ChallengeResponse>> detailsResult;
    private LiveData<Resource<OrderCounts>> optionsResult;

    @Inject
    AuthorizationSummaryViewModel(OrderDataRepository ordersRepository, OrdersRepository ordersSource, AuthorizationItemMapper listManager) {
        super(ordersRepository);

        this.ordersRepository = ordersRepository;
        this.ordersSource = ordersSource;
        this.listManager = listManager;

        // The triggers are created before the results because each switchMap captures its trigger
        // field's current value; reversing the two calls would give switchMap null sources.
        initTriggers();
        initResults();
    }

    private void initTriggers() {
        this.pagesTrigger = new MutableLiveData<>();
        this.pageNumberTrigger = new MutableLiveData<>();
        this.detailsTrigger = new MutableLiveData<>();
        this.optionsTrigger = new MutableLiveData<>();
    }

    private void initResults() {
        this.pagesResult = createPagesResult();
        this.pageNumberResult = createPageNumberResult();
        this.detailsResult = createDetailsResult();
        this.optionsResult = createOptionsResult();
    }

    private LiveData<Resource<List<AuthorizationItem>>> createPagesResult() {
        return Transformations.switchMap(
                this.pagesTrigger,
                inputParameter -> loadPages(inputParameter)
        );
    }

    private LiveData loadPages(Pair<String, OrdersPagesRequest> inputParameter) {
        return Transformations.map(
                this.ordersRepository.getOrdersPageByAccount(inputParameter),
                response -> mapPages(response)
        );
    }

    private LiveData<Resource<List<AuthorizationItem>>> createPageNumberResult() {
        return Transformations.switchMap(
                this.pageNumberTrigger,
                inputParameter -> loadPageNumber(inputParameter)
        );
    }

    /**
     * Both page loads share mapPages, so pages by account and by page number reach observers as
     * the same list form.
     */
    private LiveData loadPageNumber(Pair<String, Pair<String, Integer>> inputParameter) {
        return Transformations.map(
                this.ordersRepository.getOrdersPageNested(inputParameter),
                response -> mapPages(response)
        );
    }

    /**
     * A null response maps to null, so the result LiveData emits null as well.
     */
    private Resource<List<AuthorizationItem>> mapPages(Resource<OrdersPagesResponse> response) {
        if (response == null) return null;
        OrdersPagesResponse data = response.getData();

        // The orders are converted into checked items together with the search meta; in this
        // branch the response's error is not copied.
        if (data != null && ValueUtils.isNotEmpty(data.getOrders()))
            return new Resource<>(
                    response.getStatus(),
                    this.listManager.toCheckedItems(data.getOrders(), data.getSearchMeta()));

        // Any other case passes status and error through with no list; for example, a response
        // whose data is null becomes Resource(status, null, error).
        return new Resource<>(response.getStatus(), null, response.getError());
    }

    private LiveData<Resource<ChallengeResponse>> createDetailsResult() {
        return Transformations.switchMap(
                this.detailsTrigger,
                inputParameter -> loadDetails(inputParameter)
        );
    }

    private LiveData loadDetails(Pair<String, ChallengeRequest> inputParameter) {
        return Transformations.map(
                this.ordersSource.getOrders(inputParameter),
                response -> mapDetails(response)
        );
    }

    /**
     * When data is present, the Resource is rebuilt with status and data only, so any error is
     * dropped. With null data the error is kept, and a null response stays null.
     */
    private static Resource mapDetails(Resource response) {
        if (response != null && response.getData() != null)
            return new Resource<>(response.getStatus(), response.getData());

        return response != null ? new Resource<>(response.getStatus(), null, response.getError()) : null;
    }

    private LiveData<Resource<OrderCounts>> createOptionsResult() {
        return Transformations.switchMap(
                this.optionsTrigger,
                inputParameter -> loadOptions(inputParameter)
        );
    }

    private LiveData loadOptions(Pair<String, CountsOptions> inputParameter) {
        return Transformations.map(
                this.ordersSource.getOrdersByDate(inputParameter),
                response -> mapOptions(response)
        );
    }

    /**
     * Same mapping as mapDetails, applied to the order counts.
     */
    private static Resource mapOptions(Resource response) {
        if (response != null && response.getData() != null)
            return new Resource<>(response.getStatus(), response.getData());

        return response != null ? new Resource<>(response.getStatus(), null, response.getError()) : null;
    }

    /**
     * Must be called on the main thread, as LiveData.setValue requires.
     */
    void requestPages(Pair<String, OrdersPagesRequest> inputParameter) {
        this.pagesTrigger.setValue(inputParameter);
    }

    void requestPageNumber(Pair<String, Pair<String, Integer>> inputParameter) {
        this.pageNumberTrigger.setValue(inputParameter);
    }

    /**
     * Packs both arguments into the Pair the repository expects, with the order id first.
     */
    void requestDetails(String orderId, ChallengeRequest additionalParams) {
        this.detailsTrigger.setValue(new Pair<>(orderId, additionalParams));
    }

    void requestOptions(String accountId, CountsOptions dateRange) {
        this.optionsTrigger.setValue(new Pair<>(accountId, dateRange));
    }

    /**
     * Observers attach to these once, and the same LiveData then serves every later request.
     */
    LiveData<Resource<List<AuthorizationItem>>> getPagesResult() {
        return this.pagesResult;
    }

    LiveData<Resource<List<AuthorizationItem>>> getPageNumberResult() {
        return this.pageNumberResult;
    }

    LiveData<Resource<ChallengeResponse>> getDetailsResult() {
        return this.detailsResult;
    }

    LiveData<Resource<OrderCounts>> getOptionsResult() {
        return this.optionsResult;
    }


}
