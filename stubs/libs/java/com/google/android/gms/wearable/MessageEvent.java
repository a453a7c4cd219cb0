/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app): a
 * message another node sent to this one; see WearableNetwork.
 */
package com.google.android.gms.wearable;

public interface MessageEvent {
    int getRequestId();

    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
