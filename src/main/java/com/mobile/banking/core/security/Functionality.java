package com.mobile.banking.core.security;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * A home drawer item that opens a fragment over the home screen.
 */
public class Functionality {

    private final int id;
    private final int titleRes;
    private final int page;
    private final Provider<? extends Fragment> fragmentProvider;

    public Functionality(int id, int titleRes, int page, Provider<? extends Fragment> fragmentProvider) {
        this.id = id;
        this.titleRes = titleRes;
        this.page = page;
        this.fragmentProvider = fragmentProvider;
    }

    /** View id of the drawer item; distinct within the drawer. */
    public int getId() {
        return id;
    }

    /** String resource of the drawer item's title. */
    public int getTitleRes() {
        return titleRes;
    }

    /** String resource of the toolbar title while the fragment is shown. */
    public int getPage() {
        return page;
    }

    public Provider<? extends Fragment> getFragmentProvider() {
        return fragmentProvider;
    }
}
