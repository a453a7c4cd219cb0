package com.mobile.banking.testing;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

/**
 * A phone starts the content providers of the app's manifest (Firebase's FirebaseInitProvider among
 * them) after the Application is attached and before its onCreate. Robolectric does that too when its
 * test environment is asked to; this asks it before each start of the app.
 */
public class ProvidersBeforeOnCreate implements TestEnvironmentLifecyclePlugin {

    private final Injector injector;

    public ProvidersBeforeOnCreate(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void onSetupApplicationState() {
        ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
    }
}
