/*
 * Maps each Resource state onto a list screen: a loading view, a RecyclerView, an empty view and,
 * in refresh mode, the footer of the adapter's last section. render picks one branch per state.
 * Every branch except loading ends in onResourceLoaded, which turns the loading indicator off and,
 * with refresh enabled, hides the footer again. refreshEnabled decides how loading looks. Without
 * it the loading view is shown and the list hidden. With it the list stays visible and the last
 * section footer acts as the indicator.
 */
package com.mobile.banking.core.util.views;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.views.sections.StickyHeaderAdapter;

public class RecyclerViewController<T> {

    private final BaseActivity activity;
    private View loadingView;
    private View emptyView;
    private RecyclerView recyclerView;
    private Fragment fragment;
    private boolean refreshEnabled;

    public RecyclerViewController(BaseActivity activity, View loadingView, RecyclerView recyclerView, View emptyView, boolean refreshEnabled) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.refreshEnabled = refreshEnabled;
    }

    public RecyclerViewController(Fragment fragment, View loadingView, RecyclerView recyclerView, View emptyView, boolean refreshEnabled) {
        this.activity = (BaseActivity) fragment.getActivity();
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.refreshEnabled = refreshEnabled;
        this.fragment = fragment;
    }

    /**
     * A null resource, or a success whose data ValueUtils reports as empty, is handled as empty
     * before any other check, so an empty success never reaches showData.
     */
    public void render(Resource<T> resource) {
        if (resource == null || (resource.isSuccess() && ValueUtils.isEmptyValue(resource.getData()))) {
            showEmptyView();
            onResourceLoaded(resource);
            return;
        }
        // Loading returns without onResourceLoaded, so the indicator and footer stay on until a
        // later non-loading resource arrives.
        if (resource.isLoading()) {
            showList();
            return;
        }
        if (resource.isSuccess()) {
            showData(resource.getData());
            onResourceLoaded(resource);
            return;
        }
        if (resource.isNoInternetConnection()) {
            showNoInternet(resource.getError());
            onResourceLoaded(resource);
            return;
        }
        // A resource that matches none of these checks changes nothing on screen.
        if (resource.isError()) {
            showError(resource.getError());
            onResourceLoaded(resource);
        }
    }

    protected void showEmptyView() {

        // The empty view appears only when the list is already GONE. If an earlier load left the
        // list visible, its rows stay and no empty view is shown.
        if (recyclerView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showList() {
        // Example: with refreshEnabled false, the loading view is shown and the list is GONE. With
        // it true, the list stays VISIBLE and only the last section footer shows loading.
        setLoading(!refreshEnabled);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(refreshEnabled ? View.VISIBLE : View.GONE);
        if (refreshEnabled) {
            updateAdapterLoading(true);
        }
    }

    protected void showData(T data) {
        recyclerView.setVisibility(View.VISIBLE);
        // Only a non-refresh load jumps back to the first row; a refresh keeps the user's scroll
        // position.
        if (!refreshEnabled) {
            recyclerView.scrollToPosition(0);
        }
    }

    private void showNoInternet(Throwable throwable) {
        // Only a snackbar is shown; the views keep their current visibility, and render then calls
        // onResourceLoaded.
        activity.showErrorSnackbar(activity.getString(R.string.all_no_internet_connection));
    }

    protected void showError(Throwable throwable) {
        setLoading(false);
        // Only HttpException errors reach the activity's error handling; other throwables just
        // stop the loading indicator.
        if (throwable instanceof HttpException) {
            activity.onError(throwable);
        }
    }

    protected void onResourceLoaded(Resource<T> resource) {
        setLoading(false);
        if (refreshEnabled) {
            updateAdapterLoading(false);
        }
    }

    private void updateAdapterLoading(boolean visible) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter must be a StickyHeaderAdapter for this cast. With zero sections neither the
        // flag nor the footer changes.
        StickyHeaderAdapter shAdapter = (StickyHeaderAdapter)adapter;
        if (shAdapter.getNumberOfSections() > 0) {
            shAdapter.setLastSectionFooterVisible(visible);
            // Footer changes are applied after the current layout pass
            new Handler().post(
                    () -> updateFooter(shAdapter, visible));
        }
    }

    /**
     * The flag is read again when the posted task runs, so the notification follows the latest
     * flag. A set flag with visible true inserts the footer, and a clear flag removes it. A hide
     * task finds nothing to do if the flag was set again in the meantime.
     */
    private void updateFooter(StickyHeaderAdapter adapter, boolean visible) {
        // When built with a fragment, the notify calls run only while fragment.isAdded() returns true.
        if (fragment == null || fragment.isAdded()) {
            if (adapter.isLastSectionFooterVisible() && visible) {
                adapter.notifySectionFooterInserted(adapter.getNumberOfSections() - 1);
            } else if (!adapter.isLastSectionFooterVisible()) {
                adapter.notifySectionFooterRemoved(adapter.getNumberOfSections() - 1);
            }
        }
    }

    /**
     * A PullToRefreshLayout shows its refresh spinner. A ProgressView is toggled together with its
     * parent, which must be a RelativeLayout for the cast. Any other or null loading view is
     * ignored.
     */
    private void setLoading(boolean visible) {
        if (loadingView != null) {
            if (loadingView instanceof PullToRefreshLayout) {
                ((PullToRefreshLayout) loadingView).setRefreshing(visible);
            } else if (loadingView instanceof ProgressView) {
                ((RelativeLayout) loadingView.getParent()).setVisibility(
                        visible ? View.VISIBLE : View.GONE);

                loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

}
