/*
 * Picks work specs that are ready to run and hands them to a list of schedulers. Specs fetched
 * with the configured limit are marked scheduled inside one transaction and then given to
 * capacity-limited schedulers. The full eligible list goes to the remaining schedulers.
 */
package app.database.migration;

import androidx.work.impl.WorkDatabase;

import app.offload.WorkSpecDao;
import model.WorkSpec;
import workapi.WorkConfiguration;
import workapi.WorkLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WorkSchedulers {
    public static final String TAG = WorkLogger.makeTag("Schedulers");

    public static void scheduleWork(WorkConfiguration configuration, WorkDatabase workDatabase, List list) {
        // A null or empty scheduler list returns before any database access, so nothing is marked
        // scheduled.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        ArrayList eligible;
        ArrayList allEligible;
        try {
            eligible = workSpecDao.getEligibleForScheduling(configuration.maxSchedulerLimit);
            allEligible = workSpecDao.getAllEligibleForScheduling();
            if (eligible.size() > 0) {
                // All specs in the limited list share one timestamp; only this list is marked, not
                // the full one.
                long currentTimeMillis = System.currentTimeMillis();
                Iterator<WorkSpec> it = eligible.iterator();
                while (it.hasNext()) {
                    workSpecDao.markScheduled(it.next().id, currentTimeMillis);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            // If anything throws before setTransactionSuccessful, endTransaction in the finally
            // block rolls the marks back.
            workDatabase.endTransaction();
        }
        // Schedulers are called only after the transaction ends, so the marks on the specs they
        // receive are already committed.
        if (eligible.size() > 0) {
            WorkSpec[] eligibleSpecs = (WorkSpec[]) eligible.toArray(new WorkSpec[eligible.size()]);
            Iterator schedulers = list.iterator();
            while (schedulers.hasNext()) {
                Scheduler scheduler = (Scheduler) schedulers.next();
                if (scheduler.hasLimitedCapacity()) {
                    scheduler.schedule(eligibleSpecs);
                }
            }
        }
        if (allEligible.size() > 0) {
            WorkSpec[] allEligibleSpecs = (WorkSpec[]) allEligible.toArray(new WorkSpec[allEligible.size()]);
            Iterator schedulers2 = list.iterator();
            while (schedulers2.hasNext()) {
                Scheduler scheduler2 = (Scheduler) schedulers2.next();
                if (!scheduler2.hasLimitedCapacity()) {
                    scheduler2.schedule(allEligibleSpecs);
                }
            }
        }
    }
}
