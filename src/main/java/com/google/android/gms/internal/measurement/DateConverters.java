package com.google.android.gms.internal.measurement;

import java.util.Date;

/**
 * The database's type converter: dates are stored as epoch milliseconds, NULL stays null.
 */
public final class DateConverters {
    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }
}
