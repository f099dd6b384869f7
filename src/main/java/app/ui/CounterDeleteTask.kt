/*
 * Decides how to delete one counter: with no linked event actions and no triggered counters it
 * deletes at once; otherwise it first asks the user to confirm. The direct path hands a
 * CounterOperation to the database write executor, tells CounterWidgetProvider by broadcast, shows
 * a toast and may finish the activity. The confirm path builds a warning text and wires the
 * dialog's positive button to DeleteConfirmListener, passing it every constructor value unchanged.
 */
package app.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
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

class CounterDeleteTask(
    private val counterId: Long,
    private val eventDao: EventActionViewModel,
    private val viewModel: CounterViewModel,
    private val activity: Activity,
    private val eventActions: ArrayList<CounterEventAction?>?,
    private val counters: ArrayList<Counter?>?,
    private val finishActivity: Boolean
) : Runnable {

    override fun run() {
        // Both lists must be non-null, since the !! throws NullPointerException otherwise; only
        // when both are empty is the dialog skipped.
        if (eventActions!!.isEmpty() && counters!!.isEmpty()) {
            // The operation is handed to the write executor rather than run on this thread.
            AppDatabase.databaseWriteExecutor.execute(
                CounterOperation(
                    viewModel, counterId, 2
                )
            )
            // The broadcast is explicitly addressed to CounterWidgetProvider and carries the
            // deleted id under counter_id.
            val context: Context = viewModel.getApplication<Application>()
            val intent: Intent = Intent(context, CounterWidgetProvider::class.java)
            intent.setAction("com.syrolio.counter.ACTION_COUNTER_DELETED")
            intent.putExtra("counter_id", counterId)
            context.sendBroadcast(intent)

            Toast.makeText(activity, R.string.counter_deleted, Toast.LENGTH_SHORT).show()
            // The activity closes only when the caller asked for it.
            if (finishActivity) {
                activity.finish()
            }
        } else {
            val message = StringBuilder()
            if (!eventActions.isEmpty()) {
                message.append(activity.getString(R.string.delete_warning_linked_events))
            }
            if (!counters!!.isEmpty()) {
                // The blank-line separator goes in only if the event warning came first; with both
                // lists non-empty and counters titled A and B the text is the event warning, a
                // blank line, the counter warning, then "- A" and "- B" on their own lines.
                if (message.length > 0) message.append("\n\n")
                message.append(activity.getString(R.string.delete_warning_triggered_counters))
                for (c in counters) {
                    // A null entry in counters throws here.
                    message.append("\n- ").append(c!!.getTitle())
                }
            }

            // The negative button has no listener, so cancelling only dismisses the dialog and
            // deletes nothing.
            AlertDialog.Builder(activity)
                .setTitle(R.string.delete_confirm_title)
                .setMessage(message.toString())
                .setPositiveButton(
                    R.string.delete_confirm_button,
                    DeleteConfirmListener(
                        counterId,
                        eventDao,
                        viewModel,
                        activity,
                        eventActions,
                        counters,
                        finishActivity
                    )
                )
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}
