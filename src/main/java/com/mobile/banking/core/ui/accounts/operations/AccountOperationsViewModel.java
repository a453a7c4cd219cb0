/*
 * Turns four kinds of requests from the account history screen into observable results loaded
 * through AccountRepository. Each request is written to its own MutableLiveData trigger.
 * Transformations.switchMap responds by fetching a fresh LiveData from the repository, and
 * Transformations.map reshapes each Resource it emits. The two operation-list streams convert raw
 * operations into AccountHistoryItem lists with AccountHistoryMapper, while the two detail streams
 * re-wrap the response. Callers post with the request methods and observe with the getters; the
 * chains only run while something observes them.
 */
package com.mobile.banking.core.ui.accounts.operations;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.data.model.servicesModel.accounts.details.AccountDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.AccountOperationsVO;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.OperationsRequest;
import com.mobile.banking.core.data.repository.AccountRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.accounts.operations.history.AccountHistoryItem;
import com.mobile.banking.core.ui.accounts.operations.history.AccountHistoryMapper;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.List;

import javax.inject.Inject;

public class AccountOperationsViewModel extends ErrorAggregatingViewModel {

    /**
     * Trigger inputs: setting a value on one starts a new load on the matching result stream.
     */
    private MutableLiveData<OperationsRequest> pageRequests;
    private MutableLiveData<Pair<String, Integer>> pairRequests;
    private MutableLiveData<String> detailsRequests;
    private MutableLiveData<String> accountRequests;

    /**
     * Result streams are built once in the constructor, and the getters hand out these same
     * instances, so observers added later attach to the same chain.
     */
    private LiveData<Resource<List<AccountHistoryItem>>> operationsByPage;
    private LiveData<Resource<List<AccountHistoryItem>>> operationsByPair;
    private LiveData<Resource<AccountsOperationDetailsResponse>> operationDetailsResult;
    private LiveData<Resource<AccountDetailsResponse>> accountDetailsResult;

    private AccountRepository repository;
    private AccountHistoryMapper operationsMapper;

    @Inject
    AccountOperationsViewModel(AccountRepository repository, AccountHistoryMapper mapper){
        super(repository);
        this.repository = repository;
        operationsMapper = mapper;
        // initRequests must run first, because the switchMap chains built by initLiveData use the
        // trigger fields as sources; reversing the two calls would hand them null.
        initRequests();
        initLiveData();
    }

    private void initRequests(){
        pageRequests = new MutableLiveData<>();
        pairRequests = new MutableLiveData<>();
        detailsRequests = new MutableLiveData<>();
        accountRequests = new MutableLiveData<>();
    }
    private void initLiveData(){
        operationsByPage = buildOperationsByPage();
        operationsByPair = buildOperationsByPair();
        operationDetailsResult = buildOperationDetails();
        accountDetailsResult = buildAccountDetails();
    }

    private LiveData<Resource<List<AccountHistoryItem>>> buildOperationsByPage(){
        // switchMap stops observing the previous repository LiveData when a new request arrives,
        // so a slow earlier page cannot overwrite the result for a newer request.
        return Transformations.switchMap(pageRequests, this::loadOperationsPage);
    }
    private LiveData<Resource<List<AccountHistoryItem>>> loadOperationsPage(OperationsRequest request){
        return Transformations.map(repository.getOperations(request),
                this::mapOperations);
    }

    private LiveData<Resource<List<AccountHistoryItem>>> buildOperationsByPair(){
       return Transformations.switchMap(pairRequests, this::loadOperationsByPair);
    }
    private LiveData<Resource<List<AccountHistoryItem>>> loadOperationsByPair(Pair<String, Integer> pair){
        return Transformations.map(repository.getOperationsPage(pair),
                this::mapOperations);
    }

    /**
     * A null result stays null, so map emits null; otherwise the status is always kept, and data
     * is built only when at least one operation exists.
     */
    private Resource<List<AccountHistoryItem>> mapOperations(Resource<AccountOperationsVO> result){
        if(result == null) {
            return null;
        }
        AccountOperationsVO data = result.getData();
        // Example: a success Resource whose operations list is empty takes the else branch and
        // becomes the same status with null data and whatever error it carried.
        if(data != null && ValueUtils.isNotEmpty(data.getOperations())){
            // The two-argument Resource carries no error, so an error on a result that still has
            // operations is dropped.
            return new Resource<>(
                    result.getStatus(),
                    operationsMapper.toHistoryItems(
                            data.getOperations(),
                            data.getSearchMeta()));
        } else {
            return new Resource<>(result.getStatus(), null, result.getError());
        }
    }

    private LiveData<Resource<AccountsOperationDetailsResponse>> buildOperationDetails(){
        return Transformations.switchMap(detailsRequests, s -> loadOperationDetails(s));
    }
    private LiveData<Resource<AccountsOperationDetailsResponse>> loadOperationDetails(String s){
        // The operation id goes to getAccountDetailsResponse, whose result type is the operation
        // details response.
        return Transformations.map(repository.getAccountDetailsResponse(s),
                AccountOperationsViewModel::wrapOperationDetails);
    }
    /**
     * Rebuilds the Resource instead of returning it: with data present the error is dropped;
     * without data, status and error are kept and data is null; a null result stays null.
     */
    private static Resource<AccountsOperationDetailsResponse> wrapOperationDetails(
            Resource<AccountsOperationDetailsResponse> result){
        if(result != null && result.getData() != null) {
            return new Resource<>(result.getStatus(), result.getData());
        } else {
            return result != null ? new Resource<>(result.getStatus(), null, result.getError()) : null;
        }
    }
    private LiveData<Resource<AccountDetailsResponse>> buildAccountDetails(){
        return Transformations.switchMap(accountRequests, s -> loadAccountDetails(s));
    }
    private LiveData<Resource<AccountDetailsResponse>> loadAccountDetails(String s){
        return Transformations.map(repository.getAccountDetails(s),
                AccountOperationsViewModel::wrapAccountDetails);
    }
    /**
     * Same rule as wrapOperationDetails, applied to account details.
     */
    private static Resource<AccountDetailsResponse> wrapAccountDetails(
            Resource<AccountDetailsResponse> result){
        if(result != null && result.getData() != null) {
            return new Resource<>(result.getStatus(), result.getData());
        } else {
            return result != null ? new Resource<>(result.getStatus(), null, result.getError()) : null;
        }
    }

    // API FOR OBSERVERS--------------------------------------------------------------------
    void requestOperationsPage(OperationsRequest request){
        // setValue must be called on the main thread, and LiveData does not compare values, so
        // posting an equal request again still triggers a new load.
        pageRequests.setValue(request);
    }

    void requestOperationsByPair(String productId, Integer pair){
        // A new Pair is built on every call, so identical arguments still cause a reload.
        pairRequests.setValue(new Pair<>(productId, pair));
    }

    void requestOperationDetails(String operationId){
        detailsRequests.setValue(operationId);
    }

    void requestAccountDetails(String accountId){
        accountRequests.setValue(accountId);
    }

    LiveData<Resource<List<AccountHistoryItem>>> getOperationsByPage(){
        return operationsByPage;
    }

    LiveData<Resource<List<AccountHistoryItem>>> getOperationsByPair(){
        return operationsByPair;
    }

    LiveData<Resource<AccountsOperationDetailsResponse>> getOperationDetails(){
        return operationDetailsResult;
    }

    LiveData<Resource<AccountDetailsResponse>> getAccountDetails(){
        return accountDetailsResult;
    }
}
