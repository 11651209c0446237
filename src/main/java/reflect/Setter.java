package reflect;

import ll.l_2;

public interface Setter<T, V> extends ValueCallable<V>, l_2<T, V> {

    SetterType<T, V> getSetter();

    public interface SetterType<T, V> extends Function2, l_2<T, V> {
    }
}
