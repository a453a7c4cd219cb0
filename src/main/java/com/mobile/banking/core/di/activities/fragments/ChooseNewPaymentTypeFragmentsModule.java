package com.mobile.banking.core.di.activities.fragments;

import com.mobile.banking.core.injection.fragments.HomeFragmentSecondModule;

/**
 * The fragments that ChooseNewPaymentTypeActivity hosts: its PaymentTypesFragment.
 */
@dagger.Module(includes = HomeFragmentSecondModule.class)
public abstract class ChooseNewPaymentTypeFragmentsModule {
}
