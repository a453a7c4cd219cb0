/*
 * Builds the enrollment request body that Gson turns into JSON, using a step builder whose
 * interfaces force six required values to be set in a fixed order. newBuilder hands out a single
 * builder object typed as LoginStep, and each setter returns that same object typed as the next
 * step. As a result, build only becomes reachable after login, deviceModel, psid, pairingData,
 * appId and lang. attest and additionalIdentifiers are optional, may be set in any order or
 * repeated, and any value left unset stays null in the built request.
 */
package com.mobile.banking.core.data.model.servicesModel.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnrollmentRequest {

    @SerializedName("login")
    @Expose
    private String login;
    @SerializedName("deviceModel")
    @Expose
    private String deviceModel;
    @SerializedName("psid")
    @Expose
    private String psid;
    @SerializedName("pairingData")
    @Expose
    private String pairingData;
    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("attest")
    @Expose
    private String attest;

    /**
     * Optional list of extra device identifiers, stored as the same list object that was passed to
     * the builder, not a copy.
     */
    @SerializedName("additionalIdentifiers")
    @Expose
    private List<AdditionalIdentifier> additionalIdentifiers;

    /**
     * Only reachable through build, so every instance comes from a builder that has gone through
     * all required steps; the step types check the call order but not that the values are
     * non-null.
     */
    private EnrollmentRequest(EnrollmentRequestBuilder builder) {
        this.login = builder.login;
        this.deviceModel = builder.deviceModel;
        this.psid = builder.psid;
        this.pairingData = builder.pairingData;
        this.appId = builder.appId;
        this.lang = builder.lang;
        this.attest = builder.attest;
        this.additionalIdentifiers = builder.additionalIdentifiers;
    }

    /**
     * Implements every step interface at once, so each step method returns this and the whole
     * chain mutates one builder. The request copies the field values when it is built, so later
     * builder calls do not change a request that was already built.
     */
    public static final class EnrollmentRequestBuilder implements LoginStep, DeviceModelStep, PsidStep, PairingDataStep, AppIdStep, LangStep, OptionalStep {

        private String login;
        private String deviceModel;
        private String psid;
        private String pairingData;
        private String appId;
        private String lang;
        private String attest;
        private List<AdditionalIdentifier> additionalIdentifiers;

        private EnrollmentRequestBuilder() {
        }

        public static LoginStep newBuilder() {
            return new EnrollmentRequestBuilder();
        }

        @Override
        public DeviceModelStep login(String login) {
            this.login = login;
            return this;
        }

        @Override
        public PsidStep deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        @Override
        public PairingDataStep psid(String psid) {
            this.psid = psid;
            return this;
        }

        @Override
        public AppIdStep pairingData(String pairingData) {
            this.pairingData = pairingData;
            return this;
        }

        @Override
        public LangStep appId(String appId) {
            this.appId = appId;
            return this;
        }

        @Override
        public OptionalStep lang(String lang) {
            this.lang = lang;
            return this;
        }

        /**
         * Calling this again replaces the earlier value rather than adding to it; the same holds
         * for additionalIdentifiers.
         */
        @Override
        public OptionalStep attest(String attest) {
            this.attest = attest;
            return this;
        }

        @Override
        public OptionalStep additionalIdentifiers(List<AdditionalIdentifier> additionalIdentifiers) {
            this.additionalIdentifiers = additionalIdentifiers;
            return this;
        }

        @Override
        public EnrollmentRequest build() {
            return new EnrollmentRequest(this);
        }
    }

    public interface LoginStep {
        DeviceModelStep login(String login);
    }

    public interface DeviceModelStep {
        PsidStep deviceModel(String deviceModel);
    }

    public interface PsidStep {
        PairingDataStep psid(String psid);
    }

    public interface PairingDataStep {
        AppIdStep pairingData(String pairingData);
    }

    public interface AppIdStep {
        LangStep appId(String appId);
    }

    public interface LangStep {
        OptionalStep lang(String lang);
    }

    public interface OptionalStep {

        EnrollmentRequest build();

        OptionalStep attest(String attest);

        OptionalStep additionalIdentifiers(List<AdditionalIdentifier> additionalIdentifiers);
    }


    public static class AdditionalIdentifier {

        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("type")
        @Expose
        private String type;

        /**
         * Example: forImei("123") yields an identifier whose type is "IMEI" and whose value is
         * "123".
         */
        public static AdditionalIdentifier forImei(String value) {
            return new AdditionalIdentifier("IMEI", value);
        }

        /**
         * Takes the type first and the value second, the reverse of the order in which the fields
         * are declared.
         */
        public AdditionalIdentifier(String type, String value) {
            this.value = value;
            this.type = type;
        }
    }
}
