/*
 * Makes ActivationQrManualActivity injectable through dagger.android by declaring its subcomponent
 * and binding that subcomponent's builder into the class-keyed injector factory map.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.activation.ActivationQrManualActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivationQrManualActivityModule.ActivationQrManualActivitySubcomponent.class)
public abstract class ActivationQrManualActivityModule {

    private ActivationQrManualActivityModule() {
    }

    /**
     * At injection time the activity's runtime class is looked up in this map. The factory found
     * there seeds a fresh subcomponent with the activity instance and injects its fields.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ActivationQrManualActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ActivationQrManualActivitySubcomponent.ActivationQrManualActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ActivationQrManualActivitySubcomponent extends AndroidInjector<ActivationQrManualActivity> {
        @Subcomponent.Builder
        abstract class ActivationQrManualActivitySubcomponentBuilder extends AndroidInjector.Builder<ActivationQrManualActivity> {
        }
    }
}
