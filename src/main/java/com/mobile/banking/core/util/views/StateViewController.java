/*
 * Renders a Resource in one of two ways. It can switch up to four state views (loading, content,
 * empty, error), or it can route the result to the hosting BaseActivity's loading, snackbar and
 * error handlers. render drives the views and calls onResourceComplete after each finished result.
 * renderActivity and renderNullable ignore the views and pass successful data to onContentChanged.
 * Only the five-argument constructor fills the view map; with the others showState changes nothing
 * and render sends errors to the activity's connectivity check. The no-argument constructor leaves
 * activity null, so it suits only paths that never use the activity.
 */
package com.mobile.banking.core.util.views;

import android.view.View;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.NetworkErrors;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class StateViewController<T> {

    protected final BaseActivity activity;
    /**
     * One entry per ViewState. A null view may be stored, and showState skips it.
     */
    private final Map<ViewState, View> viewsByState;

    public StateViewController(BaseActivity activity, View loadingView, View contentView, View emptyView, View errorView) {
        this.activity = activity;
        viewsByState = new HashMap<>();
        viewsByState.put(ViewState.LOADING, loadingView);
        viewsByState.put(ViewState.CONTENT, contentView);
        viewsByState.put(ViewState.EMPTY, emptyView);
        viewsByState.put(ViewState.ERROR, errorView);
    }

    /**
     * The view map stays empty, so render switches no views and errors go through the activity's
     * connectivity check.
     */
    public StateViewController(BaseActivity activity) {
        this.activity = activity;
        viewsByState = new HashMap<>();
    }

    public StateViewController() {
        viewsByState = new HashMap<>();
        activity = null;
    }

    /**
     * Emptiness here is judged by ValueUtils and shown as the EMPTY state, whereas renderActivity
     * checks only for null data.
     */
    public void render(Resource<T> resource) {
        if (resource == null || (resource.isSuccess() && ValueUtils.isEmptyValue(resource.getData()))) {
            showEmpty();
            onResourceComplete(resource);
            return;
        }
        // Loading skips onResourceComplete, so subclasses are told only of finished results.
        if (resource.isLoading()) {
            showLoading();
            return;
        }
        if (resource.isSuccess()) {
            showContent(resource.getData());
            onResourceComplete(resource);
            return;
        }
        if (resource.isNoInternetConnection()) {
            showNoInternet(resource.getError());
            onResourceComplete(resource);
            return;
        }
        if (resource.isError()) {
            showErrorOrFallback(resource.getError());
            onResourceComplete(resource);
        }
    }

    public void renderActivity(Resource<T> resource) {
        // A null resource, or a success with null data, counts as an unexpected error. Loading is
        // hidden, a snackbar is shown and onContentChanged is not called. Each finished branch
        // below also hides the activity's loading first.
        if (resource == null || (resource.isSuccess() && resource.getData() == null)) {
            activity.hideLoading();
            activity.showErrorSnackbar(activity.getString(R.string.error_unexpected));
            return;
        }

        if (resource.isLoading()) {
            activity.showLoading();
            return;
        }

        if (resource.isSuccess()) {
            activity.hideLoading();
            onContentChanged(resource.getData());
            return;
        }

        if (resource.isNoInternetConnection()) {
            activity.hideLoading();
            showNoInternet(resource.getError());
            return;
        }

        if (resource.isError()) {
            activity.hideLoading();
            handleError(resource.getError());
        }
    }

    /**
     * A null resource is ignored rather than reported. Success and error branches here do not hide
     * the activity's loading; the no-connection branch does so through showNoInternet.
     */
    public void renderNullable(Resource<T> resource) {
        if (resource == null)
            return;

        if (resource.isSuccess() && (resource == null || resource.getData() == null)) {
            activity.hideLoading();
            activity.showErrorSnackbar(activity.getString(R.string.error_unexpected));
            return;
        }

        if (resource.isLoading()) {
            activity.showLoading();
            return;
        }

        if (resource.isSuccess()) {
            onContentChanged(resource.getData());
            return;
        }

        if (resource.isNoInternetConnection()) {
            showNoInternet(resource.getError());
            return;
        }

        if (resource.isError()) {
            handleError(resource.getError());
        }
    }

    protected void showEmpty() {
        showState(ViewState.EMPTY);
    }

    protected void showLoading() {
        showState(ViewState.LOADING);
    }

    protected void showContent(T content) {
        showState(ViewState.CONTENT);
    }

    /**
     * Leaves every state view as it is; only the activity's loading and snackbar are used.
     */
    protected void showNoInternet(Throwable throwable) {
        activity.hideLoading();
        activity.showErrorSnackbar(activity.getString(R.string.all_no_internet_connection));
    }

    /**
     * With no state views registered (the one- and no-arg constructors), or for a retryable error,
     * the activity's connectivity check runs instead of the error view. On that path a throwable
     * that is not an HttpException is passed on as null, which the check reports as a general
     * error.
     */
    protected void showErrorOrFallback(Throwable throwable) {
        if (viewsByState.isEmpty() || NetworkErrors.isRetryableError(throwable)) {
            activity.hideLoading();
            activity.checkInternetConnection(throwable instanceof HttpException ? (HttpException) throwable : null);
        } else {
            showState(ViewState.ERROR);
        }
    }

    protected void handleError(Throwable throwable) {
        activity.onError(throwable);
    }

    /**
     * Shows the view mapped to state and hides every other non-null view; a state with no view
     * leaves all views hidden. Example: showState(CONTENT) makes content VISIBLE and loading,
     * empty and error GONE.
     */
    public void showState(ViewState state) {
        for (Map.Entry<ViewState, View> entry : viewsByState.entrySet()) {
            View view = entry.getValue();
            if (view != null) {
                view.setVisibility(entry.getKey() == state ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Gets called by {@link #render(Resource)} after an empty, success, no-connection
     * or error result has been rendered. It is not called while loading.
     */
    protected void onResourceComplete(Resource<T> resource) {

    }

    /**
     * Called by renderActivity and renderNullable with successful non-null data; it does nothing
     * unless overridden.
     */
    protected void onContentChanged(T content) {

    }

    public enum ViewState {
        LOADING,
        CONTENT,
        EMPTY,
        ERROR
    }

}
