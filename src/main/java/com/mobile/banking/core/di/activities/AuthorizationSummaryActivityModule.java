/*
 * Registers AuthorizationSummaryActivity for dagger.android injection by declaring its
 * subcomponent and adding the subcomponent builder to the injector map keyed by class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AuthorizationSummaryActivityModule.AuthorizationSummaryActivitySubcomponent.class)
public abstract class AuthorizationSummaryActivityModule {

    /**
     * Dagger only reads this module's annotations and abstract methods, and the private
     * constructor keeps code outside the class from creating or extending it.
     */
    private AuthorizationSummaryActivityModule() {
    }

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AuthorizationSummaryActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(AuthorizationSummaryActivitySubcomponent.AuthorizationSummaryActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface AuthorizationSummaryActivitySubcomponent extends AndroidInjector<AuthorizationSummaryActivity> {
        @Subcomponent.Builder
        abstract class AuthorizationSummaryActivitySubcomponentBuilder extends AndroidInjector.Builder<AuthorizationSummaryActivity> {
        }
    }
}
