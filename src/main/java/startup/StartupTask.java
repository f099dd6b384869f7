package startup;

import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.AppState;
import com.syrolio.counter.db.entity.Category;

import java.util.Date;

/**
 * Work run once the counter database has been created; kind 1 seeds the rows the app expects:
 * the default category (id 1) that new counters belong to, and the app_state row.
 */
public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 does nothing.
        if (kind == 1) {
            AppDatabase database = AppDatabase.INSTANCE;
            Category category = new Category("General", true, new Date());
            // The id is fixed at 1; an id of 0 would bind as NULL through nullif(?, 0) and let
            // SQLite pick the id.
            category.setId(1);
            database.categoryDao().insert(category);
            // app_state holds one row, and storing it replaces any row already there.
            database.appStateDao().insert(new AppState(new Date()));
        }
    }
}
