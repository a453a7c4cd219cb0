package com.mobile.banking.testing;

import android.content.pm.ProviderInfo;

import com.google.firebase.provider.FirebaseInitProvider;
import com.mobile.banking.scb.ScbApplication;

/**
 * The app's Application (ScbApplication) as a phone starts it: a phone runs the manifest's content
 * providers after attaching the Application and before its onCreate, and Firebase's
 * FirebaseInitProvider sets up Firebase there, which the app's start needs (it reads the Firebase
 * instance id on a background thread at once). Robolectric starts no providers, so this starts that one
 * (robolectric.properties names this class). The crash-screen library's provider is left out: its
 * handler ends the process on a crash, which here is the test JVM.
 */
public class PhoneApplication extends ScbApplication {

    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".firebaseinitprovider";
        new FirebaseInitProvider().attachInfo(this, info);
        super.onCreate();
    }
}
