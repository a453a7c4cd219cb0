/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app): the
 * data events handed to a listener in one call; see WearableNetwork.
 */
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataEventBuffer implements Iterable<DataEvent> {
    private final List<DataEvent> events;
    private boolean released;

    DataEventBuffer(List<DataEvent> events) {
        this.events = Collections.unmodifiableList(new ArrayList<>(events));
    }

    public int getCount() {
        return released ? 0 : events.size();
    }

    public DataEvent get(int position) {
        if (released) {
            throw new IllegalStateException("DataEventBuffer was released");
        }
        return events.get(position);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return released ? Collections.<DataEvent>emptyIterator() : events.iterator();
    }

    public void release() {
        released = true;
    }

    public boolean isClosed() {
        return released;
    }
}
