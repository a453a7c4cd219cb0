/*
 * Turns a mass-operation details response into display values, and loads those details when an
 * operation id is posted. Setting operationIdTrigger starts a repository fetch whose results
 * appear on detailsResult. The caller passes the response to populate, which fills
 * operationDetails and records the id and export options used by the inherited export code. When
 * the server allows viewing details, populate also fills companyData and accountOperations.
 * exportOperationDetails therefore depends on populate having run first.
 */
package com.mobile.banking.core.ui.accounts.operations.details;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.repository.AccountOperationsRepository;
import com.mobile.banking.core.data.repository.AccountRepository;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse.AccountOperation;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.data.StringConverter;

import java.util.List;

import javax.inject.Inject;

/**
 * Silences the lint check about a view model holding a Context in a field.
 */
@SuppressLint("StaticFieldLeak")
public final class OperationDetailsViewModel extends OperationDetailsExportViewModel {

    @NonNull
    private final Context context;
    @NonNull
    private final AccountRepository accountOperationsRepository;
    @NonNull
    private final ValueFormatter formatterUtils;
    @NonNull
    private final StringConverter accountNoFormatterUtils;

    /**
     * operationDetails, companyData and accountOperations are written only by populate; views read
     * them through the getters.
     */
    private final MutableLiveData<OperationSummary> operationDetails;
    private final MutableLiveData<CompanyData> companyData;
    private final MutableLiveData<List<AccountOperation>> accountOperations;
    /**
     * Posting an id here starts a fetch. detailsResult follows only the latest id, so results for
     * an earlier id stop being delivered.
     */
    private final MutableLiveData<String> operationIdTrigger;
    private final LiveData<Resource<AccountsOperationDetailsResponse>> detailsResult;

    /**
     * Null until populate runs. exportOperationDetails reads it.
     */
    public String operationId;
    @Inject
    public OperationDetailsViewModel(@NonNull AccountOperationsRepository exportsRepository,
                              @NonNull Context context,
                              @NonNull AccountRepository accountOperationsRepository,
                              @NonNull ValueFormatter formatterUtils,
                              @NonNull StringConverter accountNoFormatterUtils
    ) {
        super(exportsRepository);
        this.context = context;
        this.accountOperationsRepository = accountOperationsRepository;
        this.formatterUtils = formatterUtils;
        this.accountNoFormatterUtils = accountNoFormatterUtils;
        operationDetails = new MutableLiveData<>();
        companyData = new MutableLiveData<>();
        accountOperations = new MutableLiveData<>();
        operationIdTrigger = new MutableLiveData<>();
        // Must be built after operationIdTrigger exists, because createDetailsResult uses that
        // field as its switchMap source.
        detailsResult = createDetailsResult();
    }

    public MutableLiveData<OperationSummary> getOperationDetails() {
        return operationDetails;
    }

    public MutableLiveData<CompanyData> getCompanyData() {
        return companyData;
    }

    public MutableLiveData<List<AccountOperation>> getAccountOperations() {
        return accountOperations;
    }

    public MutableLiveData<String> getOperationIdTrigger() {
        return operationIdTrigger;
    }

    public LiveData<Resource<AccountsOperationDetailsResponse>> getDetailsResult() {
        return detailsResult;
    }

    public void populate(@NonNull final AccountsOperationDetailsResponse operationDetails) {
        String name = operationDetails.getName();
        // A null name falls back to the localized mass-operation label.
        name = name != null ? name : context.getString(R.string.account_mass_operation_name);
        String amount = formatterUtils.formatCurrency(operationDetails.getAmount(),
                operationDetails.getCurrency());
        // A null formatted amount ends populate with a NullPointerException before any LiveData is
        // updated.
        if (amount == null) {
            throw new NullPointerException();
        }
        // String.format places the sub-operation count into the localized pattern taken from
        // resources.
        String subOperationsCount = String.format(context.getString(R.string.account_mass_operation_operation_count),
                operationDetails.getSubOperationsCount());
        String date = formatterUtils.normalizeDate(operationDetails.getDate());

        this.operationDetails.setValue(new OperationSummary(
                name,
                amount,
                operationDetails.getCurrency(),
                operationDetails.getDescription(),
                subOperationsCount,
                date));

        // Boolean.TRUE.equals treats a null viewDetails like false. In that case companyData and
        // accountOperations keep their previous values.
        if (Boolean.TRUE.equals(operationDetails.getActions().getViewDetails())) {
            this.companyData.setValue(new CompanyData(operationDetails.getCompany().getName(), accountNoFormatterUtils.format(operationDetails.getCompany().getAccountNumber())));
            // The sub-operations array is copied into a List; a null array posts null.
            this.accountOperations.setValue(operationDetails.getSubOperations() != null ? kotlin.collections.ArraysKt.toList(operationDetails.getSubOperations()) : null);
        }
        this.operationId = operationDetails.getId();
         // Hands the export options to the inherited code, which uses them for the share-button
         // check and the export request.
         setExportDocuments(operationDetails.getExportDocuments());
    }

    //Actually fetching data starts from here

    @NonNull
    private LiveData<Resource<AccountsOperationDetailsResponse>> createDetailsResult() {
        // switchMap calls the repository for each new trigger value and forwards emissions only
        // from the newest source.
        return Transformations.switchMap(operationIdTrigger, new Function<String, LiveData<Resource<AccountsOperationDetailsResponse>>>() {
            @Override
            public LiveData<Resource<AccountsOperationDetailsResponse>> apply(final String operationId) {
                return Transformations.map(accountOperationsRepository.getAccountDetailsResponse(operationId), new Function<Resource<AccountsOperationDetailsResponse>, Resource<AccountsOperationDetailsResponse>>() {
                    @Override
                    public Resource<AccountsOperationDetailsResponse> apply(final Resource<AccountsOperationDetailsResponse> input) {
                        // Copies status, data and error into a new Resource, so observers never
                        // receive the repository's own instance; a null input stays null.
                        return input == null ? null : new Resource<>(input.getStatus(), input.getData(), input.getError());
                    }
                });
            }
        });
    }

    public LiveData<Resource<ExportResponse>> exportOperationDetails() {
      // Uses the id stored by populate; before populate runs, it passes null.
      return exportDocument(operationId);
    }
}
