// Stand-in for the cloud object storage behind the OSS/VOD upload SDK (com.alibaba.sdk): no registry serves the SDK.
package com.alibaba.sdk.android.oss;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The uploaded objects, kept in memory for the life of the process and keyed by bucket and object
 * key, so that a backend stand-in can serve what the app uploaded.
 */
public final class ObjectStore {
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    private ObjectStore() {
    }

    private static String keyOf(String bucket, String objectKey) {
        return bucket + "/" + objectKey;
    }

    /** Puts are serialized on the class, so that a test can hold back the end of an upload. */
    public static synchronized void put(String bucket, String objectKey, byte[] data) {
        OBJECTS.put(keyOf(bucket, objectKey), data.clone());
    }

    /** The bytes stored under bucket/objectKey, or null when nothing was uploaded there. */
    public static byte[] get(String bucket, String objectKey) {
        byte[] data = OBJECTS.get(keyOf(bucket, objectKey));
        return data == null ? null : data.clone();
    }

    /** Every stored "bucket/objectKey". */
    public static List<String> keys() {
        return new ArrayList<>(OBJECTS.keySet());
    }

    public static void clear() {
        OBJECTS.clear();
    }
}
