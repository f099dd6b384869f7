package com.google.android.gms.internal.measurement;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.CoroutineContext;

/**
 * Room's cursor helpers under the short names of the generated code: t getColumnIndexOrThrow,
 * s getColumnIndex; and Kotlin's CoroutineContext.plus as E.
 */
public final class V1_2 {
    public static int t(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int s(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static CoroutineContext E(CoroutineContext context, CoroutineContext element) {
        return context.plus(element);
    }
}
