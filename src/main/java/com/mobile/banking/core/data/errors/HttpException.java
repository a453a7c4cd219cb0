/*
 * Unchecked exception describing a failed API call, created only through the private Builder by
 * four static factories that ErrorHandlingCallAdapterFactory calls. kind tells the cases apart: 0
 * for IO failures and status 505, 1 for other HTTP error responses, and 2 for any other throwable.
 * Only kind 1 carries a URL and raw response. Status-based instances also read the tracking_id
 * cookie with a new SetCookieParser.
 */
package com.mobile.banking.core.data.errors;

import com.mobile.banking.core.data.interceptors.SetCookieParser;
import com.mobile.banking.core.util.ValueUtils;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;

public class HttpException extends RuntimeException {

  private final String url;
  private final Response response;
  /**
   * Stays 0 for IO failures and unknown throwables, which never set it.
   */
  private final int code;
  private final String errorMessage;
  private final int kind;
  private final ErrorResponse.ErrorDetail errorModel;
  private final String trackingId;

  /**
   * The message is the status line, such as "404 Not Found". Only 422 and 420 bodies are parsed:
   * errorMessage becomes the error code found there, or "" if parsing gave no ErrorDetail. Every
   * other status leaves errorMessage and errorModel null.
   */
  static HttpException fromResponse(retrofit2.HttpException throwable, Retrofit retrofit) {
    final Response response = throwable.response();
    final String url = response.raw().request().url().toString();
    final String status = response.code() + " " + response.message();
    ErrorResponse.ErrorDetail errorModel = null;
    final String errorMessage;
    if (response.code() == 422 || response.code() == 420) {
      errorModel = parseErrorModel(response, retrofit);
      errorMessage = errorModel != null ? errorModel.getCode() : "";
    } else {
      errorMessage = null;
    }

    return builder()
        .setMessage(status)
        .setCause(throwable)
        .setUrl(url)
        .setResponse(response)
        .setKind(1)
        .setCode(response.code())
        .setErrorMessage(errorMessage)
        .setErrorModel(errorModel)
        .setTrackingId(new SetCookieParser().parseCookie(response.raw(), "tracking_id"))
        .build();
  }

  static HttpException fromIoException(IOException throwable) {
    return builder().setMessage(throwable.getMessage()).setKind(0).setCause(throwable).build();
  }

  /**
   * Used for status 505. Wraps the original in a new IOException so the cause reads as a network
   * failure, while still keeping the code and the tracking_id cookie.
   */
  static HttpException fromHttpException(retrofit2.HttpException throwable) {
    final Response<?> response = throwable.response();
    return builder()
        .setMessage(throwable.getMessage())
        .setKind(0)
        .setCode(response.code())
        .setTrackingId(new SetCookieParser().parseCookie(response.raw(), "tracking_id"))
        .setCause(new IOException(throwable))
        .build();
  }

  /**
   * Leaves code at 0 and the URL, response and error model null.
   */
  static HttpException fromThrowable(Throwable throwable) {
    return builder().setMessage(throwable.getMessage()).setKind(2).setCause(throwable).build();
  }

  private static HttpException.Builder builder() {
    return new Builder();
  }

  private static final class Builder {
    private String message;
    private Throwable cause;
    private String url;
    private Response response;
    private int code;
    private String errorMessage;
    private int kind;
    private ErrorResponse.ErrorDetail errorModel;
    private String trackingId;

    HttpException.Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    HttpException.Builder setCause(Throwable cause) {
      this.cause = cause;
      return this;
    }

    HttpException.Builder setUrl(String url) {
      this.url = url;
      return this;
    }

    HttpException.Builder setResponse(Response response) {
      this.response = response;
      return this;
    }

    HttpException.Builder setCode(int code) {
      this.code = code;
      return this;
    }

    HttpException.Builder setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }

    HttpException.Builder setKind(int kind) {
      this.kind = kind;
      return this;
    }

    HttpException.Builder setErrorModel(ErrorResponse.ErrorDetail errorModel) {
      this.errorModel = errorModel;
      return this;
    }

    HttpException.Builder setTrackingId(String trackingId) {
      this.trackingId = trackingId;
      return this;
    }

    HttpException build() {
      return new HttpException(this);
    }
  }

  /**
   * Message and cause go to RuntimeException. Everything else is copied as set, and unset fields
   * stay null or 0.
   */
  private HttpException(HttpException.Builder builder) {
    super(builder.message, builder.cause);
    this.url = builder.url;
    this.response = builder.response;
    this.code = builder.code;
    this.errorMessage = builder.errorMessage;
    this.kind = builder.kind;
    this.errorModel = builder.errorModel;
    this.trackingId = builder.trackingId;
  }

  public String getUrl() {
    return url;
  }

  public Response getResponse() {
    return response;
  }

  public int getCode() {
    return code;
  }

  /**
   * Never returns null: a missing message, as for statuses other than 422 and 420, reads as "".
   */
  public String getErrorMessage() {
    return errorMessage == null ? "" : errorMessage;
  }

  public ErrorResponse.ErrorDetail getErrorModel() {
    return errorModel;
  }

  /**
   * Expects errorModel to be set, which only parsed 422 or 420 bodies provide. Returns the nested
   * model message, or null when the model or its message is null or empty.
   */
  public String getErrorText() {
    if (errorModel.getModel() != null && !ValueUtils.isNullOrEmpty(errorModel.getModel().getMessage())) {
      return errorModel.getModel().getMessage();
    }
    return null;
  }

  public int getKind() {
    return kind;
  }

  public String getTrackingId() {
    return trackingId;
  }

  /**
   * An IOException during conversion becomes a null result.
   */
  private static ErrorResponse.ErrorDetail parseErrorModel(Response response, Retrofit retrofit) {
    ErrorResponse errorBody;
    try {
      errorBody = parseErrorBody(response, retrofit);
    } catch (IOException e) {
      return null;
    }
    return errorBody.getError();
  }

  /**
   * Returns null when there is no response or response.errorBody() is null.
   */
  private static ErrorResponse parseErrorBody(Response response, Retrofit retrofit) throws IOException {
    ErrorResponse errorResponse = null;
    if (response != null && response.errorBody() != null) {
      // Uses whichever converter the Retrofit instance has for ErrorResponse, so the body is read
      // with the same JSON setup as normal responses.
      errorResponse = (ErrorResponse) retrofit
          .responseBodyConverter(ErrorResponse.class, new Annotation[0])
          .convert(response.errorBody());
    }
    return errorResponse;
  }

}
