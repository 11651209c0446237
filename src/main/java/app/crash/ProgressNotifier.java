package app.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An observable value of the survey panel (load progress, overlay events): each new value is
 * handed to every observer, in the order they were added.
 */
public final class ProgressNotifier<T> {

    public final List<CleanGroup.Observer2<? super T>> observers = new CopyOnWriteArrayList<>();

    public T value;

    public ProgressNotifier() {
    }

    public ProgressNotifier(T value) {
        this.value = value;
    }

    /** Stores the value and tells every observer of it. */
    public void setValue(T value) {
        this.value = value;
        dispatch(value);
    }

    /** Tells every observer of the event without storing it. */
    public void dispatch(T event) {
        for (CleanGroup.Observer2<? super T> observer : observers) {
            observer.onValueChanged(event);
        }
    }

    /** An observer of one notifier's values. */
    public interface Listener<T> extends CleanGroup.Observer2<T> {
    }

    /** An observer that takes any value, as the panel's progress bar does. */
    public interface Observer extends CleanGroup.Observer2<Object> {
        void onUpdate(Object data);

        @Override
        default void onValueChanged(Object value) {
            onUpdate(value);
        }
    }
}
