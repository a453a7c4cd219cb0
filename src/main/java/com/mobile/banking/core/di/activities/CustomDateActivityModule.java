/*
 * Declares the injection subcomponent for CustomDateActivity and binds its builder into the
 * dagger.android map keyed by the activity class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.accounts.operations.CustomDateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CustomDateActivityModule.CustomDateActivitySubcomponent.class)
public abstract class CustomDateActivityModule {

    private CustomDateActivityModule() {
    }

    /**
     * At injection time the activity's class selects this factory, which seeds and builds a fresh
     * subcomponent to inject the activity.
     */
    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(CustomDateActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(CustomDateActivitySubcomponent.CustomDateActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface CustomDateActivitySubcomponent extends AndroidInjector<CustomDateActivity> {
        @Subcomponent.Builder
        abstract class CustomDateActivitySubcomponentBuilder extends AndroidInjector.Builder<CustomDateActivity> {
        }
    }
}
