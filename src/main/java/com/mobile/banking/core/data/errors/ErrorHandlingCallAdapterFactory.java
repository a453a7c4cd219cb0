/*
 * Wraps Retrofit's RxJava2 call adapter so that every error from a returned Single is replaced by
 * this package's HttpException. get pairs each delegate adapter with the Retrofit instance, and
 * adapt captures the caller's stack trace and attaches an error handler. mapThrowable then sorts
 * each failure into an HTTP response, an IO failure or anything else. HTTP failures are logged
 * through logNetworkError and all others through logError.
 */
package com.mobile.banking.core.data.errors;

import io.reactivex.Single;

import com.mobile.banking.core.util.base.CrashlyticsLogger;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A CallAdapter.Factory which wraps HTTP and connection problems into app-specific exceptions
 * of type {@link HttpException}. It wraps the underlying transformed Object (like,
 * for example) an Observable with error handling.
 */
public class ErrorHandlingCallAdapterFactory extends retrofit2.CallAdapter.Factory {

    private final RxJava2CallAdapterFactory platform;

    private ErrorHandlingCallAdapterFactory() {
        platform = RxJava2CallAdapterFactory.create();
    }

    public static retrofit2.CallAdapter.Factory create() {
        return new ErrorHandlingCallAdapterFactory();
    }

    @Override
    public retrofit2.CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ErrorHandlingCallAdapter(retrofit, platform.get(type, annotations, retrofit));
    }

    private static class ErrorHandlingCallAdapter implements retrofit2.CallAdapter {

        private final Retrofit retrofit;
        private final retrofit2.CallAdapter<?, ?> delegate;

        public ErrorHandlingCallAdapter(Retrofit retrofit, retrofit2.CallAdapter<?, ?> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Object adapt(retrofit2.Call call) {
            return adaptSingle(call);
        }

        public Single<?> adaptSingle(retrofit2.Call call) {
            // Captured when the service method is invoked, on the caller's thread. The mapped
            // error can then show where the call was made rather than the thread that ran the
            // request.
            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // The delegate's result is cast to Single, so only service methods that return Single
            // are supported here.
            final Single upstream = (Single) delegate.adapt(call);
            return upstream.onErrorResumeNext(error -> wrapError(stackTrace, error));
        }

        @SuppressWarnings("unchecked")
        private Object wrapError(StackTraceElement[] stackTrace, Object error) throws Exception {
            return Single.error(mapThrowable((Throwable)error, stackTrace));
        }

        private HttpException mapThrowable(Throwable throwable, StackTraceElement[] stackTrace) {
            // Replaces the throwable's own trace with the captured one before it becomes the cause
            // of the new exception.
            throwable.setStackTrace(trimStackTrace(stackTrace));
            if (throwable instanceof retrofit2.HttpException) {
                return mapHttpException((retrofit2.HttpException)throwable);
            }
            CrashlyticsLogger.logError(throwable);
            /* A network error happened */
            if (throwable instanceof IOException) {
                return HttpException.fromIoException((IOException)throwable);
            }
            /* We don't know what happened. We need to simply convert to an unknown error */
            return HttpException.fromThrowable(throwable);
        }

        private StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
            // Drops the first 8 captured frames. copyOfRange throws IllegalArgumentException when
            // fewer than 8 are present, and exactly 8 frames give an empty trace.
            return Arrays.copyOfRange(stackTrace, 8, stackTrace.length);
        }

        private HttpException mapHttpException(retrofit2.HttpException throwable) {
            // Status 505 becomes a kind 0, connection-style error with no URL, response or error
            // body. Every other status is built from the full response using Retrofit's
            // converters.
            if (throwable.code() == 505) {
                HttpException httpException = HttpException.fromHttpException(throwable);
                CrashlyticsLogger.logNetworkError(httpException);
                return httpException;
            } else {
                HttpException httpException = HttpException.fromResponse(throwable, retrofit);
                CrashlyticsLogger.logNetworkError(httpException);
                /* A valid response was received from the server so we got server info messages */
                return httpException;
            }
        }
    }
}
