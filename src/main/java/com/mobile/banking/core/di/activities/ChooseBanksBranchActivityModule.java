/*
 * Lets dagger.android inject ChooseBanksBranchActivity_ by declaring a subcomponent for it and
 * binding the subcomponent builder into the injector map keyed by the activity class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.payments.banksBranch.ChooseBanksBranchActivity_;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChooseBanksBranchActivityModule.ChooseBanksBranchActivitySubcomponent.class)
public abstract class ChooseBanksBranchActivityModule {

    private ChooseBanksBranchActivityModule() {
    }

    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(ChooseBanksBranchActivity_.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ChooseBanksBranchActivitySubcomponent.ChooseBanksBranchActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ChooseBanksBranchActivitySubcomponent extends AndroidInjector<ChooseBanksBranchActivity_> {
        @Subcomponent.Builder
        abstract class ChooseBanksBranchActivitySubcomponentBuilder extends AndroidInjector.Builder<ChooseBanksBranchActivity_> {
        }
    }
}
