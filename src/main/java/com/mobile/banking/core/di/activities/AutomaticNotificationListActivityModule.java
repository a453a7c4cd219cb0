/*
 * Wires AutomaticNotificationListActivity into dagger.android: a subcomponent performs its
 * injection, and its builder is published as an AndroidInjector.Factory in the class-keyed map.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.home.notifications.AutomaticNotificationListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AutomaticNotificationListActivityModule.AutomaticNotificationListActivitySubcomponent.class)
public abstract class AutomaticNotificationListActivityModule {

    private AutomaticNotificationListActivityModule() {
    }

    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(AutomaticNotificationListActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(AutomaticNotificationListActivitySubcomponent.AutomaticNotificationListActivitySubcomponentBuilder builder);

    /**
     * Each time an instance is injected, the builder is seeded with that instance and build
     * creates a new subcomponent, so each injected instance gets its own subcomponent.
     */
    @Subcomponent
    public interface AutomaticNotificationListActivitySubcomponent extends AndroidInjector<AutomaticNotificationListActivity> {
        @Subcomponent.Builder
        abstract class AutomaticNotificationListActivitySubcomponentBuilder extends AndroidInjector.Builder<AutomaticNotificationListActivity> {
        }
    }
}
