/*
 * Converts Java arrays, primitive and generic ones included, to and from JSON arrays by handing
 * each element to an adapter for the component type. The factory recognises array types, resolves
 * the element adapter from the Moshi instance and wraps the result so JSON null maps to a null
 * array. fromJson and toJson then walk the elements in order.
 */
package json.adapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.NullSafeJsonAdapter;

public final class ArrayJsonAdapter extends JsonAdapter<Object> {
    public final Class<?> componentType;
    public final JsonAdapter<Object> elementAdapter;

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        // The element count is not known until endArray, so elements are first gathered in a list
        // and then copied into an array of the right type.
        ArrayList list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(elementAdapter.fromJson(reader));
        }
        reader.endArray();
        // Array.newInstance with the raw component type also yields primitive arrays. For [1,2,3]
        // and int.class this builds int[3], and Array.set unboxes each Integer. A null element in
        // a primitive array makes Array.set throw IllegalArgumentException.
        Object array = Array.newInstance(componentType, list.size());
        for (int i = 0; i < list.size(); ++i) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        writer.beginArray();
        // obj must be an array, because Array.getLength throws IllegalArgumentException for
        // anything else; null never reaches here when the factory's null-safe wrapper is used.
        int length = Array.getLength(obj);
        for (int i = 0; i < length; ++i) {
            elementAdapter.toJson(writer, Array.get(obj, i));
        }

        writer.endArray();
    }

    @Override
    public final String toString() {
        return elementAdapter + ".array()";
    }

    public ArrayJsonAdapter(Class<?> componentType, JsonAdapter<Object> elementAdapter) {
        this.componentType = componentType;
        this.elementAdapter = elementAdapter;
    }

    // builds adapters for array types that carry no qualifier annotations
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override
        public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi jsonEncoder) {
            // For a GenericArrayType such as List<String>[] the component is List<String>. For a
            // Class such as int[].class it is int.class. A non-array Class gives null, and the
            // factory then declines so Moshi can try other factories.
            Type componentType;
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
                // The array is created from the erased class (List.class for List<String>), while
                // the element adapter is resolved for the full generic component type.
                Class rawType = Types.getRawType(componentType);
                JsonAdapter adapter = jsonEncoder.adapter(componentType);
                return new NullSafeJsonAdapter(new ArrayJsonAdapter(rawType, (JsonAdapter<Object>) adapter));
            }
        }
    };
}
