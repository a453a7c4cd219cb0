/*
 * Registers ChooseNewPaymentTypeActivity with dagger.android through a subcomponent that also
 * installs ChooseNewPaymentTypeFragmentsModule. The subcomponent's builder is bound into the
 * class-keyed injector map.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.di.activities.fragments.ChooseNewPaymentTypeFragmentsModule;
import com.mobile.banking.core.ui.counterparty.ChooseNewPaymentTypeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChooseNewPaymentTypeActivityModule.ChooseNewPaymentTypeActivitySubcomponent.class)
public abstract class ChooseNewPaymentTypeActivityModule {

    private ChooseNewPaymentTypeActivityModule() {
    }

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ChooseNewPaymentTypeActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ChooseNewPaymentTypeActivitySubcomponent.ChooseNewPaymentTypeActivitySubcomponentBuilder builder);

    /**
     * Bindings from ChooseNewPaymentTypeFragmentsModule exist only in this subcomponent and
     * anything below it. They are visible while injecting this activity but not from the parent
     * component.
     */
    @Subcomponent(modules = ChooseNewPaymentTypeFragmentsModule.class)
    public interface ChooseNewPaymentTypeActivitySubcomponent extends AndroidInjector<ChooseNewPaymentTypeActivity> {
        @Subcomponent.Builder
        abstract class ChooseNewPaymentTypeActivitySubcomponentBuilder extends AndroidInjector.Builder<ChooseNewPaymentTypeActivity> {
        }
    }
}
