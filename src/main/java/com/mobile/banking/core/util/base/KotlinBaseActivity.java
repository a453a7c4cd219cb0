/*
 * Activity base that sets the subclass layout and calls setupViews. findCachedView memoises
 * findViewById results in a lazily created map keyed by the boxed view id.
 */
package com.mobile.banking.core.util.base;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

public abstract class KotlinBaseActivity extends BaseActivity {

    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());
        setupViews();
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // A miss stores the lookup result even when it is null. A stored null reads as a miss,
            // so that id is searched again on the next call.
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    protected abstract int getLayoutResId();

}
