/*
 * Base type that only holds an InterceptorConfig for subclasses.
 */
package com.mobile.banking.core.data.interceptors;

public abstract class BaseInterceptor {

  protected InterceptorConfig config;

  protected BaseInterceptor(InterceptorConfig config) {
    this.config = config;
  }
}
