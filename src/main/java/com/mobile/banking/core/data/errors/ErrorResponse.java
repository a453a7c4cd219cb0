/*
 * Gson model for an error body shaped like {"error": {"code": ..., "model": {...}}}.
 * HttpException.fromResponse converts 422 and 420 error bodies into this class and keeps only the
 * inner ErrorDetail. Any key missing from the JSON leaves its field null, so an absent boxed count
 * reads as null, not zero.
 */
package com.mobile.banking.core.data.errors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

  @Expose
  @SerializedName("error")
  private ErrorDetail error;

  public ErrorDetail getError() {
    return error;
  }

  public static class ErrorDetail {

    @Expose
    @SerializedName("code")
    String code;

    @Expose
    @SerializedName("model")
    BulkSummary model;

    /**
     * Copied into HttpException as its errorMessage.
     */
    public String getCode() {
      return code;
    }

    public BulkSummary getModel() {
      return model;
    }
  }

  /**
   * Per-item counts and a message found under error.model; every getter here may return null.
   */
  public static class BulkSummary {
    @Expose
    @SerializedName("allSize")
    Integer allSize;

    @Expose
    @SerializedName("invalidSize")
    Integer invalidSize;

    @Expose
    @SerializedName("maxLimit")
    Integer maxLimit;

    @Expose
    @SerializedName("cutOffTimeSize")
    Integer cutOffTimeSize;

    @Expose
    @SerializedName("insufficientLimitSize")
    Integer insufficientLimitSize;

    @Expose
    @SerializedName("changedInMeantimeSize")
    Integer changedInMeantimeSize;

    @Expose
    @SerializedName("insufficientPrivilegesSize")
    Integer insufficientPrivilegesSize;

    @Expose
    @SerializedName("pendingApprovalSize")
    Integer pendingApprovalSize;

    /**
     * Returned by HttpException.getErrorText when it is neither null nor empty.
     */
    @Expose
    @SerializedName("message")
    String message;

    public Integer getInvalidSize() {
      return invalidSize;
    }

    public Integer getAllSize() {
      return allSize;
    }

    public Integer getMaxLimit() {
      return maxLimit;
    }

    public Integer getCutOffTimeSize() {
      return cutOffTimeSize;
    }

    public Integer getInsufficientLimitSize() {
      return insufficientLimitSize;
    }

    public Integer getChangedInMeantimeSize() {
      return changedInMeantimeSize;
    }

    public Integer getInsufficientPrivilegesSize() {
      return insufficientPrivilegesSize;
    }

    public Integer getPendingApprovalSize() {
      return pendingApprovalSize;
    }

    public String getMessage() {
      return message;
    }
  }

}
