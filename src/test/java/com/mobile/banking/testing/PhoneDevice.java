package com.mobile.banking.testing;

import com.google.android.gms.wearable.Wearable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The phone beside the watch, run by PhoneProcess in a JVM of its own (a process of its own, as on two
 * devices): the phone app's process on the bank-server stand-in, its device on the wearable network, and the
 * app's wearable listener service started whenever the watch calls; with phone.activated, the app activated
 * first (SignedIn). It runs until PhoneProcess asks it to stop. Not a test by itself (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneDevice {

    @Test
    public void serve() throws Exception {
        File ready = new File(System.getProperty("phone.ready"));
        File stop = new File(System.getProperty("phone.stop"));
        try (AppDriver app = new AppDriver()) {
            if (Boolean.getBoolean("phone.activated")) {
                // the user activated the app on this phone (and is on its home screen)
                SignedIn.activate(app);
            }
            // the phone's Play services on the wearable network
            Wearable.getNodeClient(RuntimeEnvironment.getApplication());
            WearableServices services = new WearableServices();
            Files.write(ready.toPath(), new byte[0]);
            app.runUntil(services.until(stop::exists), TimeUnit.MINUTES.toMillis(20));
        }
    }
}
