package com.mobile.banking.core.util.base;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.util.views.ClickGuard;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * Base for injected fragments. It exposes the shared session holder and ViewModel factory.
 */
public abstract class BaseFragment extends DaggerFragment {

    @Inject
    public ApiServiceHolder sessionRepository;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    protected void initFragment() {
        setupViews();
    }

    protected abstract void setupViews();

    protected BaseActivity getBaseActivity() {
        // Casts the result of getActivity() to BaseActivity. Any other type throws ClassCastException.
        return ((BaseActivity) getActivity());
    }

    @Override
    public void onResume() {
        // ClickGuard is reset before super.onResume() runs.
        ClickGuard.reset();
        super.onResume();
    }
}
