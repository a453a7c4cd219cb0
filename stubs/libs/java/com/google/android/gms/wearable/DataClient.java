/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app): stores
 * this node's data items and tells the listeners of every connected node about changes; see
 * WearableNetwork.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DataClient {
    public static final String ACTION_DATA_CHANGED = "com.google.android.gms.wearable.DATA_CHANGED";

    public interface OnDataChangedListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    private final WearableNetwork network;

    DataClient(WearableNetwork network) {
        this.network = network;
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        return network.putDataItem(request);
    }

    public Task<Void> addListener(OnDataChangedListener listener) {
        network.addDataListener(listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnDataChangedListener listener) {
        return Tasks.forResult(network.removeDataListener(listener));
    }
}
