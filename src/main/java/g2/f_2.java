package g2;

import Z4.l_2;

import t.h_2;

/**
 * Room's RelationUtil.recursiveFetchLongSparseArray: hands the keys of a large map to the loader
 * in chunks of at most 999 (SQLite's bound-parameter limit) and collects what it loads.
 */
public final class f_2 {
    public static void e0(h_2 map, boolean isRelationCollection, l_2 loader) {
        h_2 chunk = new h_2();
        for (int i = 0; i < map.g(); i++) {
            chunk.f(map.e(i), isRelationCollection ? map.valueAt(i) : null);
            if (chunk.g() == 999 || i == map.g() - 1) {
                loader.j(chunk);
                if (!isRelationCollection) {
                    map.putAll(chunk);
                }
                chunk = new h_2();
            }
        }
    }
}
