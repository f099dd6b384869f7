package app.counter2;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.V1_2;
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.CounterEventAction;

import java.util.ArrayList;

import statements.DatabaseStatement;
import statements.InsertAdapter;

import u0.t_2;
import u0.u_2;

/**
 * Room DAO of the counter_event_action table.
 */
public final class CounterEventActionDaoImpl {
    public final Object database;
    public final Object insertAdapter;
    public final Object updateAdapter;
    public final Object deleteStatement;

    public CounterEventActionDaoImpl(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdapter(appDatabase, 13);
        this.updateAdapter = new CounterUpdateAdapter(appDatabase, 1);
        this.deleteStatement = new DatabaseStatement(appDatabase, 17);
    }

    /**
     * Every event action in id order.
     */
    public ArrayList getAll() {
        u_2 query = u_2.a("SELECT * FROM counter_event_action ORDER BY id ASC", 0);
        t_2 db = (AppDatabase_Impl) this.database;
        db.b();
        Cursor cursor = e2.a_2.q(db, query, false);
        try {
            int idColumn = V1_2.t(cursor, "id");
            int counterIdColumn = V1_2.t(cursor, "counterId");
            int eventTypeColumn = V1_2.t(cursor, "eventType");
            int eventParameterColumn = V1_2.t(cursor, "eventParameter");
            int actionTypeColumn = V1_2.t(cursor, "actionType");
            int actionParameterColumn = V1_2.t(cursor, "actionParameter");
            int foregroundColumn = V1_2.t(cursor, "foregroundRequired");
            int createdAtColumn = V1_2.t(cursor, "createdAt");
            int updatedAtColumn = V1_2.t(cursor, "updatedAt");
            ArrayList actions = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                CounterEventAction action = new CounterEventAction(cursor.getLong(counterIdColumn),
                        cursor.isNull(eventTypeColumn) ? null : cursor.getString(eventTypeColumn),
                        cursor.isNull(eventParameterColumn) ? null : cursor.getString(eventParameterColumn),
                        cursor.isNull(actionTypeColumn) ? null : cursor.getString(actionTypeColumn),
                        cursor.isNull(actionParameterColumn) ? null : cursor.getString(actionParameterColumn),
                        cursor.getInt(foregroundColumn) != 0,
                        C1_2.N(cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn))),
                        C1_2.N(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn))));
                action.setId(cursor.getLong(idColumn));
                actions.add(action);
            }
            return actions;
        } finally {
            cursor.close();
            query.f();
        }
    }
}
