/*
 * Lets Dagger Android inject AuthorizationFragment. The @Binds method maps the
 * AuthorizationFragment class key to this module's subcomponent builder, so an injection request
 * from that fragment resolves to the subcomponent declared below, which is built once per injected
 * instance.
 */
package com.mobile.banking.core.injection.fragments;

import com.mobile.banking.core.ui.authorization.list.AuthorizationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = AuthorizationFragmentModule.AuthorizationFragmentSubcomponent.class)
abstract public class AuthorizationFragmentModule {

    /**
     * Kept private because the module only carries an abstract binding.
     */
    private AuthorizationFragmentModule() {
    }

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AuthorizationFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            AuthorizationFragmentSubcomponent.AuthorizationFragmentSubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface AuthorizationFragmentSubcomponent extends AndroidInjector<AuthorizationFragment> {

        @Subcomponent.Builder
        abstract class AuthorizationFragmentSubcomponentBuilder extends AndroidInjector.Builder<AuthorizationFragment> {
        }
    }
}
