/*
 * Registers PreferredHoursActivity with dagger.android. The module declares a subcomponent that
 * injects that activity. It binds the subcomponent's builder into the injector-factory map keyed
 * by PreferredHoursActivity.class, so an injection request for the activity resolves through that
 * key to this builder.
 */
package com.mobile.banking.offers.modules;

import com.mobile.banking.offers.ui.PreferredHoursActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {PreferredHoursModule.PreferredHoursSubcomponent.class})
public abstract class PreferredHoursModule {
    private PreferredHoursModule() {}

    // The ClassKey must name the same activity as the subcomponent's type argument; otherwise the
    // wrong injector would be chosen for that class.
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PreferredHoursActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(PreferredHoursSubcomponent.PreferredHoursSubcomponentBuilder builder);

    @Subcomponent
    public interface PreferredHoursSubcomponent extends AndroidInjector<PreferredHoursActivity> {
        @Subcomponent.Builder
        abstract class PreferredHoursSubcomponentBuilder extends AndroidInjector.Builder<PreferredHoursActivity> {}
    }
}
