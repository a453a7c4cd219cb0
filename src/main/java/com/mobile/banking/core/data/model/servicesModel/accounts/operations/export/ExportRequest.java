/*
 * Collects the parameters of an export through setters only, with the @SerializedName keys giving
 * the JSON names selection, skipInvalid, documentType and fileFormat. Both classes implement
 * Serializable, so a filled request can also go through Java serialization.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.export;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExportRequest implements Serializable {

    @SerializedName(value = "selection")
    private Selection selection;
    /**
     * As a primitive, this stays false unless setSkipInvalid is called.
     */
    @SerializedName(value = "skipInvalid")
    private boolean skipInvalid;
    @SerializedName(value = "documentType")
    private String documentType;
    @SerializedName(value = "fileFormat")
    private String fileFormat;

    public void setSelection(Selection selection) {
        this.selection = selection;
    }

    public void setSkipInvalid(boolean skipInvalid) {
        this.skipInvalid = skipInvalid;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    @Override
    public String toString() {
        return
                "Response{" +
                        ",selection = '" + selection + '\'' +
                        ",skipInvalid = '" + skipInvalid + '\'' +
                        ",documentType = '" + documentType + '\'' +
                        ",fileFormat = '" + fileFormat + '\'' +
                        "}";
    }

    public static class Selection implements Serializable {
        @SerializedName(value = "included")
        private List<String> included;

        public void setIncluded(List<String> included) {
            this.included = included;
        }

        @Override
        public String toString() {
            return
                    "Selection{" +
                            ",included = '" + included + '\'' +
                            "}";
        }

    }

}
