/*
 * Top-level helpers for the counter screens: a delete confirmation dialog, an undo snackbar,
 * validation of fields inside a TextInputLayout, rewriting counter names in a formula, grid span
 * and visibility helpers, and app version lookup. The main path is applyCounterChange. It works
 * out the new value on a copy of the counter and queues the value update and a log entry on the
 * database write executor. It then starts effects or a toast, posts a task to the main looper, and
 * adds the counter id to a batch in SyncQueue. updateCounterValue does the same two writes
 * directly on the calling thread.
 */
@file:JvmName("CounterUtils")

package app.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import app.counter.ui.CounterChip
import app.counter.ui.ClickActionListener
import app.counter.CounterDaoImpl
import app.counter.CounterLogStore
import app.counter.viewmodel.UiTask
import app.counter.viewmodel.CounterRepository
import app.counter.viewmodel.CounterViewModel
import app.counter.viewmodel.CounterUpdateTask
import androidx.core.os.HandlerCompat
import app.sync.SyncQueue
import app.tasks.PostedTask
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syrolio.counter.R
import com.syrolio.counter.db.AppDatabase
import com.syrolio.counter.db.entity.Counter
import com.syrolio.counter.db.entity.CounterLog
import com.syrolio.counter.ui.EffectsManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects
import java.util.regex.Pattern

@JvmField val DATE_FORMAT = SimpleDateFormat("d MMM yyyy, HH:mm")
fun showConfirmDialog(activity: Activity, counter: Counter, refresh: Boolean) {
        // The OK button is handled by CounterDeleteClickListener with the same activity, counter
        // and refresh flag; Cancel has no listener, so it only closes the dialog.
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_delete)
            .setMessage(R.string.message_confirmation)
            .setPositiveButton(R.string.ok, CounterDeleteClickListener(activity, counter, refresh))
            .setNegativeButton(R.string.cancel, null)
            .show()
}



/**
 * Rewrites each whole word of capital letters that equals a chip label into "c" plus that chip's
 * id, so with label AB and id 5 the formula "AB+2" becomes "c5+2"; other words are copied back
 * unchanged.
 */
fun replaceCounterNames(formula: String, availableCounters: ArrayList<CounterChip>?): String {
    // With no chips there is nothing to map, so the formula is returned as it is.
    if (availableCounters == null || availableCounters.isEmpty()) return formula

    val nameToId = availableCounters.associate { it.label to it.counterId }
    // The \b boundaries skip letters that touch digits or underscores, so "AB1" is never matched
    // and never rewritten.
    val pattern = Pattern.compile("\\b([A-Z]+)\\b")
    val matcher = pattern.matcher(formula)
    val result = StringBuffer()

    while (matcher.find()) {
        val name = matcher.group(1)
        val id = nameToId[name]

        if (id != null) {
            matcher.appendReplacement(result, "c$id")
        } else {
            matcher.appendReplacement(result, name)
        }
    }
    matcher.appendTail(result)
    return result.toString()
}

/**
 * Turns a 1-based number into spreadsheet-style letters: 1 gives A, 26 gives Z, 27 gives AA; zero
 * or a negative number gives an empty string.
 */
fun Int.toColumnLabel(): String {
    val sb = StringBuilder()
    var n = this

    while (n > 0) {
        // Worked example for 28: n becomes 27, 27 % 26 = 1 gives B and n becomes 1; then n becomes
        // 0, giving A, so the result is "AB".
        n-- // adatta a base 0
        val remainder = n % 26
        val char = ('A' + remainder)
        sb.insert(0, char)
        n /= 26
    }

    return sb.toString()
}

/**
 * Returns 3 columns in landscape and 2 in any other case, including when reading the configuration
 * throws.
 */
fun getSpanCount(context: Context): Int {
        var spanCount = 2
        try {
            spanCount = if (context.resources
                    .configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            ) 3 else 2
        } catch (e: Exception) {
            Log.e("Utility", "Errore in getSpanCountFromOrientation: " + e.message)

        }
        return spanCount
}

/**
 * Returns true when it has set an error on the enclosing TextInputLayout and false when the field
 * passes. The checks run in order (required but empty, then pattern, then integer range), and only
 * the first failure is reported.
 */
fun validateInput(
    context: Context,
    editText: EditText,
    required: Boolean,
    applicationRange: Boolean,
    pattern: String?
): Boolean {
    val text = Objects.requireNonNull<Editable>(editText.text)
        .toString()
        .trim { it <= ' ' }

    var textInputLayout: TextInputLayout? = null
    // Trova la TextInputLayout associata all'EditText
    var parent = editText.parent
    // Climbs the view parents until it finds the TextInputLayout; if none is found, the method
    // throws at the end.
    while (parent is View) {
        if (parent is TextInputLayout) {
            textInputLayout = parent
            break
        }
        parent = parent.getParent()
    }

    if (textInputLayout != null) {
        // Azzera il messaggio di errore
        textInputLayout.error = null

        // Verifica se il campo è vuoto
        if (required && text.isEmpty()) {
            textInputLayout.error = context.getString(R.string.empty_field)
            return true
        }

        // Verifica se il campo rispetta il pattern
        if (pattern != null) {
            // An empty optional field skips the pattern check.
            if ((required || !text.isEmpty()) && !text.matches(pattern.toRegex())) {
                textInputLayout.error = context.getString(R.string.invalid_name_message)
                return true
            }
        }

        // Verifica se il count è fuori dai limiti
        if (applicationRange) {
            val text2 = Objects.requireNonNull<Editable>(editText.text)
                .toString()
                .trim { it <= ' ' }
            if (!text2.isEmpty() || required) {
                try {
                    // Parsing as Long lets values just past the Int limits count as out of range,
                    // so "3000000000" gets the range message. Text that is not a number, or too
                    // big even for a Long, falls into the NumberFormatException branch.
                    val number = text2.toLong()
                    if (number > Int.MAX_VALUE || number < Int.MIN_VALUE) {
                        textInputLayout.error = context.getString(R.string.out_of_range_message)
                        return true
                    }
                } catch (e: NumberFormatException) {
                    textInputLayout.error = context.getString(R.string.invalid_name_message)
                    return true
                } catch (r: Exception) {
                    textInputLayout.error = context.getString(R.string.operation_error)
                    return true
                }
            }
        }
        return false
    }
    throw IllegalStateException("Parent must be a TextInputLayout")
}

        /**
         * Mostra uno snackbar di annullamento per un determinato contatore.
         * @param activity L'attività in cui mostrare lo snackbar.
         * @param counter Il contatore da annullare.
         */

