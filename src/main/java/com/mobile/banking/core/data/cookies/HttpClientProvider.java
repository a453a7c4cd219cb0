/*
 * Assembles the OkHttpClient used for the REST calls from five injected interceptors, one
 * 70-second timeout policy and a cookie jar backed by SessionCookieManager. The constructor only
 * stores its collaborators. buildHttpClient makes a new client on each call, and ServiceBuilder
 * calls it once in its own constructor, then shares that client across every service it builds.
 */
package com.mobile.banking.core.data.cookies;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.interceptors.DateSyncInterceptor;
import com.mobile.banking.core.data.interceptors.JsonInterceptor;
import com.mobile.banking.core.data.interceptors.MobileVersionInterceptor;
import com.mobile.banking.core.data.interceptors.UserAgentInterceptor;
import com.mobile.banking.core.data.interceptors.XsrfInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public class HttpClientProvider {
    private DateSyncInterceptor sessionInterceptor;
    private JsonInterceptor headersInterceptor;
    private MobileVersionInterceptor errorInterceptor;
    private UserAgentInterceptor userAgentInterceptor;
    private XsrfInterceptor loggingInterceptor;
    private SessionCookieManager cacheProvider;
    protected AppConfig buildConfig;

    @Inject
    public HttpClientProvider(DateSyncInterceptor sessionInterceptor,
                              JsonInterceptor headersInterceptor,
                              MobileVersionInterceptor errorInterceptor,
                              AppConfig buildConfig,
                              SessionCookieManager cacheProvider,
                              UserAgentInterceptor userAgentInterceptor,
                              XsrfInterceptor loggingInterceptor) {
        this.sessionInterceptor = sessionInterceptor;
        this.headersInterceptor = headersInterceptor;
        this.errorInterceptor = errorInterceptor;
        this.buildConfig = buildConfig;
        this.cacheProvider = cacheProvider;
        this.userAgentInterceptor = userAgentInterceptor;
        this.loggingInterceptor = loggingInterceptor;
    }

    public OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so the date-sync
        // interceptor sees each request first and the user-agent interceptor last. Responses pass
        // back through them in reverse, so reordering these lines changes both paths.
        builder.addInterceptor(sessionInterceptor);
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(headersInterceptor);
        builder.addInterceptor(errorInterceptor);
        builder.addInterceptor(userAgentInterceptor);
        // Connect, read and write each get a 70-second limit, and a stalled call fails with an
        // IOException once it passes.
        builder.connectTimeout(70L, TimeUnit.SECONDS);
        builder.readTimeout(70L, TimeUnit.SECONDS);
        builder.writeTimeout(70L, TimeUnit.SECONDS);
        // Wraps the java.net cookie handler from SessionCookieManager, so cookies the server sets
        // are stored there and sent again on later requests from this client.
        JavaNetCookieJar manager = new JavaNetCookieJar(cacheProvider.getCookieJar());
        builder.cookieJar(manager);
        return builder.build();
    }
}
