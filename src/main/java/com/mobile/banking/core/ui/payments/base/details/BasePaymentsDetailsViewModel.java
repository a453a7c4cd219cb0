/*
 * Holds the export options of one payment, decides from them whether PDF sharing is offered, and
 * builds the request that exports the payment as a PDF. setExportDocuments stores the options, and
 * shouldShowShareButton scans them and remembers a document type code. loadOperationDetails puts
 * that code into an ExportRequest sent through OrderDataRepository, while downloadDocument fetches
 * a file by URL. shouldShowShareButton has to run before loadOperationDetails because the request
 * reads the remembered code.
 */
package com.mobile.banking.core.ui.payments.base.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.DocumentTypesItem;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.ExportDocuments;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.FormatsItem;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportRequest;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportResponse;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;
import okhttp3.ResponseBody;

public class BasePaymentsDetailsViewModel extends ErrorAggregatingViewModel {

    private final OrderDataRepository repository;

    private final MutableLiveData<ExportDocuments> exportDocumentsLiveData =
            new MutableLiveData<>();

    /**
     * Set only inside shouldShowShareButton and read only by buildExportRequest.
     */
    private String selectedDocumentType;

    @Inject
    BasePaymentsDetailsViewModel(OrderDataRepository repository) {
        // The same repository is handed to the error-aggregating superclass and kept here for the
        // export and download calls.
        super(repository);
        this.repository = repository;
    }

    void setExportDocuments(ExportDocuments exportDocuments) {
        exportDocumentsLiveData.setValue(exportDocuments);
    }

    /**
     * Returns a new LiveData on each call that already holds its final value and does not follow
     * later setExportDocuments calls; for example, a PDF format with type A disabled and B enabled
     * gives true and remembers B, while having no PDF format leaves false.
     */
    LiveData<Boolean> shouldShowShareButton() {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        result.setValue(false);

        if (exportDocumentsLiveData.getValue() != null) {

            for (FormatsItem formatsItem : exportDocumentsLiveData.getValue().getFormats()) {
                if (formatsItem.getFileFormat().getCode().equals("PDF")) {
                    for (DocumentTypesItem docType : formatsItem.getDocumentTypes())
                        if (docType.getEnabled()) {
                            selectedDocumentType = docType.getCode();
                            result.setValue(true);
                            // break leaves only the inner loop, so a later PDF format that has an
                            // enabled type overwrites the remembered code.
                            break;
                        }
                }
            }
        }

        Timber.d("display share Buttton: %s", result.getValue());

        return result;
    }

    /**
     * productId is used as the one operation id selected in the export request.
     */
    LiveData<Resource<ExportResponse>> loadOperationDetails(String productId) {
        ExportRequest exportRequest =
                buildExportRequest(productId);
        return repository.getAccountOperations(exportRequest);
    }

    private ExportRequest buildExportRequest(String operationId) {
        ExportRequest exportRequest =
                new ExportRequest();

        // The format is always PDF, matching the only format shouldShowShareButton looks for.
        exportRequest.setFileFormat("PDF");
        exportRequest.setDocumentType(!selectedDocumentType.isEmpty() ? selectedDocumentType : "");

        ExportRequest.Selection selection =
                new ExportRequest.Selection();

        // Exactly one operation id is selected and skipInvalid is off, so only that operation is
        // exported.
        ArrayList<String> operations = new ArrayList<>();
        operations.add(operationId);
        selection.setIncluded(operations);
        exportRequest.setSelection(selection);
        exportRequest.setSkipInvalid(false);

        return exportRequest;
    }

    /**
     * Passes the URL straight to the repository; the body comes back wrapped in a Resource.
     */
    LiveData<Resource<ResponseBody>> downloadDocument(String documentUrl) {
        return repository.getDocument(documentUrl);
    }
}
