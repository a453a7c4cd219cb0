/*
 * Registers a subcomponent that injects MapActivity. The @Binds method puts that subcomponent's
 * builder into a map keyed by MapActivity.class, so a dispatching AndroidInjector can find the
 * factory when that activity asks to be injected.
 */
package com.mobile.banking.maps.di;

import com.mobile.banking.maps.ui.MapActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MapActivityModule.MapActivitySubcomponent.class)
public  abstract class MapActivityModule {

    /**
     * A private constructor stops instances of the module; Dagger only reads its abstract
     * declarations.
     */
    private MapActivityModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(MapActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapActivitySubcomponent.MapActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface  MapActivitySubcomponent extends AndroidInjector<MapActivity> {
        @Subcomponent.Builder
        abstract class  MapActivitySubcomponentBuilder extends AndroidInjector.Builder<MapActivity> {}
    }
}
