package storage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The media records kept in this process, in the order they were stored. */
public final class MediaRepository {
    public static final List<Map<String, String>> records = new CopyOnWriteArrayList<>();

    public static void store(Map<String, String> record) {
        records.add(record);
    }
}
