/*
 * Decides whether an operation can be shared as a PDF, and builds and sends the export and
 * download requests through the operations repository. setExportDocuments stores the server's
 * export options. getShareButtonVisibility scans them and, as a side effect, records the PDF
 * document type that buildExportRequest later places in the request. It must therefore run before
 * exportDocument, or the request carries an empty type.
 */
package com.mobile.banking.core.ui.accounts.operations.details;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.repository.AccountOperationsRepository;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.DocumentTypesItem;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.ExportDocuments;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.FormatsItem;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportRequest;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class OperationDetailsExportViewModel extends ErrorAggregatingViewModel {

    private final AccountOperationsRepository exportsRepository;
    /**
     * Holds the options last passed to setExportDocuments. It is empty until then, and the share
     * button stays hidden while it is empty.
     */
    private MutableLiveData<ExportDocuments> exportDocuments = new MutableLiveData<>();
    /**
     * Written only by getShareButtonVisibility. It stays null when no enabled PDF type exists.
     */
    private String documentType;

    @Inject
    OperationDetailsExportViewModel(AccountOperationsRepository exportsRepository) {
        super(exportsRepository);
        this.exportsRepository = exportsRepository;
    }

    void setExportDocuments(ExportDocuments exportDocuments) {
        this.exportDocuments.setValue(exportDocuments);
    }

    /**
     * Returns a new LiveData on each call, already holding its final value; it does not follow
     * later changes to the options. For example, a PDF format whose types are A (disabled) and B
     * (enabled) gives true and sets documentType to "B".
     */
    LiveData<Boolean> getShareButtonVisibility() {
        MutableLiveData<Boolean> shareButtonVisibility = new MutableLiveData<>();
        shareButtonVisibility.setValue(false);
        if (exportDocuments.getValue() != null)
            for (FormatsItem formatsItem : exportDocuments.getValue().getFormats()) {
                if (formatsItem.getFileFormat().getCode().equals("PDF")) {
                    for (DocumentTypesItem documentTypesItem : formatsItem.getDocumentTypes()) {
                        if (documentTypesItem.getEnabled()) {
                            documentType = documentTypesItem.getCode();
                            shareButtonVisibility.setValue(true);
                            // Leaves only the inner loop, so a later PDF format that has an
                            // enabled type replaces documentType; the last match wins.
                            break;
                        }
                    }
                }
            }
        timber.log.Timber.d("display share Buttton: %s", shareButtonVisibility.getValue());
        return shareButtonVisibility;
    }

    @NonNull
    LiveData<Resource<ExportResponse>> exportDocument(@NonNull String accountOperationId) {
        return exportsRepository.getAccountOperations(buildExportRequest(accountOperationId));
    }

    @NonNull
    private ExportRequest buildExportRequest(@NonNull String accountOperationId) {
        ExportRequest exportRequest = new ExportRequest();
        exportRequest.setFileFormat("PDF");
        // Falls back to "" when no type was found, so this field of the request is never null.
        exportRequest.setDocumentType(documentType != null && !documentType.isEmpty() ? documentType : "");
        ExportRequest.Selection selection = new ExportRequest.Selection();
        ArrayList<String> included = new ArrayList<>();
        // The selection contains only this one operation id.
        included.add(accountOperationId);
        selection.setIncluded(included);
        exportRequest.setSelection(selection);
        exportRequest.setSkipInvalid(false);
        return exportRequest;
    }

    @NonNull
    LiveData<Resource<ResponseBody>> downloadDocument(@NonNull String attachmentId) {
        // The attachment id goes straight to the repository; no request object is built here.
        return exportsRepository.getOperationsByAccount(attachmentId);

    }
}
