/*
 * Registers BannerDetailsActivity with dagger.android by declaring a subcomponent for it. The
 * subcomponent's builder is bound into the injector-factory map under the activity's class. When
 * the activity is injected, its class key selects this builder, which creates the subcomponent
 * that fills its fields.
 */
package com.mobile.banking.offers.modules;

import com.mobile.banking.offers.ui.BannerDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {BannerDetailsModule.BannerDetailsSubcomponent.class})
public abstract class BannerDetailsModule {
    // The private constructor means the module is never instantiated; Dagger reads only its
    // abstract binding.
    private BannerDetailsModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(BannerDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindFactory(BannerDetailsSubcomponent.BannerDetailsSubcomponentBuilder builder);

    @Subcomponent
    public interface BannerDetailsSubcomponent extends AndroidInjector<BannerDetailsActivity> {
        @Subcomponent.Builder
        abstract class BannerDetailsSubcomponentBuilder extends AndroidInjector.Builder<BannerDetailsActivity> {}
    }
}
