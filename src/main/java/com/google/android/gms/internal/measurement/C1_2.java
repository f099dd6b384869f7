package com.google.android.gms.internal.measurement;

import java.util.Date;

/**
 * The database's date converters under their short names: N reads a column, l writes one.
 */
public final class C1_2 {
    public static Date N(Long value) {
        return DateConverters.toDate(value);
    }

    public static Long l(Date date) {
        return date == null ? null : date.getTime();
    }
}
