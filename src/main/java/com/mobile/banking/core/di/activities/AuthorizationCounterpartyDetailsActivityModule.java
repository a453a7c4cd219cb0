/*
 * Supplies the Dagger wiring for AuthorizationCounterpartyDetailsActivity. A subcomponent performs
 * its member injection, and a map binding exposes the subcomponent's builder as an
 * AndroidInjector.Factory keyed by the activity class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.authorization.details.AuthorizationCounterpartyDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AuthorizationCounterpartyDetailsActivityModule.AuthorizationCounterpartyDetailsActivitySubcomponent.class)
public abstract class AuthorizationCounterpartyDetailsActivityModule {

    private AuthorizationCounterpartyDetailsActivityModule() {
    }

    /**
     * The key must equal the activity's runtime class exactly, because the lookup uses that class
     * and does not walk superclasses. Subclasses of this activity would need entries of their own.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AuthorizationCounterpartyDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(AuthorizationCounterpartyDetailsActivitySubcomponent.AuthorizationCounterpartyDetailsActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface AuthorizationCounterpartyDetailsActivitySubcomponent extends AndroidInjector<AuthorizationCounterpartyDetailsActivity> {
        @Subcomponent.Builder
        abstract class AuthorizationCounterpartyDetailsActivitySubcomponentBuilder extends AndroidInjector.Builder<AuthorizationCounterpartyDetailsActivity> {
        }
    }
}
