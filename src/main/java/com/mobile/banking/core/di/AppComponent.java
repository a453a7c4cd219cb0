/*
 * Root Dagger graph of the app. It merges the listed modules and, through AndroidInjector, fills
 * BaseApplication's @Inject members when inject is called on the built component.
 */
package com.mobile.banking.core.di;

import com.mobile.banking.core.di.activities.ApplicationContextModule;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.scb.component.ScbBindingsModule;
import com.mobile.banking.scb.component.ScbProvidersModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        ApplicationContextModule.class,
        ScbProvidersModule.class,
        ScbBindingsModule.class,
})
public interface AppComponent extends AndroidInjector<BaseApplication> {

    @Component.Builder
    interface Builder {
        /**
         * This is a builder setter, not the injection call: the application must be passed here
         * before build(), or build() throws.
         */
        @BindsInstance
        Builder inject(BaseApplication application);

        AppComponent build();
    }
}
