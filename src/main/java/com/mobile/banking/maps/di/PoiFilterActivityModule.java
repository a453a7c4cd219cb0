/*
 * Registers a subcomponent that injects PoiFilterActivity. The builder is bound into the
 * injector-factory map under PoiFilterActivity.class, so a dispatching AndroidInjector can find it
 * when that activity requests injection.
 */
package com.mobile.banking.maps.di;

import com.mobile.banking.maps.ui.filter.PoiFilterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PoiFilterActivityModule.PoiFilterActivitySubcomponent.class)
public abstract class PoiFilterActivityModule {

    /**
     * The module is never instantiated; only its abstract binding is read.
     */
    private PoiFilterActivityModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PoiFilterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PoiFilterActivitySubcomponent.PoiFilterActivitySubcomponentBuilder builder);

    /**
     * The builder inherits seed-and-build behaviour from AndroidInjector.Builder, so no members
     * are declared here.
     */
    @Subcomponent
    public interface PoiFilterActivitySubcomponent extends AndroidInjector<PoiFilterActivity> {
        @Subcomponent.Builder
        abstract class PoiFilterActivitySubcomponentBuilder extends AndroidInjector.Builder<PoiFilterActivity> {}
    }
}
