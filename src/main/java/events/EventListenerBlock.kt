package events

import androidx.room.InvalidationTracker
import com.syrolio.counter.db.AppDatabase
import com.syrolio.counter.db.entity.CounterEventAction
import com.syrolio.counter.service.EventActionListenerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/**
 * The service's listener: whenever counter_log changes, it reads the changes made since its last
 * look (those not logged as automatic, which are the processor's own) and hands each changed
 * counter's rules to the processor, with the value the counter was given. It ends when the
 * service's scope is cancelled.
 */
class EventListenerBlock(private val service: EventActionListenerService, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val db = AppDatabase.getInstance(service)
        // Conflated: a burst of invalidations collapses into one pending read, which still picks
        // up every new row by id.
        val changes = Channel<Unit>(Channel.CONFLATED)
        val observer = object : InvalidationTracker.Observer("counter_log") {
            override fun onInvalidated(tables: Set<String>) {
                changes.trySend(Unit)
            }
        }
        // Starts after the newest row, so only changes made once the listener runs are processed;
        // an empty table's NULL max reads as 0.
        var lastId = db.query("SELECT MAX(id) FROM counter_log", null).use { if (it.moveToFirst()) it.getLong(0) else 0L }
        db.invalidationTracker.addObserver(observer)
        try {
            for (change in changes) {
                // ORDER BY id keeps lastId rising, so no row is read twice.
                db.query("SELECT id, counterId, value FROM counter_log WHERE id > ? AND isAutomatic = 0 ORDER BY id", arrayOf(lastId)).use {
                    while (it.moveToNext()) {
                        // lastId advances even for counters without rules, so skipped rows are not
                        // read again.
                        lastId = it.getLong(0)
                        val counterId = it.getLong(1)
                        val rules = service.actionDao.getAll().filterIsInstance<CounterEventAction>().filter { rule -> rule.counterId == counterId }
                        if (rules.isNotEmpty()) service.processor.post(counterId, it.getInt(2), rules)
                    }
                }
            }
        } finally {
            // Removed in finally, so a cancelled scope does not leave the observer registered.
            db.invalidationTracker.removeObserver(observer)
        }
    }
}
