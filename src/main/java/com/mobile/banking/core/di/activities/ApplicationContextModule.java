/*
 * Binds the application-level Context and a SecurityClient built from that Context. It also brings
 * in the bindings of the three included modules.
 */
package com.mobile.banking.core.di.activities;

import android.content.Context;

import com.talronor.security.ecsl.SecurityClient;
import com.talronor.security.ecsl.SecurityClientFactory;
import com.mobile.banking.core.util.base.BaseApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {ViewModelBindingModule.class, ModuleBase.class, EmptyModule.class})
public class ApplicationContextModule {

    @Provides
    @Singleton
    Context provideContext(BaseApplication application) {
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    SecurityClient provideSecurityClient(Context context) {
        // This name resolves to the imported library SecurityClientFactory, which shadows the
        // class of the same name in this package.
        return SecurityClientFactory.create(context);
    }

}
