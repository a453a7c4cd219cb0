/*
 * Shows the screen for an outdated app version, whose update button sends the user to the app's
 * store listing. The click handler first tries a market: URI built from the package name, and if
 * no activity can handle it, it opens the https store page instead. Pressing back finishes every
 * activity in the task's affinity, not just this one. Views looked up by id are kept in a map that
 * is created on first use.
 */
package com.mobile.banking.core.ui.prelogin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;

import java.util.HashMap;

public class OutdatedVersionActivity extends ButterKnifeBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.outdated_version_activity;
    }

    @Override
    protected void initViews() {
        // The button is found through the view cache rather than a bound field, so the lookup
        // happens once here.
        findCachedViewById(R.id.updateButton).setOnClickListener(v -> crashConfig());
    }

    // Opens the store listing, falling back to the web page when no store app can handle it.
    private  void crashConfig() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /************************************************ DESTROY **********************************/

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity runs after the normal back handling so that no screen stays under this
        // one.
        finishAffinity();
    }

    public static final Companion Companion = new Companion(null);

    // Views looked up by id are cached here.
    private HashMap viewCache;
    /**
     * Looks up the cache first and falls back to findViewById on a miss. A null lookup result is
     * stored too, but because a null is read back as a miss, the next call searches again.
     */
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {

        }

        /**
         * The marker argument is ignored, and the call delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
