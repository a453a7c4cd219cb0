/*
 * Fragment base that inflates the subclass layout and calls setupViews once the activity is
 * created. Its view lookups by id are cached in a map that is cleared when the view is destroyed.
 */
package com.mobile.banking.core.util.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class KotlinBaseFragment extends BaseFragment {

    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves the inflated view unattached, because the fragment framework adds it to the
        // container itself.
        return inflater.inflate(this.getLayoutResId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setupViews();
    }

    protected abstract int getLayoutResId();

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // There is no root view before onCreateView or after the view is destroyed. In that
            // case null is returned and nothing is cached.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // A null result is cached too, but it reads as a miss on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView() makes later lookups search the new root view, not views from
        // the old one.
        this.clearViewCache();
    }
}
