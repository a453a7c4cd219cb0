/*
 * Lets Dagger Android inject LoginFragment. Its subcomponent builder is put into the
 * injector-factory map under the LoginFragment class key, and that entry is what an injection
 * request from the fragment resolves to.
 */
package com.mobile.banking.core.injection.fragments;

import com.mobile.banking.core.ui.login.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LoginFragmentModule.LoginFragmentSubcomponent.class)
public abstract class LoginFragmentModule {

    /**
     * Private, since only the abstract binding is used.
     */
    private LoginFragmentModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(LoginFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            LoginFragmentSubcomponent.LoginFragmentSubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

        @Subcomponent.Builder
        abstract class LoginFragmentSubcomponentBuilder extends AndroidInjector.Builder<LoginFragment> {
        }
    }
}
