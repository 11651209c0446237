package app.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value the survey SDK's views observe: the group holds the observers that are told of each
 * new value.
 */
public final class CleanGroup<T> {
    public final List<Observer2<T>> observers = new CopyOnWriteArrayList<>();

    /** Told of each new value of a group. */
    public interface Observer2<T> {
        void onValueChanged(T value);
    }
}
