/*
 * Carries out the confirmed delete from CounterDeleteTask's dialog. It queues one CounterOperation
 * with code 0 through eventDao for each linked event action, then one with code 2 through
 * viewModel for each triggered counter, and last one for counterId itself, all on the database
 * write executor. It then sends the same widget broadcast and toast as the direct path and
 * finishes the activity when asked.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import com.syrolio.counter.R
import com.syrolio.counter.db.AppDatabase
import com.syrolio.counter.db.entity.Counter
import com.syrolio.counter.db.entity.CounterEventAction
import com.syrolio.counter.widget.CounterWidgetProvider
import app.counter.viewmodel.CounterOperation
import app.counter.viewmodel.CounterViewModel
import app.counter.viewmodel.EventActionViewModel

class DeleteConfirmListener(
    private val counterId: Long,
    private val eventDao: EventActionViewModel,
    private val viewModel: CounterViewModel,
    private val activity: Activity,
    private val eventActions: ArrayList<CounterEventAction?>?,
    private val counters: ArrayList<Counter?>?,
    private val finishActivity: Boolean
) : DialogInterface.OnClickListener {

    /**
     * The dialog and button index are not used; any click routed here runs the whole delete.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Delete event actions
        for (ea in eventActions!!) {
            // The !! on each entry throws if the list holds a null, leaving the operations queued
            // so far in place.
            AppDatabase.databaseWriteExecutor.execute(
                CounterOperation(
                    eventDao,
                    ea!!.id, 0
                )
            )
        }
        // Delete triggered counters
        for (c in counters!!) {
            AppDatabase.databaseWriteExecutor.execute(
                CounterOperation(
                    viewModel,
                    c!!.getId(), 2
                )
            )
        }
        // Delete the counter itself
        AppDatabase.databaseWriteExecutor.execute(
            CounterOperation(
                viewModel, counterId, 2
            )
        )

        // Identical to the no-links path in CounterDeleteTask, so the widget hears about counterId
        // only, not about the triggered counters.
        val context: Context = viewModel.getApplication<Application>()
        val intent: Intent = Intent(context, CounterWidgetProvider::class.java)
        intent.setAction("com.syrolio.counter.ACTION_COUNTER_DELETED")
        intent.putExtra("counter_id", counterId)
        context.sendBroadcast(intent)

        Toast.makeText(activity, R.string.counter_deleted, Toast.LENGTH_SHORT).show()
        if (finishActivity) {
            activity.finish()
        }
    }
}
