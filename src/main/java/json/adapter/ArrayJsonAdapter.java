package json.adapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import json.adapter.b0_2;
import json.adapter.d0_2;
import json.adapter.m_2;
import json.adapter.p_2;
import json.adapter.u_2;
import json.adapter.y_2;

/**
 * Reads and writes a Java array as a JSON array, passing each element through the element adapter.
 */
public final class ArrayJsonAdapter extends p_2<Object> {
    public final Class<?> componentType;
    public final p_2<Object> elementAdapter;

    @Override
    public final Object b(u_2 reader) throws IOException {
        // Elements are gathered into a list first because their count is known only after the
        // closing bracket. For example, [1,2,3] gives a list of 3 and then a length-3 array.
        ArrayList list = new ArrayList();
        reader.c();
        while (reader.v()) {
            list.add(elementAdapter.b(reader));
        }
        reader.t();
        // Building from the raw component class yields primitive arrays too, and Array.set unboxes
        // each value, e.g. Integer to int[]. A null element in a primitive array throws
        // IllegalArgumentException.
        Object array = Array.newInstance(componentType, list.size());
        for (int i = 0; i < list.size(); ++i) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    public final void f(y_2 writer, Object obj) throws IOException {
        writer.c();
        // Array.getLength and Array.get work on primitive and object arrays alike.
        int length = Array.getLength(obj);
        for (int i = 0; i < length; ++i) {
            elementAdapter.f(writer, Array.get(obj, i));
        }

        writer.u();
    }

    @Override
    public final String toString() {
        return elementAdapter + ".array()";
    }

    public ArrayJsonAdapter(Class<?> componentType, p_2<Object> elementAdapter) {
        this.componentType = componentType;
        this.elementAdapter = elementAdapter;
    }

    // builds adapters for array types that carry no qualifier annotations
    public static final p_2.a_2 FACTORY = new p_2.a_2() {
        @Override
        public final p_2<?> a(Type type, Set<? extends Annotation> annotations, b0_2 jsonEncoder) {
            Type componentType;
            // GenericArrayType covers types like List<String>[], and Class covers String[] or
            // int[]. Any other type gives null, and this factory declines it.
            if (type instanceof GenericArrayType) {
                componentType = ((GenericArrayType) type).getGenericComponentType();
            } else {
                componentType = type instanceof Class ? ((Class<?>) type).getComponentType() : null;
            }
            if (componentType == null) {
                return null;
            } else if (!annotations.isEmpty()) {
                return null;
            } else {
                Class rawType = d0_2.c(componentType);
                p_2 adapter = jsonEncoder.b(componentType);
                return new m_2(new ArrayJsonAdapter(rawType, (p_2<Object>) adapter));
            }
        }
    };
}
