/*
 * Login reply read by Gson: a t2token, a first name, a nonce and a nested RedirectAction whose
 * executionUrls key is read as a list of strings. All fields are private and are read only through
 * getters; nothing in the class sets them.
 */
package com.mobile.banking.core.data.model.servicesModel.session.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

    @Expose
    @SerializedName("t2token")
    private String t2token;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("redirectAction")
    private RedirectAction redirectAction;

    @Expose
    @SerializedName("nonce")
    private String nonce;

    /**
     * Static, so it can be created without an outer LoginResponse; executionUrls is null when the
     * key is absent.
     */
    public static class RedirectAction {

        @Expose
        @SerializedName("executionUrls")
        private List<String> executionUrls;

        public List<String> getExecutionUrls() {
            return executionUrls;
        }
    }

    public String getT2token() {
        return t2token;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getNonce() {
        return nonce;
    }

    public RedirectAction getRedirectAction() {
        return redirectAction;
    }
}
