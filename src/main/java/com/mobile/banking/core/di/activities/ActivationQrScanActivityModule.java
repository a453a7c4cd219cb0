/*
 * Declares the Dagger subcomponent for ActivationQrScanActivity and exposes its builder through
 * the injector map, keyed by that class, so the activity can request member injection.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.activation.ActivationQrScanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivationQrScanActivityModule.ActivationQrScanActivitySubcomponent.class)
public abstract class ActivationQrScanActivityModule {

    private ActivationQrScanActivityModule() {
    }

    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(ActivationQrScanActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ActivationQrScanActivitySubcomponent.ActivationQrScanActivitySubcomponentBuilder builder);

    /**
     * A new subcomponent is built for each injected activity instance. Because it lists no
     * modules, it reads its bindings from the enclosing component.
     */
    @Subcomponent
    public interface ActivationQrScanActivitySubcomponent extends AndroidInjector<ActivationQrScanActivity> {
        @Subcomponent.Builder
        abstract class ActivationQrScanActivitySubcomponentBuilder extends AndroidInjector.Builder<ActivationQrScanActivity> {
        }
    }
}
