/*
 * Registers ChangeLanguageActivity_ with dagger.android: its subcomponent handles member
 * injection, and this module binds the subcomponent builder into the injector map under that
 * class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.settings.ChangeLanguageActivity_;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChangeLanguageActivityModule.ChangeLanguageActivitySubcomponent.class)
public abstract class ChangeLanguageActivityModule {

    private ChangeLanguageActivityModule() {
    }

    /**
     * The entry is keyed by ChangeLanguageActivity_ itself, not by any parent type, so only
     * objects of that exact class are injected through it.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ChangeLanguageActivity_.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ChangeLanguageActivitySubcomponent.ChangeLanguageActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ChangeLanguageActivitySubcomponent extends AndroidInjector<ChangeLanguageActivity_> {
        @Subcomponent.Builder
        abstract class ChangeLanguageActivitySubcomponentBuilder extends AndroidInjector.Builder<ChangeLanguageActivity_> {
        }
    }
}
