/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app): a
 * data item to store, path and bytes; see WearableNetwork.
 */
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataRequest {
    public static final String WEAR_URI_SCHEME = "wear";

    private final String path;
    private byte[] data;
    private boolean urgent;

    private PutDataRequest(String path) {
        if (path == null || !path.startsWith("/") || path.startsWith("//")) {
            throw new IllegalArgumentException("An absolute path without a host is required: " + path);
        }
        this.path = path;
    }

    public static PutDataRequest create(String path) {
        return new PutDataRequest(path);
    }

    public Uri getUri() {
        return new Uri.Builder().scheme(WEAR_URI_SCHEME).path(path).build();
    }

    String getPath() {
        return path;
    }

    public byte[] getData() {
        return data;
    }

    public PutDataRequest setData(byte[] data) {
        this.data = data;
        return this;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public PutDataRequest setUrgent() {
        urgent = true;
        return this;
    }

    @Override
    public String toString() {
        return "PutDataRequest[uri=" + getUri() + ", dataSz=" + (data == null ? "null" : data.length) + "]";
    }
}
