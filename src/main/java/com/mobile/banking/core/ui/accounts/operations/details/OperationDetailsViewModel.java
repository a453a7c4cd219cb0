package com.mobile.banking.core.ui.accounts.operations.details;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.a.a.c.a_2;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;
import androidx.lifecycle.v;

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
 * Disables the lint check for keeping a Context in a field of this class.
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

    private final p<OperationSummary> operationDetails;
    private final p<CompanyData> companyData;
    private final p<List<AccountOperation>> accountOperations;
    private final p<String> operationIdTrigger;
    private final LiveData<Resource<AccountsOperationDetailsResponse>> detailsResult;

    /**
     * Set only by populate. exportOperationDetails sends whatever populate last stored.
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
        operationDetails = new p<>();
        companyData = new p<>();
        accountOperations = new p<>();
        operationIdTrigger = new p<>();
        // This must come after operationIdTrigger is assigned, because createDetailsResult reads
        // that field.
        detailsResult = createDetailsResult();
    }

    public p<OperationSummary> getOperationDetails() {
        return operationDetails;
    }

    public p<CompanyData> getCompanyData() {
        return companyData;
    }

    public p<List<AccountOperation>> getAccountOperations() {
        return accountOperations;
    }

    public p<String> getOperationIdTrigger() {
        return operationIdTrigger;
    }

    public LiveData<Resource<AccountsOperationDetailsResponse>> getDetailsResult() {
        return detailsResult;
    }

    /**
     * Publishes the summary first, then the company data and sub-operations, then the id and
     * export documents. A null amount throws before any LiveData is updated.
     */
    public void populate(@NonNull final AccountsOperationDetailsResponse operationDetails) {
        String name = operationDetails.getName();
        // A missing name falls back to the generic mass-operation title from resources.
        name = name != null ? name : context.getString(R.string.account_mass_operation_name);
        String amount = formatterUtils.formatCurrency(operationDetails.getAmount(),
                operationDetails.getCurrency());
        if (amount == null) {
            throw new NullPointerException();
        }
        // The count is formatted with String.format into the localized template.
        String subOperationsCount = String.format(context.getString(R.string.account_mass_operation_operation_count),
                operationDetails.getSubOperationsCount());
        String date = formatterUtils.normalizeDate(operationDetails.getDate());

        this.operationDetails.a(new OperationSummary(
                name,
                amount,
                operationDetails.getCurrency(),
                operationDetails.getDescription(),
                subOperationsCount,
                date));

        // Only an explicit TRUE counts. When it is null or false, companyData and
        // accountOperations keep their previous values.
        if (Boolean.TRUE.equals(operationDetails.getActions().getViewDetails())) {
            this.companyData.a(new CompanyData(operationDetails.getCompany().getName(), accountNoFormatterUtils.format(operationDetails.getCompany().getAccountNumber())));
            this.accountOperations.a(operationDetails.getSubOperations() != null ? b.a.b_2.b(operationDetails.getSubOperations()) : null);
        }
        this.operationId = operationDetails.getId();
         // This feeds getShareButtonVisibility, which must run before exporting so that
         // documentType is set.
         setExportDocuments(operationDetails.getExportDocuments());
    }

    //Actually fetching data starts from here

    @NonNull
    private LiveData<Resource<AccountsOperationDetailsResponse>> createDetailsResult() {
        return v.b(operationIdTrigger, new a_2<String, LiveData<Resource<AccountsOperationDetailsResponse>>>() {
            @Override
            public LiveData<Resource<AccountsOperationDetailsResponse>> apply(final String operationId) {
                return v.a(accountOperationsRepository.getAccountDetailsResponse(operationId), new a_2<Resource<AccountsOperationDetailsResponse>, Resource<AccountsOperationDetailsResponse>>() {
                    @Override
                    public Resource<AccountsOperationDetailsResponse> apply(final Resource<AccountsOperationDetailsResponse> input) {
                        // Copies status, data and error into a new Resource, so observers receive
                        // a separate object. A null input stays null.
                        return input == null ? null : new Resource<>(input.getStatus(), input.getData(), input.getError());
                    }
                });
            }
        });
    }

    /**
     * Uses the id from the last populate and the document type from the last
     * getShareButtonVisibility call.
     */
    public LiveData<Resource<ExportResponse>> exportOperationDetails() {
      return exportDocument(operationId);
    }
}
