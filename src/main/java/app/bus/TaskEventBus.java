/*
 * Keeps one static map from channel name to a copy-on-write subscriber list. subscribe adds a
 * subscriber to a name's list, unsubscribe removes it, and post calls each subscriber of that
 * name, in order, on the posting thread.
 */
package app.bus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Named event channels: post(name, event) hands the event to every subscriber of that name.
 */
public final class TaskEventBus {

    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final Map<String, List<Subscriber>> channels = new ConcurrentHashMap<>();

    private TaskEventBus() {
    }

    public static void subscribe(String name, Subscriber subscriber) {
        if (name == null || subscriber == null) {
            return;
        }
        List<Subscriber> list = channels.get(name);
        if (list == null) {
            // If two threads create the same channel at once, putIfAbsent keeps only the first
            // list, and reading it back makes both add to that one.
            channels.putIfAbsent(name, new CopyOnWriteArrayList<>());
            list = channels.get(name);
        }
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public static void unsubscribe(String name, Subscriber subscriber) {
        List<Subscriber> list = name == null ? null : channels.get(name);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    public static void post(String name, Object event) {
        List<Subscriber> list = name == null ? null : channels.get(name);
        if (list == null) {
            return;
        }
        // The loop walks a snapshot of the list, so a subscriber added or removed during a post
        // does not change who gets this event.
        for (Subscriber subscriber : list) {
            subscriber.onEvent(event);
        }
    }
}
