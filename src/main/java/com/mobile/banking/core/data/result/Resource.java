/*
 * Pairs a result value with a ResourceStatus and an optional Throwable. The factories set a fixed
 * shape for each state: success carries data, error and noInternetConnection carry only a
 * throwable, and loading carries neither. The is-methods only compare the status.
 */
package com.mobile.banking.core.data.result;

import java.util.function.Function;

public class Resource<T> {

    private final ResourceStatus status;
    private final T data;
    private final Throwable error;


    /**
     * The error is always null here, whatever status is passed.
     */
    public Resource(ResourceStatus status, T data) {
        this.status = status;
        this.data = data;
        this.error = null;
    }

    public Resource(ResourceStatus status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(Throwable e) {
        return new Resource<>(ResourceStatus.ERROR, null, e);
    }

    public static <T> Resource<T> noInternetConnection(Throwable e) {
        return new Resource<>(ResourceStatus.NO_INTERNET_CONNECTION, null, e);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(ResourceStatus.LOADING, null, null);
    }

    public boolean isLoading() {
        return this.status == ResourceStatus.LOADING;
    }

    public boolean isSuccess() {
        return this.status == ResourceStatus.SUCCESS;
    }

    public boolean isError() {
        return this.status == ResourceStatus.ERROR;
    }

    public boolean isNoInternetConnection() {
        return this.status == ResourceStatus.NO_INTERNET_CONNECTION;
    }

    public ResourceStatus getStatus() {
        return status;
    }

    public Throwable getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    /**
     * Keeps the status and error and replaces only the data. The mapper runs even when data is
     * null, as in error or loading states, so it must accept null. For example, loading().map(s ->
     * s.length()) throws NullPointerException.
     */
    public <R> Resource<R> map(Function<T, R> mapper) {
        return new Resource<>(this.status, mapper.apply(this.data), this.error);
    }
}
