/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app, which
 * a host does not have): a device on the wearable network; see WearableNetwork.
 */
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
