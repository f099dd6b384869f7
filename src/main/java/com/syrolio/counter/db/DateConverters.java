package com.syrolio.counter.db;

import java.util.Date;

/**
 * The database's type converters: dates are stored as epoch milliseconds, NULL stays null.
 */
public final class DateConverters {
    public static Date toDate(Long value) {
        // Null maps to null both ways, so a nullable column round-trips.
        return value == null ? null : new Date(value);
    }

    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }
}
