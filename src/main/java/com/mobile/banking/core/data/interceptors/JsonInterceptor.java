/*
 * OkHttp interceptor whose intercept hands the current request on unchanged through proceedRequest
 * and returns the downstream response as is.
 */
package com.mobile.banking.core.data.interceptors;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class JsonInterceptor implements Interceptor {

  private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

  /**
   * Injected base interceptor that carries the InterceptorConfig.
   */
  private BaseInterceptor baseInterceptor;

  @Inject
  public JsonInterceptor(BaseInterceptor baseInterceptor) {
    this.baseInterceptor = baseInterceptor;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    return proceedRequest(chain);
  }

  private Response proceedRequest(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();

    return chain.proceed(request);
  }
}
