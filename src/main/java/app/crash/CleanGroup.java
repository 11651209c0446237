package app.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value the survey SDK's views observe: the group holds the observers that are told of each
 * new value.
 */
public final class CleanGroup<T> {
    public final List<Observer2<T>> observers = new CopyOnWriteArrayList<>();

    /** The current value; null until the first setValue. */
    public T value;

    /** Stores the value and tells every observer of it. */
    public void setValue(T value) {
        this.value = value;
        for (Observer2<T> observer : observers) {
            observer.onValueChanged(value);
        }
    }

    /** Told of each new value of a group. */
    public interface Observer2<T> {
        void onValueChanged(T value);
    }
}
