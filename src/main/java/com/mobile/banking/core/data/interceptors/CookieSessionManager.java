/*
 * BaseInterceptor subclass that only passes its InterceptorConfig upward.
 */
package com.mobile.banking.core.data.interceptors;

import javax.inject.Singleton;

@Singleton
public class CookieSessionManager extends BaseInterceptor {

  public CookieSessionManager(InterceptorConfig config) {
    super(config);
  }
}
