/*
 * Makes ChangePinConfirmationActivity_ injectable: the module names its subcomponent and binds the
 * subcomponent's builder into the class-keyed injector map used by dagger.android, so injecting
 * the activity goes through that builder.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.settings.changePin.ChangePinConfirmationActivity_;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChangePinConfirmationActivityModule.ChangePinConfirmationActivitySubcomponent.class)
public abstract class ChangePinConfirmationActivityModule {

    private ChangePinConfirmationActivityModule() {
    }

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ChangePinConfirmationActivity_.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ChangePinConfirmationActivitySubcomponent.ChangePinConfirmationActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ChangePinConfirmationActivitySubcomponent extends AndroidInjector<ChangePinConfirmationActivity_> {
        /**
         * The builder needs no members because AndroidInjector.Builder declares seedInstance and
         * build and Dagger generates the implementation, so the class stays abstract.
         */
        @Subcomponent.Builder
        abstract class ChangePinConfirmationActivitySubcomponentBuilder extends AndroidInjector.Builder<ChangePinConfirmationActivity_> {
        }
    }
}
