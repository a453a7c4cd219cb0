/*
 * Stand-in for play-services-wearable: the real Wearable Data Layer runs in the Play services app,
 * which a host (Robolectric) does not have. The clients here carry messages and data items between
 * the programs on one host through a shared directory (see WearableNetwork), so the phone app and
 * the watch app, each in its own process, reach each other as paired devices do.
 */
package com.google.android.gms.wearable;

import android.content.Context;

public class Wearable {

    private Wearable() {
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient(WearableNetwork.of(context));
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient(WearableNetwork.of(context));
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient(WearableNetwork.of(context));
    }
}
