package reflect;

import ll.a_2;

public interface Getter<V> extends ValueCallable<V>, a_2<V> {

    GetterType<V> getGetter();

    V get();

    public interface GetterType<V> extends Function2, a_2<V> {
    }
}
