/*
 * Provides dagger.android with an injector for ActivationStepTwoActivity by declaring a
 * subcomponent and binding its builder, as a factory, under the activity's class key.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.activation.ActivationStepTwoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivationStepTwoActivityModule.ActivationStepTwoActivitySubcomponent.class)
public abstract class ActivationStepTwoActivityModule {

    private ActivationStepTwoActivityModule() {
    }

    /**
     * The method and parameter names carry no meaning to Dagger; only the return type, the IntoMap
     * annotation and the ClassKey value define the contribution.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ActivationStepTwoActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ActivationStepTwoActivitySubcomponent.ActivationStepTwoActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ActivationStepTwoActivitySubcomponent extends AndroidInjector<ActivationStepTwoActivity> {
        @Subcomponent.Builder
        abstract class ActivationStepTwoActivitySubcomponentBuilder extends AndroidInjector.Builder<ActivationStepTwoActivity> {
        }
    }
}
