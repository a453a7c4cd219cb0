/*
 * Registers HomeFragment with Dagger Android. The @Binds method adds this module's subcomponent
 * builder to the injector-factory map under the HomeFragment class key, so injecting a
 * HomeFragment goes through the subcomponent declared below.
 */
package com.mobile.banking.core.injection.fragments;

import com.mobile.banking.core.ui.home.fragments.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeSummaryFragmentModule.HomeSummaryFragmentSubcomponent.class)
public abstract class HomeSummaryFragmentModule {

    /**
     * Never instantiated; Dagger uses only the binding.
     */
    private HomeSummaryFragmentModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            HomeSummaryFragmentSubcomponent.HomeSummaryFragmentSubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface HomeSummaryFragmentSubcomponent extends AndroidInjector<HomeFragment> {

        @Subcomponent.Builder
        abstract class HomeSummaryFragmentSubcomponentBuilder extends AndroidInjector.Builder<HomeFragment> {
        }
    }
}
