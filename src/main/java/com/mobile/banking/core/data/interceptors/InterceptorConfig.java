/*
 * Injected singleton holding the application Context and AppConfig handed to BaseInterceptor
 * subclasses.
 */
package com.mobile.banking.core.data.interceptors;

import android.content.Context;

import com.mobile.banking.core.config.AppConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InterceptorConfig {

  private Context context;
  private AppConfig appConfig;

  @Inject
  public InterceptorConfig(Context context, AppConfig appConfig) {
    this.context = context;
    this.appConfig = appConfig;
  }
}
