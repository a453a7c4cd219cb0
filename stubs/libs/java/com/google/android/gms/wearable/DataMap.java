/*
 * Stand-in for play-services-wearable (the Wearable Data Layer needs the Play services app): the
 * key/value map of a data item. It holds booleans, ints, longs, doubles, strings (null allowed),
 * byte arrays and nested maps, and travels between nodes as the bytes of toByteArray().
 */
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Values travel as this stub's own byte layout from toByteArray. It writes an entry count, then
 * for each entry a key by writeUTF, a one-byte type tag and the value. Strings and byte arrays are
 * prefixed by their length, and nested maps are written in place. The real class uses a different
 * encoding, so bytes made by one cannot be read by the other.
 */
public class DataMap {
    public static final String TAG = "DataMap";

    private static final byte NULL = 0, BOOLEAN = 1, INT = 2, LONG = 3, DOUBLE = 4, STRING = 5, BYTES = 6, MAP = 7;

    private final Map<String, Object> map = new LinkedHashMap<>();

    public int size() {
        return map.size();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public void clear() {
        map.clear();
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) map.get(key);
    }

    public Object remove(String key) {
        return map.remove(key);
    }

    public void putAll(DataMap other) {
        map.putAll(other.map);
    }

    public Set<String> keySet() {
        return map.keySet();
    }

    public void putBoolean(String key, boolean value) {
        map.put(key, value);
    }

    public void putInt(String key, int value) {
        map.put(key, value);
    }

    public void putLong(String key, long value) {
        map.put(key, value);
    }

    public void putDouble(String key, double value) {
        map.put(key, value);
    }

    public void putString(String key, String value) {
        map.put(key, value);
    }

    public void putByteArray(String key, byte[] value) {
        map.put(key, value);
    }

    public void putDataMap(String key, DataMap value) {
        map.put(key, value);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object v = map.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object v = map.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        Object v = map.get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public double getDouble(String key) {
        return getDouble(key, 0.0);
    }

    public double getDouble(String key, double defaultValue) {
        Object v = map.get(key);
        return v instanceof Double ? (Double) v : defaultValue;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object v = map.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public byte[] getByteArray(String key) {
        Object v = map.get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    public DataMap getDataMap(String key) {
        Object v = map.get(key);
        return v instanceof DataMap ? (DataMap) v : null;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            write(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static DataMap fromByteArray(byte[] bytes) {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            return read(in);
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to convert data", e);
        }
    }

    private void write(DataOutputStream out) throws IOException {
        out.writeInt(map.size());
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.writeUTF(e.getKey());
            Object v = e.getValue();
            if (v == null) {
                out.writeByte(NULL);
            } else if (v instanceof Boolean) {
                out.writeByte(BOOLEAN);
                out.writeBoolean((Boolean) v);
            } else if (v instanceof Integer) {
                out.writeByte(INT);
                out.writeInt((Integer) v);
            } else if (v instanceof Long) {
                out.writeByte(LONG);
                out.writeLong((Long) v);
            } else if (v instanceof Double) {
                out.writeByte(DOUBLE);
                out.writeDouble((Double) v);
            } else if (v instanceof String) {
                byte[] s = ((String) v).getBytes("UTF-8");
                out.writeByte(STRING);
                out.writeInt(s.length);
                out.write(s);
            } else if (v instanceof byte[]) {
                out.writeByte(BYTES);
                out.writeInt(((byte[]) v).length);
                out.write((byte[]) v);
            } else {
                out.writeByte(MAP);
                ((DataMap) v).write(out);
            }
        }
    }

    private static DataMap read(DataInputStream in) throws IOException {
        DataMap dataMap = new DataMap();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readUTF();
            byte type = in.readByte();
            switch (type) {
                case NULL: dataMap.map.put(key, null); break;
                case BOOLEAN: dataMap.map.put(key, in.readBoolean()); break;
                case INT: dataMap.map.put(key, in.readInt()); break;
                case LONG: dataMap.map.put(key, in.readLong()); break;
                case DOUBLE: dataMap.map.put(key, in.readDouble()); break;
                case STRING: {
                    byte[] s = new byte[in.readInt()];
                    in.readFully(s);
                    dataMap.map.put(key, new String(s, "UTF-8"));
                    break;
                }
                case BYTES: {
                    byte[] b = new byte[in.readInt()];
                    in.readFully(b);
                    dataMap.map.put(key, b);
                    break;
                }
                case MAP: dataMap.map.put(key, read(in)); break;
                default: throw new IOException("unknown value type " + type);
            }
        }
        return dataMap;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the serialized bytes, so two maps holding the same entries put in a
        // different order are unequal here, unlike the real class, which compares entry by entry
        // regardless of order.
        return o instanceof DataMap && Arrays.equals(toByteArray(), ((DataMap) o).toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toByteArray());
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
