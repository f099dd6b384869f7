package t;

import androidx.collection.LongSparseArray;

/**
 * LongSparseArray under the short names of the generated code: g size, e keyAt, b containsKey,
 * c get, f put.
 */
public class h_2 extends LongSparseArray {
    public final int g() {
        return size();
    }

    public final long e(int index) {
        return keyAt(index);
    }

    public final boolean b(long key) {
        return containsKey(key);
    }

    public final Object c(long key) {
        return get(key);
    }

    public final void f(long key, Object value) {
        put(key, value);
    }
}
