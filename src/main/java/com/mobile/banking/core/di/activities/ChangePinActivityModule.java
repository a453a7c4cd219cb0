/*
 * Declares the injection subcomponent for ChangePinActivity_ and adds its builder, as an
 * AndroidInjector.Factory, to the map that dagger.android searches by class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.settings.changePin.ChangePinActivity_;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChangePinActivityModule.ChangePinActivitySubcomponent.class)
public abstract class ChangePinActivityModule {

    private ChangePinActivityModule() {
    }

    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(ChangePinActivity_.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ChangePinActivitySubcomponent.ChangePinActivitySubcomponentBuilder builder);

    /**
     * With no modules listed, the subcomponent can give the activity only the bindings its parent
     * component already offers.
     */
    @Subcomponent
    public interface ChangePinActivitySubcomponent extends AndroidInjector<ChangePinActivity_> {
        @Subcomponent.Builder
        abstract class ChangePinActivitySubcomponentBuilder extends AndroidInjector.Builder<ChangePinActivity_> {
        }
    }
}
