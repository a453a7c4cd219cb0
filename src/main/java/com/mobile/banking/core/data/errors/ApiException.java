package com.mobile.banking.core.data.errors;

/**
 * Unchecked, so it can pass through lambdas and callbacks without being declared.
 */
public class ApiException extends RuntimeException {

  /**
   * Creates a new instance of this exception.
   *
   * @param cause the cause.
   */
  public ApiException(Throwable cause) {
    super(cause);
  }

  /**
   * Creates a new instance of this exception with the given message.
   *
   * @param message the message.
   */
  public ApiException(String message) {
    super(message);
  }

}
