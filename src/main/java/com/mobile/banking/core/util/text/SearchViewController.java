/*
 * Drives the SearchView attached to a menu item. apply copies a TextFieldConfig onto the search
 * field, stores the minimum query length and delay, and installs the query and attach listeners.
 * Query changes are debounced: each change posts a delayed dispatch, which sends the latest query
 * to the config callback only when enough time has passed since the last search. The expand
 * listener returns collapsible to decide whether the view may collapse, and a required config
 * turns it off after a search.
 */
package com.mobile.banking.core.util.text;

import android.app.Activity;
import android.os.Handler;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.ValueUtils;

public class SearchViewController {

    /**
     * Shared filters used when the config supplies none; they reject any chunk that contains
     * surrogate or other-symbol characters.
     */
    private static final InputFilter[] defaultFilters = new InputFilter[] {
            new UnsupportedCharFilter()
    };

    private String pendingQuery;

    /**
     * lastSearchTime starts at construction, so a dispatch that comes within the delay after
     * creation is skipped.
     */
    private long lastSearchTime = System.currentTimeMillis(), delayMillis;

    private boolean collapsible = true;

    private EditText searchEditText;

    private ImageView closeButton;

    private int minQueryLength;

    private final SearchView searchView;

    private final Activity activity;

    private final MenuItem menuItem;

    public SearchViewController(Activity activity, MenuItem menuItem) {
        this.activity = activity;

        searchView = (SearchView) menuItem.getActionView();

        this.menuItem = menuItem;

        attachExpandListener();
    }

    private void attachExpandListener() {
        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Returning false keeps the action view expanded.
                return collapsible;
            }
        });
    }

    public void apply(TextFieldConfig config) {
        applyViewConfig(config);
        applyTiming(config);

        bindListeners(config);
    }

    private void applyTiming(TextFieldConfig config) {
        // getRetryCount supplies the minimum query length, defaulting to 1; getTimeoutMillis
        // supplies the debounce delay, defaulting to 600 ms.
        minQueryLength = config.getRetryCount() == null ? 1 : config.getRetryCount();

        delayMillis = config.getTimeoutMillis() == null ? 600 : config.getTimeoutMillis();
    }

    private void applyViewConfig(TextFieldConfig config) {
        searchView.setQueryHint(config.getHint());

        closeButton = searchView.findViewById(R.id.search_close_btn);

        searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setFilters(config.getFilters() == null ? defaultFilters : config.getFilters());
        // A null getMaxLines leaves the width unlimited.
        searchEditText.setMaxWidth(config.getMaxLines() == null ? Integer.MAX_VALUE : config.getMaxLines());
        searchEditText.setTextAppearance(activity, R.style.SearchStyle);

        if (config.getMaxLength() != null) {
            searchEditText.setInputType(config.getMaxLength());
        }

        if (config.getInputType() != null) {
            searchEditText.setTextColor(config.getInputType());
        }

        postBindLongClick(config.getEnabled());

        if (config.getCancelable() != null) {
            menuItem.setVisible(config.getCancelable());
        }
    }

    private void postBindLongClick(Boolean enabled) {
        if (enabled == null || enabled.booleanValue()) {
            // Posting defers the lookup of the search action view until after the current message;
            // a null or true value binds the handler.
            new Handler().post(() -> bindSearchLongClick());
        }
    }

    private void bindSearchLongClick() {
        if (activity == null) {
            return;
        }

        View button = activity.findViewById(R.id.action_search);

        if (button != null) {
            button.setOnLongClickListener(v -> handleLongClick(v));
        }
    }

    private static boolean handleLongClick(View v) {
        boolean consumed = false;

        // Returning false leaves the long click unconsumed, so default handling still runs.
        return consumed;
    }

    private void bindListeners(TextFieldConfig config) {
        searchView.setOnQueryTextListener(createQueryListener(config));
        searchView.addOnAttachStateChangeListener(createAttachListener(config));
    }

    private SearchView.OnQueryTextListener createQueryListener(final TextFieldConfig config) {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                pendingQuery = query;

                // A query shorter than the minimum runs the negative action at once when one is
                // set. Otherwise each change posts its own delayed dispatch.
                if (config.getOnNegativeAction() != null && pendingQuery.length() < minQueryLength) {
                    config.getOnNegativeAction().run();
                } else {
                    new Handler().postDelayed(() -> dispatchQuery(config), delayMillis);
                }

                return false;
            }

            private void dispatchQuery(TextFieldConfig config) {
                // Each posted dispatch reads the latest pendingQuery. With a 600 ms delay, typing
                // "a" at 0 ms and "ab" at 200 ms sends "ab" at 600 ms. The dispatch at 800 ms is
                // then skipped because only 200 ms have passed since that search.
                if (System.currentTimeMillis() - lastSearchTime >= delayMillis && pendingQuery.length() >= minQueryLength) {
                    lastSearchTime = System.currentTimeMillis();

                    if (ValueUtils.isTrue(config.getRequired())) {
                        // A required config blocks collapsing after the first search;
                        // setCollapsible turns collapsing back on.
                        collapsible = false;
                    }

                    config.getCallback().onQueryTextChange(pendingQuery);
                }
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }
        };
    }

    private View.OnAttachStateChangeListener createAttachListener(final TextFieldConfig config) {
        return new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                runOnAttach(config);
                // The anchor view is hidden while the search view is attached and shown again on
                // detach.
                setVisible(config.getAnchorView(), false);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Skipped once the activity is destroyed. Otherwise the close callback runs, the
                // anchor view reappears and the long-click handler is bound again.
                if (!activity.isDestroyed()) {
                    config.getQueryListener().onClose();
                    setVisible(config.getAnchorView(), true);
                    postBindLongClick(config.getEnabled());
                }
            }
        };
    }

    private void runOnAttach(TextFieldConfig config) {
        if (config.getOnPositiveAction() != null) {
            config.getOnPositiveAction().run();
        }
    }

    private void setVisible(View targetView, boolean visible) {
        if (targetView != null) {
            targetView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isExpanded() {
        return !searchView.isIconified();
    }

    public void setEnabledState(boolean enabled) {
        // Must be called after apply, which looks up closeButton and searchEditText.
        searchView.setEnabled(enabled);
        closeButton.setEnabled(enabled);
        searchEditText.setEnabled(enabled);
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;

        if (closeButton != null) {
            closeButton.setEnabled(collapsible);
        }
    }

    public boolean isCollapsible() {
        return collapsible;
    }

    public String getCurrentQuery() {
        // Returns "" while the view is collapsed or when the query is shorter than the minimum
        // length.
        return isExpanded() && searchView.getQuery().length() >= minQueryLength ? searchView.getQuery().toString() : "";
    }

    public void collapse() {
        if (menuItem != null && isExpanded()) {
            menuItem.collapseActionView();
        }
    }

    @FunctionalInterface
    public interface QueryChangeListener {
        void onQueryTextChange(String query);
    }

}
