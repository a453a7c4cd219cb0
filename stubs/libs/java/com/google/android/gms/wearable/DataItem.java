/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app): a
 * data item, addressed wear://<owner node id><path>; see WearableNetwork.
 */
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();

    byte[] getData();

    DataItem setData(byte[] data);
}
