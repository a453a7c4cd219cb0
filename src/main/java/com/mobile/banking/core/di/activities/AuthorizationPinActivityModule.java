/*
 * Registers an injector for AuthorizationPinActivity by binding its subcomponent builder into the
 * dagger.android injector map under the activity's class. Injecting an AuthorizationPinActivity
 * then builds this subcomponent and fills the activity's @Inject members.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.authorization.pin.AuthorizationPinActivity;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(subcomponents = AuthorizationPinActivityModule.AuthorizationPinActivitySubcomponent.class)
public abstract class AuthorizationPinActivityModule {
    /**
     * The private constructor prevents instantiation; Dagger uses only the abstract binding.
     */
    private AuthorizationPinActivityModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AuthorizationPinActivity.class)
    abstract dagger.android.AndroidInjector.Factory<?> bindInjectorFactory(AuthorizationPinActivitySubcomponent.AuthorizationPinActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface AuthorizationPinActivitySubcomponent extends dagger.android.AndroidInjector<AuthorizationPinActivity> {
        @Subcomponent.Builder
        abstract class AuthorizationPinActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<AuthorizationPinActivity> {
        }
    }

}
