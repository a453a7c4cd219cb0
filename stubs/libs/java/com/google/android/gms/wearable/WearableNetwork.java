/*
 * Stand-in for play-services-wearable: the part the Play services app plays on a real device, the
 * wearable network between paired devices. Here the devices are the programs running on one host,
 * each in its own process (a Robolectric test, the start command), and the network is a directory
 * that all of them reach: the system property "wearable.dir", else the environment variable
 * WEARABLE_DIR, else <tmp>/wearable-network.
 *
 *   nodes/<id>.node      a running node (its display name); the node touches it while it runs, and a
 *                        node not touched for 2 s is gone (its process ended)
 *   inbox/<id>/*.event   messages and data changes on their way to that node
 *   items/<id>/<path>    the data items that node put
 *
 * Each app process is one node (Wearable.getXClient(context)); a new Application (a new test in
 * the same JVM) is a new node and the former one leaves. join(...) makes a node without an app, for
 * a test that plays the other device. Events reach an app's listeners on its main thread; when it
 * has none and its manifest declares a WearableListenerService, the network starts that service
 * (Context.startService, as the Play services app does) and keeps the events until the service
 * registers. Messages go only to connected nodes; a data item that changes goes to every connected
 * node and to its own node, and a node that connects gets the items the others hold.
 */
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class WearableNetwork implements AutoCloseable {

    public static final String DIR_PROPERTY = "wearable.dir";
    /** Status code of a message to a node that is not connected. */
    public static final int TARGET_NODE_NOT_CONNECTED = 4000;

    private static final long HEARTBEAT_MS = 250;
    private static final long GONE_AFTER_MS = 2000;
    private static final long POLL_MS = 20;
    private static final int MESSAGE = 1;
    private static final int DATA = 2;

    private static WearableNetwork appNode;

    private final String id;
    private final String displayName;
    private final File nodes;
    private final File inbox;
    private final File items;
    private final Context app;
    private final Handler main;
    private final List<MessageClient.OnMessageReceivedListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<DataClient.OnDataChangedListener> dataListeners = new CopyOnWriteArrayList<>();
    private final List<Event> pending = new ArrayList<>();
    private final AtomicInteger sequence = new AtomicInteger();
    private final Set<String> known = new HashSet<>();
    private volatile boolean closed;
    private boolean serviceStarted;

    /** The node of the app that the context belongs to. */
    static synchronized WearableNetwork of(Context context) {
        Context application = context.getApplicationContext();
        if (appNode == null || appNode.closed || appNode.app != application) {
            if (appNode != null) {
                appNode.close();
            }
            appNode = new WearableNetwork(directory(), Build.MODEL, application);
            appNode.start();
        }
        return appNode;
    }

    /** A node without an app, in the given network directory: listeners run on its own thread. */
    public static WearableNetwork join(File directory, String displayName) {
        WearableNetwork node = new WearableNetwork(directory, displayName, null);
        node.start();
        return node;
    }

    public static File directory() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null) {
            dir = System.getenv("WEARABLE_DIR");
        }
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "wearable-network");
    }

    private WearableNetwork(File directory, String displayName, Context app) {
        byte[] random = new byte[4];
        new SecureRandom().nextBytes(random);
        StringBuilder hex = new StringBuilder();
        for (byte b : random) {
            hex.append(String.format(Locale.US, "%02x", b));
        }
        this.id = hex.toString();
        this.displayName = displayName;
        this.nodes = new File(directory, "nodes");
        this.inbox = new File(new File(directory, "inbox"), id);
        this.items = new File(new File(directory, "items"), id);
        this.app = app;
        this.main = app != null ? new Handler(Looper.getMainLooper()) : null;
        nodes.mkdirs();
        inbox.mkdirs();
        items.mkdirs();
        writeAtomically(nodeFile(id), displayName.getBytes(StandardCharsets.UTF_8));
    }

    private void start() {
        Thread poller = new Thread(this::poll, "wearable-network-" + id);
        poller.setDaemon(true);
        poller.start();
    }

    public String id() {
        return id;
    }

    Node localNode() {
        return new NodeImpl(id, displayName);
    }

    /** The other nodes whose process runs now. */
    public List<Node> connectedNodes() {
        List<Node> connected = new ArrayList<>();
        File[] files = nodes.listFiles((dir, name) -> name.endsWith(".node"));
        if (files == null) {
            return connected;
        }
        Arrays.sort(files);
        for (File file : files) {
            String nodeId = file.getName().substring(0, file.getName().length() - ".node".length());
            if (nodeId.equals(id)) {
                continue;
            }
            if (now() - file.lastModified() > GONE_AFTER_MS) {
                file.delete();
                continue;
            }
            try {
                connected.add(new NodeImpl(nodeId, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                // the node left while it was read
            }
        }
        return connected;
    }

    private boolean isConnected(String nodeId) {
        for (Node node : connectedNodes()) {
            if (node.getId().equals(nodeId)) {
                return true;
            }
        }
        return false;
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        if (closed || nodeId == null || !isConnected(nodeId)) {
            return Tasks.forException(new ApiException(new Status(TARGET_NODE_NOT_CONNECTED, "TARGET_NODE_NOT_CONNECTED")));
        }
        int requestId = sequence.incrementAndGet();
        deliver(nodeId, new Event(MESSAGE, 0, id, path, data == null ? new byte[0] : data, requestId));
        return Tasks.forResult(requestId);
    }

    /**
     * Stores the item; when its bytes changed, this node and every connected node get a TYPE_CHANGED event
     * (a node that connected since the last heartbeat gets it with the sync of all items).
     */
    public Task<DataItem> putDataItem(PutDataRequest request) {
        byte[] data = request.getData() == null ? new byte[0] : request.getData();
        File file = new File(items, encode(request.getPath()));
        DataItem item = new DataItemImpl(itemUri(id, request.getPath()), data);
        try {
            if (file.exists() && Arrays.equals(Files.readAllBytes(file.toPath()), data)) {
                return Tasks.forResult(item);
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        Event event = new Event(DATA, DataEvent.TYPE_CHANGED, id, request.getPath(), data, 0);
        synchronized (known) {
            // a node that has just connected gets the item with the others when the poller syncs it
            writeAtomically(file, data);
            deliver(id, event);
            for (String node : known) {
                deliver(node, event);
            }
        }
        return Tasks.forResult(item);
    }

    public void addMessageListener(MessageClient.OnMessageReceivedListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
        flushPending();
    }

    public boolean removeMessageListener(MessageClient.OnMessageReceivedListener listener) {
        boolean removed = messageListeners.remove(listener);
        serviceGoneWhenUnheard();
        return removed;
    }

    public void addDataListener(DataClient.OnDataChangedListener listener) {
        if (!dataListeners.contains(listener)) {
            dataListeners.add(listener);
        }
        flushPending();
    }

    public boolean removeDataListener(DataClient.OnDataChangedListener listener) {
        boolean removed = dataListeners.remove(listener);
        serviceGoneWhenUnheard();
        return removed;
    }

    /** With no listener left, the next event starts the listener service again. */
    private void serviceGoneWhenUnheard() {
        if (messageListeners.isEmpty() && dataListeners.isEmpty()) {
            serviceStarted = false;
        }
    }

    /** Leaves the network: other nodes no longer see this one. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        nodeFile(id).delete();
        deleteTree(inbox);
        deleteTree(items);
    }

    // ------------------------------------------------------------------ delivery

    private void poll() {
        long beat = 0;
        while (!closed) {
            if (app != null && appNode != this) {
                // the app this node belonged to is gone (a new Application took its place)
                close();
                return;
            }
            long time = now();
            if (time - beat >= HEARTBEAT_MS) {
                nodeFile(id).setLastModified(time);
                beat = time;
                syncItemsToNewNodes();
            }
            File[] files = inbox.listFiles((dir, name) -> name.endsWith(".event"));
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    try {
                        Event event = Event.read(Files.readAllBytes(file.toPath()));
                        file.delete();
                        if (main != null) {
                            main.post(() -> dispatch(event));
                        } else {
                            dispatch(event);
                        }
                    } catch (IOException e) {
                        file.delete();
                    }
                }
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void dispatch(Event event) {
        if (closed) {
            return;
        }
        boolean heard = event.kind == MESSAGE ? !messageListeners.isEmpty() : !dataListeners.isEmpty();
        if (heard) {
            hand(event);
            return;
        }
        if (app == null) {
            return;
        }
        String service = listenerService();
        if (service == null) {
            // nobody in this app listens: the event is dropped, as on a device
            return;
        }
        synchronized (pending) {
            pending.add(event);
        }
        if (!serviceStarted) {
            serviceStarted = true;
            app.startService(new Intent(event.kind == MESSAGE ? MessageClient.ACTION_MESSAGE_RECEIVED : DataClient.ACTION_DATA_CHANGED,
                    itemUri(event.source, event.path)).setClassName(app, service));
        }
    }

    private void flushPending() {
        List<Event> events;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            events = new ArrayList<>(pending);
            pending.clear();
        }
        Runnable run = () -> {
            for (Event event : events) {
                dispatch(event);
            }
        };
        if (main != null) {
            main.post(run);
        } else {
            run.run();
        }
    }

    private void hand(Event event) {
        if (event.kind == MESSAGE) {
            MessageEvent message = new MessageEventImpl(event);
            for (MessageClient.OnMessageReceivedListener listener : messageListeners) {
                listener.onMessageReceived(message);
            }
        } else {
            DataEvent change = new DataEventImpl(event.type, new DataItemImpl(itemUri(event.source, event.path), event.data));
            for (DataClient.OnDataChangedListener listener : dataListeners) {
                listener.onDataChanged(new DataEventBuffer(Collections.singletonList(change)));
            }
        }
    }

    /** The app's WearableListenerService from its manifest, or null. */
    private String listenerService() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (ServiceInfo service : info.services) {
                    Class<?> type = Class.forName(service.name, false, app.getClassLoader());
                    if (WearableListenerService.class.isAssignableFrom(type)) {
                        return service.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            return null;
        }
        return null;
    }

    /** A node seen for the first time gets this node's data items, as the Data Layer syncs them. */
    private void syncItemsToNewNodes() {
        synchronized (known) {
            syncItems();
        }
    }

    private void syncItems() {
        Set<String> now = new HashSet<>();
        for (Node node : connectedNodes()) {
            now.add(node.getId());
            if (known.contains(node.getId())) {
                continue;
            }
            File[] files = items.listFiles((dir, name) -> !name.startsWith("."));
            if (files == null) {
                continue;
            }
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            for (File file : files) {
                try {
                    deliver(node.getId(), new Event(DATA, DataEvent.TYPE_CHANGED, id, decode(file.getName()),
                            Files.readAllBytes(file.toPath()), 0));
                } catch (IOException e) {
                    // the item was replaced while it was read: the change event carries it
                }
            }
        }
        known.clear();
        known.addAll(now);
    }

    private void deliver(String nodeId, Event event) {
        File target = new File(inbox.getParentFile(), nodeId);
        target.mkdirs();
        String name = String.format(Locale.US, "%015d-%s-%09d.event", now(), id, sequence.incrementAndGet());
        writeAtomically(new File(target, name), event.bytes());
    }

    /** The host's clock (the files' clock), also where a test drives the app's clock. */
    private static long now() {
        return Clock.systemUTC().millis();
    }

    // ------------------------------------------------------------------ files

    private File nodeFile(String nodeId) {
        return new File(nodes, nodeId + ".node");
    }

    private static Uri itemUri(String nodeId, String path) {
        return new Uri.Builder().scheme(PutDataRequest.WEAR_URI_SCHEME).authority(nodeId).path(path).build();
    }

    private static String encode(String path) {
        try {
            return URLEncoder.encode(path, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String name) {
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeAtomically(File file, byte[] data) {
        try {
            File tmp = new File(file.getParentFile(), "." + file.getName() + ".tmp");
            Files.write(tmp.toPath(), data);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("wearable network directory not writable: " + file, e);
        }
    }

    private static void deleteTree(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteTree(f);
            }
        }
        dir.delete();
    }

    // ------------------------------------------------------------------ values

    private static final class Event {
        final int kind;
        final int type;
        final String source;
        final String path;
        final byte[] data;
        final int requestId;

        Event(int kind, int type, String source, String path, byte[] data, int requestId) {
            this.kind = kind;
            this.type = type;
            this.source = source;
            this.path = path;
            this.data = data;
            this.requestId = requestId;
        }

        byte[] bytes() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream out = new DataOutputStream(bytes)) {
                out.writeInt(kind);
                out.writeInt(type);
                out.writeUTF(source);
                out.writeUTF(path);
                out.writeInt(requestId);
                out.writeInt(data.length);
                out.write(data);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        static Event read(byte[] bytes) throws IOException {
            try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
                int kind = in.readInt();
                int type = in.readInt();
                String source = in.readUTF();
                String path = in.readUTF();
                int requestId = in.readInt();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                return new Event(kind, type, source, path, data, requestId);
            }
        }
    }

    private static final class NodeImpl implements Node {
        private final String id;
        private final String displayName;

        NodeImpl(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean isNearby() {
            return true;
        }

        @Override
        public String toString() {
            return "Node{" + displayName + ", id=" + id + "}";
        }
    }

    private static final class MessageEventImpl implements MessageEvent {
        private final Event event;

        MessageEventImpl(Event event) {
            this.event = event;
        }

        @Override
        public int getRequestId() {
            return event.requestId;
        }

        @Override
        public String getPath() {
            return event.path;
        }

        @Override
        public byte[] getData() {
            return event.data;
        }

        @Override
        public String getSourceNodeId() {
            return event.source;
        }
    }

    private static final class DataItemImpl implements DataItem {
        private final Uri uri;
        private byte[] data;

        DataItemImpl(Uri uri, byte[] data) {
            this.uri = uri;
            this.data = data;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public DataItem setData(byte[] data) {
            this.data = data;
            return this;
        }
    }

    private static final class DataEventImpl implements DataEvent {
        private final int type;
        private final DataItem item;

        DataEventImpl(int type, DataItem item) {
            this.type = type;
            this.item = item;
        }

        @Override
        public DataItem getDataItem() {
            return item;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
