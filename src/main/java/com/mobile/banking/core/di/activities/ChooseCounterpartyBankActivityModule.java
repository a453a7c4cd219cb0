/*
 * Supplies dagger.android with a factory for ChooseCounterpartyBankActivity_: a subcomponent
 * performs its injection, and that subcomponent's builder is bound under the activity's class key.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.payments.banksBranch.ChooseCounterpartyBankActivity_;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChooseCounterpartyBankActivityModule.ChooseCounterpartyBankActivitySubcomponent.class)
public abstract class ChooseCounterpartyBankActivityModule {

    private ChooseCounterpartyBankActivityModule() {
    }

    /**
     * Without this entry, injecting the activity would fail at runtime because no factory is found
     * for its class, even though the build itself would still succeed.
     */
    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(ChooseCounterpartyBankActivity_.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ChooseCounterpartyBankActivitySubcomponent.ChooseCounterpartyBankActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ChooseCounterpartyBankActivitySubcomponent extends AndroidInjector<ChooseCounterpartyBankActivity_> {
        @Subcomponent.Builder
        abstract class ChooseCounterpartyBankActivitySubcomponentBuilder extends AndroidInjector.Builder<ChooseCounterpartyBankActivity_> {
        }
    }
}
