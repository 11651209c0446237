/*
 * Keeps elements as entries sorted by descending priority. Each new element goes after all entries
 * of equal or higher priority, so equal priorities keep their insertion order. Plain add uses
 * priority zero, insertion at an index is refused, and iteration walks the entries in stored
 * order, returning each value.
 */
package app.collections;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.function.Consumer;

/**
 * 带优先级的元素列表，优先级更高的元素会首先被遍历
 * 确保具有相同优先级的元素按照添加顺序顺序遍历
 */
public final class PriorityList<T> extends AbstractList<T> {
    /**
     * Always sorted from highest to lowest priority; the indices used by get and set follow this
     * order.
     */
    public final LinkedList<PriorityEntry<T>> entries = new LinkedList<>();

    @Override
    public final int size() {
        return entries.size();
    }

    @Override
    public final T get(int index) {
        return entries.get(index).value;
    }

    @Override
    public final boolean add(T e) {
        addWithPriority(0, e);
        return true;
    }

    @Override
    @Deprecated
    public final void add(int index, T element) {
        throw new UnsupportedOperationException("不支持添加到指定位置");
    }

    @Override
    public final boolean remove(Object o) {
        Iterator<PriorityEntry<T>> iterator = entries.iterator();
        PriorityEntry<T> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            // Matches by reference rather than equals, and removes only the first match.
            if (entry.value == o) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    @Override
    public final T set(int index, T element) {
        PriorityEntry<T> entry = entries.get(index);
        T old = entry.value;
        // Only the value is replaced and the entry keeps its priority, so the order stays the
        // same.
        entry.value = element;
        return old;
    }

    @NonNull
    @Override
    public final Iterator<T> iterator() {
        return new PriorityListIterator();
    }

    public final void addWithPriority(int priority, T element) {
        PriorityEntry<T> newEntry = new PriorityEntry<>(element, priority);
        if (entries.isEmpty()) {
            entries.add(newEntry);
            return;
        }
        ListIterator<PriorityEntry<T>> iterator = entries.listIterator();

        PriorityEntry<T> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            // Stops at the first strictly lower priority, and stepping back inserts the new entry
            // before it. For example, with priorities 5,3,3,1, adding a 3 places it between the
            // second 3 and the 1.
            if (entry.priority < priority) {
                iterator.previous();
                iterator.add(newEntry);
                return;
            }
        }
        // No entry has a lower priority, so the element goes last.
        entries.addLast(newEntry);
    }

    public final class PriorityListIterator implements Iterator<T> {
        /**
         * Starts at index zero over the entries; remove deletes the entry that next last returned.
         */
        public final ListIterator<PriorityEntry<T>> iterator = entries.listIterator(0);

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final void forEachRemaining(final Consumer<? super T> consumer) {
            iterator.forEachRemaining(new Consumer<PriorityEntry<T>>() {
                @Override
                public void accept(PriorityEntry<T> entry) {
                    consumer.accept(entry.value);
                }
            });
        }

        @Override
        public final boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public final T next() {
            return iterator.next().value;
        }

        @Override
        public final void remove() {
            iterator.remove();
        }
    }

    public static final class PriorityEntry<T> {
        public T value;
        public int priority;

        public PriorityEntry(T value, int priority) {
            this.value = value;
            this.priority = priority;
        }
    }

}
