/*
 * Fills an ActivationFragment's dependencies from five providers. injectMembers delegates to
 * injectFields, which calls each provider once and writes each result into the fragment. Three
 * values go through setters of other classes and two through this class's static setters. The
 * static setters assign fields directly, so they only compile while ActivationFragment keeps those
 * fields visible to this package.
 */
package com.mobile.banking.core.ui.activation.devicecheck;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.security.AppSettings;
import com.mobile.banking.core.ui.accounts.chooseAccounts.integrity.DeviceIntegrityChecker;
import com.mobile.banking.core.util.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.f_2;
import dagger.android.support.e_2;

import javax.inject.Provider;

public final class ActivationActivityMembersInjector implements MembersInjector<ActivationFragment> {
    private Provider<f_2<Fragment>> fragmentInjector;
    private Provider<ApiServiceHolder> dataSource;
    private Provider<x.b_2> viewModelFactory;
    private Provider<DeviceIntegrityChecker> chooseAccountsSource;
    private Provider<AppSettings> coreSettings;

    /**
     * The providers are only stored here; nothing is fetched from them until injectFields runs.
     */
    public ActivationActivityMembersInjector(Provider<f_2<Fragment>> fragmentInjector,
                                             Provider<ApiServiceHolder> dataSource,
                                             Provider<x.b_2> viewModelFactory,
                                             Provider<DeviceIntegrityChecker> chooseAccountsSource,
                                             Provider<AppSettings> coreSettings) {
        this.fragmentInjector = fragmentInjector;
        this.dataSource = dataSource;
        this.viewModelFactory = viewModelFactory;
        this.chooseAccountsSource = chooseAccountsSource;
        this.coreSettings = coreSettings;
    }


    @Override
    public void injectMembers(ActivationFragment instance) {
        injectFields(instance);
    }

    /**
     * Every call pulls values from the providers again, and the providers decide whether those are
     * shared or new instances. The fragment-injector value is written first, then the base
     * fragment's repository and view-model factory, then this fragment's own two fields.
     */
    public void injectFields(ActivationFragment instance) {
        e_2.a(instance, fragmentInjector.get());
        BaseFragmentMembersInjector.setSessionRepository(instance, dataSource.get());
        BaseFragmentMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
        setChooseAccountsSource(instance, chooseAccountsSource.get());
        setCoreSettings(instance, coreSettings.get());
    }

    public static void setChooseAccountsSource(ActivationFragment instance,
                                               DeviceIntegrityChecker chooseAccountsSource) {
        instance.chooseAccountsSource = chooseAccountsSource;
    }

    public static void setCoreSettings(ActivationFragment instance,
                                          AppSettings coreSettings) {
        instance.coreSettings = coreSettings;
    }
}
