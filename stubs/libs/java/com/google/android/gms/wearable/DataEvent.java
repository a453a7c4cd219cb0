/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app): a
 * change of a data item; see WearableNetwork.
 */
package com.google.android.gms.wearable;

public interface DataEvent {
    int TYPE_CHANGED = 1;
    int TYPE_DELETED = 2;

    DataItem getDataItem();

    int getType();
}
