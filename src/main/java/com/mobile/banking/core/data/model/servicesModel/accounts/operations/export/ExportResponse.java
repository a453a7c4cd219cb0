/*
 * Gson model of an export reply: a file with a name, an id and an actions object that holds a
 * download flag. These classes are neither Parcelable nor Serializable and expose only getters, so
 * they are filled by deserialization and never by callers.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.export;

import com.google.gson.annotations.SerializedName;

public class ExportResponse {

    @SerializedName(value = "file")
    private ExportFile file;

    public ExportFile getFile() {
        return file;
    }

    @Override
    public String toString() {
        return
                "Response{" +
                        "file = '" + file + '\'' +
                        "}";
    }

    public static class ExportFile {

        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "id")
        private String id;
        /**
         * Null when the JSON has no actions key, so check it before calling getDownload.
         */
        @SerializedName(value = "actions")
        private ExportActions actions;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public ExportActions getActions() {
            return actions;
        }

        @Override
        public String toString() {
            return
                    "File{" +
                            ",name = '" + name + '\'' +
                            ",id = '" + id + '\'' +
                            ",actions = '" + actions + '\'' +
                            "}";
        }
    }

    public static class ExportActions {

        /**
         * As a primitive boolean, getDownload returns false when the object was built without this
         * key.
         */
        @SerializedName(value = "download")
        private boolean download;

        public boolean getDownload() {
            return download;
        }

        @Override
        public String toString() {
            return
                    "Actions{" +
                            "download = '" + download + '\'' +
                            "}";
        }
    }

}
