/*
 * Collects the string form of each work request's id into two lists, in list order. A static check
 * then uses an id set owned by the caller to look for a cycle.
 */
package app.database.migration;

import com.google.android.gms.internal.measurement.C1_2;

import workapi.WorkLogger;
import workapi.WorkRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class WorkContinuation extends C1_2 {
    public static final String TAG = WorkLogger.makeTag("WorkContinuationImpl");
    public final ArrayList allIds;
    public boolean enqueued;
    public final WorkController manager;
    public final List requests;
    public final ArrayList ids;

    public WorkContinuation(WorkController workController, List list) {
        this.manager = workController;
        this.requests = list;
        this.ids = new ArrayList(list.size());
        this.allIds = new ArrayList();
        for (int index = 0; index < list.size(); index++) {
            String uuid = ((WorkRequest) list.get(index)).id.toString();
            this.ids.add(uuid);
            this.allIds.add(uuid);
        }
    }

    /**
     * Adds this continuation's ids to the set, then returns true at the first set member also
     * found in the set from newIdSet, leaving the ids in place. When nothing matches, it removes
     * them again so the caller's set is restored.
     */
    public static boolean hasCycle(WorkContinuation workContinuation, HashSet hashSet) {
        hashSet.addAll(workContinuation.ids);
        HashSet hashSetNewIdSet = newIdSet(workContinuation);
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            if (hashSetNewIdSet.contains((String) it.next())) {
                return true;
            }
        }
        hashSet.removeAll(workContinuation.ids);
        return false;
    }

    public static HashSet newIdSet(WorkContinuation workContinuation) {
        HashSet hashSet = new HashSet();
        workContinuation.getClass();
        return hashSet;
    }
}
