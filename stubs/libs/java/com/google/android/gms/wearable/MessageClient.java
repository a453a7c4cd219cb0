/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app): sends
 * messages to a connected node and hands the ones that arrive to the listeners; see
 * WearableNetwork.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessageClient {
    public static final String ACTION_MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";

    public interface OnMessageReceivedListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    private final WearableNetwork network;

    MessageClient(WearableNetwork network) {
        this.network = network;
    }

    /** The request id, or a failed task (status 4000, TARGET_NODE_NOT_CONNECTED) for a node that is not connected. */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return network.sendMessage(nodeId, path, data);
    }

    public Task<Void> addListener(OnMessageReceivedListener listener) {
        network.addMessageListener(listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
        return Tasks.forResult(network.removeMessageListener(listener));
    }
}
