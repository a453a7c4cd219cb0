package com.mobile.banking.testing;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.WearableNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The other device, played by a test: a node of its own on the wearable network that the app's process is on
 * (the network stand-in's directory), which sends messages and data items and keeps what reaches it.
 */
public final class WearablePeer implements AutoCloseable {

    private final WearableNetwork node;
    private final Map<String, DataMap> items = new ConcurrentHashMap<>();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final AtomicInteger puts = new AtomicInteger();

    public WearablePeer(String displayName) {
        node = WearableNetwork.join(WearableNetwork.directory(), displayName);
        node.addDataListener(events -> {
            for (DataEvent event : events) {
                if (event.getType() == DataEvent.TYPE_CHANGED) {
                    items.put(event.getDataItem().getUri().getPath(), DataMapItem.fromDataItem(event.getDataItem()).getDataMap());
                }
            }
        });
        node.addMessageListener(event -> messages.add(event.getPath()));
    }

    /** The other nodes now on the network (the app's device, once it is on it). */
    public List<Node> others() {
        return node.connectedNodes();
    }

    /** Sends the message path to every other node. */
    public void send(String path) {
        for (Node other : others()) {
            node.sendMessage(other.getId(), path, new byte[0]);
        }
    }

    /** Puts a data item with the given string values (key, value, key, value ...). */
    public void put(String path, String... keyValues) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        for (int i = 0; i < keyValues.length; i += 2) {
            request.getDataMap().putString(keyValues[i], keyValues[i + 1]);
        }
        request.getDataMap().putInt("put", puts.incrementAndGet());
        node.putDataItem(request.asPutDataRequest().setUrgent());
    }

    public void put(String path, String key, int value) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putInt(key, value);
        request.getDataMap().putInt("put", puts.incrementAndGet());
        node.putDataItem(request.asPutDataRequest().setUrgent());
    }

    /** Puts a data item with the given values. */
    public void put(String path, DataMap values) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putAll(values);
        request.getDataMap().putInt("put", puts.incrementAndGet());
        node.putDataItem(request.asPutDataRequest().setUrgent());
    }

    /** The last data item that reached this node at the path, or null. */
    public DataMap item(String path) {
        return items.get(path);
    }

    /** The message paths that reached this node, in order. */
    public List<String> messages() {
        return new ArrayList<>(messages);
    }

    @Override
    public void close() {
        node.close();
    }
}
