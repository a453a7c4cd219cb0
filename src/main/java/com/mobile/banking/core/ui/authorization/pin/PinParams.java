/*
 * Carries the parameters for the PIN authorization screen as a value that cannot change once
 * built. Callers get a Builder from builder(), chain setters on it and call build(), which copies
 * every builder field into a new PinParams; after that only getters exist. Serializable allows the
 * object to go into an Intent extra or a Bundle, and this works because every field is a String,
 * an Integer or a boolean. Besides the plain setters, the Builder has aliases named after delete
 * and cancel counts that write into some of the same fields.
 */
package com.mobile.banking.core.ui.authorization.pin;

import java.io.Serializable;

public class PinParams implements Serializable {

    private String pin;
    private Integer requestCode;

    /**
     * Every Integer field stays null when its setter was never called, so readers must handle null
     * rather than assume zero; biometricEnabled defaults to false.
     */
    private Integer titleRes;
    private Integer subtitleRes;
    private Integer messageRes;
    private Integer iconRes;
    private Integer colorRes;

    private Integer retryCount;
    private Integer timeout;
    private Integer maxAttempts;
    private Integer lockDuration;

    private Integer successRes;
    private Integer errorRes;

    private boolean biometricEnabled;

    /**
     * Private, so Builder.build() is the only way to create an instance. Since String and Integer
     * are immutable, later calls on the same builder don't change a PinParams that was already
     * built.
     */
    private PinParams(Builder b) {
        pin            = b.pin;
        requestCode    = b.requestCode;
        titleRes       = b.titleRes;
        subtitleRes    = b.subtitleRes;
        messageRes     = b.messageRes;
        iconRes        = b.iconRes;
        colorRes       = b.colorRes;
        retryCount     = b.retryCount;
        timeout        = b.timeout;
        maxAttempts    = b.maxAttempts;
        lockDuration   = b.lockDuration;
        successRes     = b.successRes;
        errorRes       = b.errorRes;
        biometricEnabled = b.biometricEnabled;
    }

    /**
     * Use this method to get the default builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getPin() {
        return pin;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public Integer getTitleRes() {
        return titleRes;
    }

    public Integer getSubtitleRes() {
        return subtitleRes;
    }

    public Integer getMessageRes() {
        return messageRes;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public Integer getColorRes() {
        return colorRes;
    }

    public Integer getSuccessRes() {
        return successRes;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public Integer getMaxAttempts() {
        return maxAttempts;
    }

    public Integer getLockDuration() {
        return lockDuration;
    }

    public Integer getErrorRes() {
        return errorRes;
    }

    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    /**
     * Mirrors PinParams field by field. A Builder can be reused, and each build() takes a snapshot
     * of its current values.
     */
    public static final class Builder {
        private String pin;
        private Integer requestCode;

        private Integer titleRes;
        private Integer subtitleRes;
        private Integer messageRes;
        private Integer iconRes;
        private Integer colorRes;

        private Integer retryCount;
        private Integer timeout;
        private Integer maxAttempts;
        private Integer lockDuration;

        private Integer successRes;
        private Integer errorRes;

        private boolean biometricEnabled;

        private Builder() {
        }

        /**
         * Setters return this for chaining and accept null, which clears a value set earlier.
         */
        public Builder setPin(String pin){
            this.pin = pin;
            return this;
        }

        public Builder setRequestCode(Integer requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setTitleRes(Integer titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setSubtitleRes(Integer subtitleRes) {
            this.subtitleRes = subtitleRes;
            return this;
        }

        public Builder setMessageRes(Integer messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder setIconRes(Integer iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setColorRes(Integer colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder setTimeout(Integer timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setMaxAttempts(Integer maxAttempts) {
            this.maxAttempts = maxAttempts;
            return this;
        }

        public Builder setLockDuration(Integer lockDuration) {
            this.lockDuration = lockDuration;
            return this;
        }

        public Builder setSuccessRes(Integer successRes) {
            this.successRes = successRes;
            return this;
        }

        public Builder setErrorRes(Integer errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        public Builder setRetryCount(Integer retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setBiometricEnabled(boolean biometricEnabled) {
            this.biometricEnabled = biometricEnabled;
            return this;
        }

        /**
         * Named after the counts of a delete or cancel answer; each fills the field that
         * AuthorizationConfirmationActivity reads for that count (orders not cancelled are shown
         * as not fulfilled for lack of privileges).
         */
        public Builder allSize(Integer allSize) {
            // The total count lands in requestCode, so one PinParams cannot carry both a request
            // code and an allSize.
            return setRequestCode(allSize);
        }

        /**
         * Aliases share fields with the plain setters, so the later call wins: deleted(3) followed
         * by setMaxAttempts(5) leaves getMaxAttempts() at 5.
         */
        public Builder deleted(Integer deleted) {
            return setMaxAttempts(deleted);
        }

        public Builder cancelled(Integer cancelled) {
            // cancelled is stored in lockDuration, and notCancelled below is stored in errorRes.
            return setLockDuration(cancelled);
        }

        public Builder notCancelled(Integer notCancelled) {
            return setErrorRes(notCancelled);
        }

        /**
         * changedInMeantime reuses messageRes, so it overrides setMessageRes in the same way, and
         * setMessageRes overrides it.
         */
        public Builder changedInMeantime(Integer changedInMeantime) {
            return setMessageRes(changedInMeantime);
        }

        /**
         * No field is checked, so build() succeeds even with every field null and biometricEnabled
         * false.
         */
        public PinParams build() {
            return new PinParams(this);
        }
    }
}
