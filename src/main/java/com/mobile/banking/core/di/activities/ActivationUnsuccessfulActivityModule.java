/*
 * Registers ActivationUnsuccessfulActivity with dagger.android through a per-activity subcomponent
 * whose builder lands in the injector map under the activity's class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.activation.ActivationUnsuccessfulActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivationUnsuccessfulActivityModule.ActivationUnsuccessfulActivitySubcomponent.class)
public abstract class ActivationUnsuccessfulActivityModule {

    private ActivationUnsuccessfulActivityModule() {
    }

    /**
     * Without this entry, asking dagger.android to inject this activity would find no factory for
     * its class and fail at runtime rather than at build time.
     */
    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(ActivationUnsuccessfulActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ActivationUnsuccessfulActivitySubcomponent.ActivationUnsuccessfulActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ActivationUnsuccessfulActivitySubcomponent extends AndroidInjector<ActivationUnsuccessfulActivity> {
        @Subcomponent.Builder
        abstract class ActivationUnsuccessfulActivitySubcomponentBuilder extends AndroidInjector.Builder<ActivationUnsuccessfulActivity> {
        }
    }
}
