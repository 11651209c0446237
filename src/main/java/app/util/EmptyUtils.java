package app.util;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Util class to check objects for emptiness
 */
public final class EmptyUtils {

    /**
     * Checks the object. true - if object is null, or empty,
     * false  - otherwise
     *
     * @param o object to verify.
     */
    public static boolean isEmptyObject(Object o) {
        if (o == null) {
            return true;
        }
        // Array
        if (o.getClass ().isArray () && Array.getLength (o) == 0) {
            return true;
        }
        // CharSequence
        if (o instanceof CharSequence && o.toString ().length () == 0) {
            return true;
        }
        // Collection
        if (o instanceof Collection && ((Collection) o).isEmpty ()) {
            return true;
        }
        // Map
        if (o instanceof Map && ((Map) o).isEmpty ()) {
            return true;
        }
        // SimpleArrayMap
        if (o instanceof SimpleArrayMap && ((SimpleArrayMap) o).isEmpty ()) {
            return true;
        }
        // Sparse
        if (o instanceof SparseArray && ((SparseArray) o).size () == 0) {
            return true;
        }
        if (o instanceof SparseBooleanArray && ((SparseBooleanArray) o).size () == 0) {
            return true;
        }
        if (o instanceof SparseIntArray && ((SparseIntArray) o).size () == 0) {
            return true;
        }
        if (o instanceof SparseLongArray && ((SparseLongArray) o).size () == 0) {
            return true;
        }
        // LongSparseArray
        if (o instanceof LongSparseArray && ((LongSparseArray) o).size () == 0) {
            return true;
        }
        return o instanceof android.util.LongSparseArray && ((android.util.LongSparseArray) o).size () == 0;

    }

    /**
     * Checks the sequence. true - if sequence is null, or empty,
     * false  - otherwise
     *
     * @param s sequence to verify.
     */
    public static boolean isEmptyCharSequence(CharSequence s) {
        return s == null || s.toString ().length () == 0;
    }

    /**
     * Checks the collection. true - if collection is null, or empty,
     * false  - otherwise
     *
     * @param c collection to verify.
     * @return true - if collection is null, or empty,
     * false  - otherwise
     */
    public static boolean isEmptyCollection(Collection c) {
        return c == null || c.isEmpty ();
    }

    /**
     * Checks the map. true - if map is null or empty
     *
     * @param m map to verify.
     */
    public static boolean isEmptyMap(Map m) {
        return m == null || m.isEmpty ();
    }

}
