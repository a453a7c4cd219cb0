/*
 * Registers TutorialVideoFragmentGenerated with Dagger Android. The @Binds method contributes this
 * module's subcomponent builder to the injector-factory map under that fragment's class key, so an
 * injection request from the fragment reaches the subcomponent declared below.
 */
package com.mobile.banking.core.injection.fragments;

import com.mobile.banking.core.ui.tutorial.TutorialVideoFragmentGenerated;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = TutorialFragmentModule.TutorialFragmentSubcomponent.class)
public abstract class TutorialFragmentModule {

    /**
     * Kept private; Dagger never creates this module.
     */
    private TutorialFragmentModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(TutorialVideoFragmentGenerated.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            TutorialFragmentSubcomponent.TutorialFragmentSubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface TutorialFragmentSubcomponent extends AndroidInjector<TutorialVideoFragmentGenerated> {

        @Subcomponent.Builder
        abstract class TutorialFragmentSubcomponentBuilder extends AndroidInjector.Builder<TutorialVideoFragmentGenerated> {}
    }
}
