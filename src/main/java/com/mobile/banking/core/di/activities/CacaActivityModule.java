/*
 * Gives Caca a dagger.android subcomponent and binds that subcomponent's builder into the injector
 * map, keyed by the Caca class, so Caca instances can be injected.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.temporary.Caca;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CacaActivityModule.CacaActivitySubcomponent.class)
public abstract class CacaActivityModule {

    private CacaActivityModule() {
    }

    /**
     * The key Caca.class is matched against the injected object's exact runtime class.
     */
    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(Caca.class)
    abstract AndroidInjector.Factory<?> bindBuilder(CacaActivitySubcomponent.CacaActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface CacaActivitySubcomponent extends AndroidInjector<Caca> {
        @Subcomponent.Builder
        abstract class CacaActivitySubcomponentBuilder extends AndroidInjector.Builder<Caca> {
        }
    }
}