fun showUndoSnackbar(
    activity: Activity, counter: Counter?, viewModel: CounterViewModel, repository: CounterRepository
) {
    // Resets the counter first through applyCounterChange in reset mode, then offers Cancel in the
    // snackbar; a null counter does nothing.
    if (counter != null) {
        applyCounterChange(counter, viewModel, repository, 0 , true)
        // Throws if the activity has no view with the snackbar id.
        val view: View = activity.findViewById<View>(R.id.snackbar)!!
        val text: CharSequence = view.getResources().getText(R.string.counter_reset)
        val duration = Snackbar.LENGTH_LONG

        val customSnackbar = Snackbar.make(view, text, duration)
        customSnackbar.setAction(
            R.string.cancel,  ClickActionListener(
                counter,
                viewModel,
                repository,
                2
            )
        )
        customSnackbar.show()
    }
}




        /**
         * Imposta la visibilità di una vista e dei suoi figli in modo ricorsivo in base a un tag specificato.
         * @param view   La vista da modificare.
         * @param tag    Il tag da verificare.
         * @param visible Il valore di visibilità da impostare.
         */
    fun setVisibilityByTag(view: View, tag: String, visible: Boolean) {
        // A matching view is hidden with GONE, so it also gives up its layout space. Its children
        // are still visited, while views without the tag are left as they are.
        if (tag == view.tag) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
        if (view is ViewGroup) {
            for (i in 0..<view.childCount) {
                setVisibilityByTag(view.getChildAt(i), tag, visible)
            }
        }
    }

/**
 * A positive or zero number increments, a negative one decrements by its size (-3 calls
 * decrement(3)), and annulla resets instead and logs 0 as the amount.
 */
fun applyCounterChange(counter: Counter, viewModel: CounterViewModel, repository: CounterRepository, number: Int, annulla: Boolean) {
    // The change is applied to a copy, not to the caller's instance. Only the new value and id are
    // passed to the write tasks.
    val counterClone = counter.copy()
    var isOverLimit = false
    if (!annulla) {
        isOverLimit = if (number >= 0) {
            // increment and decrement return false when the limit is hit; this turns that into the
            // flag for the toast further down.
            !counterClone.increment(number)
        } else {
            !counterClone.decrement(-number)
        }
    }
    if (annulla) {
        counterClone.reset()
    }
    val newValue = counterClone.value

    AppDatabase.databaseWriteExecutor.execute(
        CounterUpdateTask(
            viewModel,
            counter.id,
            newValue,
            System.currentTimeMillis()
        )
    )

    val counterLog = CounterLog(
        counter.id,
        newValue,
        if (annulla) 0 else number,
        false,
        annulla,
        Date()
    )
    // The value update and this log entry are two separate tasks on the same write executor.
    AppDatabase.databaseWriteExecutor.execute(UiTask(0, repository, counterLog))

    if(!annulla) {
        if (number >= 0) {
            EffectsManager.getInstance().startIncrementEffects(newValue)
        } else {
            EffectsManager.getInstance().startDecrementEffects(newValue)
        }
    }

    if (isOverLimit) {
        Toast.makeText(
            viewModel.getApplication<Application>(),
            R.string.counter_over_limit,
            Toast.LENGTH_SHORT
        ).show()
    }

    HandlerCompat.createAsync(Looper.getMainLooper()).post(PostedTask(18, viewModel))
    val application = viewModel.getApplication<Application>()
    val counterId = counter.id
    // Raccoglie gli id modificati e pianifica un unico aggiornamento dopo un secondo
    synchronized(SyncQueue::class.java) {
        SyncQueue.pendingIds.add(counterId)
        if (!SyncQueue.scheduled) {
            SyncQueue.scheduled = true
            SyncQueue.handler.postDelayed(PostedTask(19, application), 1000L)
        }
    }
}

/**
 * Same writes as applyCounterChange but done at once on the calling thread through the DAO and log
 * store, with the log's fourth argument set to true instead of false.
 */
fun updateCounterValue(dao: CounterDaoImpl, repository: CounterLogStore, counterId: Long, newValue: Int, number: Int, annulla: Boolean) {
    dao.updateValue(newValue, counterId, System.currentTimeMillis())
    val counterLog = CounterLog(
        counterId,
        newValue,
        if (annulla) 0 else number,
        true,
        annulla,
        Date()
    )
    repository.addEntry(counterLog)
}

/**
 * Returns an empty string when the package has no version name.
 */
fun getAppVersion(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

fun getAppVersionCode(context: Context): Int =
    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
