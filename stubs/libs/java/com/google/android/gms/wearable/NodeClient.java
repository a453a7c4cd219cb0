/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app): the
 * nodes of the wearable network; see WearableNetwork.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class NodeClient {
    private final WearableNetwork network;

    NodeClient(WearableNetwork network) {
        this.network = network;
    }

    public Task<Node> getLocalNode() {
        return Tasks.forResult(network.localNode());
    }

    /** The other nodes that are running now. */
    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(network.connectedNodes());
    }
}
