/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app): the
 * service the Data Layer starts when a message or data change arrives for an app that has no
 * listener registered; while it runs it receives them in onMessageReceived / onDataChanged. See
 * WearableNetwork.
 */
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service
        implements DataClient.OnDataChangedListener, MessageClient.OnMessageReceivedListener {
    public static final String BIND_LISTENER_INTENT_ACTION = "com.google.android.gms.wearable.BIND_LISTENER";

    @Override
    public void onCreate() {
        super.onCreate();
        WearableNetwork network = WearableNetwork.of(this);
        network.addMessageListener(this);
        network.addDataListener(this);
    }

    @Override
    public void onDestroy() {
        WearableNetwork network = WearableNetwork.of(this);
        network.removeMessageListener(this);
        network.removeDataListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
