/*
 * Declares how AuthorizationFilterActivity gets injected: through a dedicated subcomponent, whose
 * builder this module places in the dagger.android factory map under the activity's class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.authorization.filters.AuthorizationFilterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AuthorizationFilterActivityModule.AuthorizationFilterActivitySubcomponent.class)
public abstract class AuthorizationFilterActivityModule {

    private AuthorizationFilterActivityModule() {
    }

    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(AuthorizationFilterActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(AuthorizationFilterActivitySubcomponent.AuthorizationFilterActivitySubcomponentBuilder builder);

    /**
     * Injects only members of AuthorizationFilterActivity. Because this subcomponent adds no
     * modules, any dependency the activity needs must be bound in the parent graph.
     */
    @Subcomponent
    public interface AuthorizationFilterActivitySubcomponent extends AndroidInjector<AuthorizationFilterActivity> {
        @Subcomponent.Builder
        abstract class AuthorizationFilterActivitySubcomponentBuilder extends AndroidInjector.Builder<AuthorizationFilterActivity> {
        }
    }
}
