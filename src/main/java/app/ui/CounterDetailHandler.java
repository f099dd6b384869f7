/*
 * Drives the counter detail screen as the observer of CounterState, the toolbar menu listener and
 * the ad-ready callback. onChanged either closes the screen, for a null state or for a private
 * counter while private mode is off, or fills the views, rebuilds the history adapter from the
 * counter's action ids and switches between step buttons and a computed value for view counters.
 * It also stores the state in activity.volumeKeyController, which every menu branch in
 * onMenuItemClick reads, so menu actions rely on an earlier non-null state. onReady loads or hides
 * the banner.
 */
package app.ui;

import android.view.WindowManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupUtils;
import com.xwray.groupie.Item;
import com.google.android.gms.ads.AdRequest;
import app.counter.AdCallback;
import app.counter.BannerAdListener;
import app.counters.CounterState;
import app.counter.viewmodel.CounterRepository;
import app.counter.viewmodel.CounterViewModel;
import app.counter.ui.ColorCardItem;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.B1_2;
import com.syrolio.counter.CounterDetailActivity;
import com.syrolio.counter.CounterHistoryActivity;
import com.syrolio.counter.MyApplication;
import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;

import java.util.ArrayList;
import java.util.Iterator;

/** @noinspection ALL*/
public final class CounterDetailHandler implements Toolbar.OnMenuItemClickListener, androidx.lifecycle.Observer, AdCallback {

    /**
     * Shared with every callback here; onChanged writes activity.volumeKeyController and
     * onMenuItemClick reads it back.
     */
    public final CounterDetailActivity activity;

    public CounterDetailHandler(CounterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        // Iterating a one-element array runs the body exactly once, with this.activity.
        for (final CounterDetailActivity activity : new CounterDetailActivity[]{(CounterDetailActivity)this.activity}) {

            // When B1_2.c(activity).d() is false, a banner request is built and loaded with a
            // BannerAdListener; otherwise the ad view is hidden.
            if (!B1_2.c(activity).d()) {
                activity.consentManager.getClass();

                AdRequest adRequest = new AdRequest.Builder().build();
                activity.adView.setAdListener(new BannerAdListener(activity.adView));
                activity.adView.loadAd(adRequest);
            } else {
                activity.adView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onChanged(Object _state) {
        CounterState state = (CounterState)_state;
        CounterDetailActivity activity = this.activity;

        // A null state means there is no counter to show, so the screen finishes with RESULT_OK.
        if (state == null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Stored before the private check, so the menu handler and the steps below read this
            // same state.
            activity.volumeKeyController = state;
            Counter counter = state.counter;
            // A private counter stays hidden unless MyApplication.instance.privateModeEnabled is
            // set; in that case the screen shows a toast and finishes.
            if ((counter != null && counter.isPrivate()) && !MyApplication.instance.privateModeEnabled) {
                Toast.makeText(activity, R.string.currey_password_required_access, Toast.LENGTH_SHORT).show();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                View privateBar = activity.findViewById(R.id.private_access_bar);
                boolean isPrivate = counter.isPrivate();
                int newVisibility;
                newVisibility = isPrivate ? View.VISIBLE : View.GONE;

                privateBar.setVisibility(newVisibility);

                String hexColor = counter.getColor();

                // If Color.parseColor rejects the string, the buttons keep their previous
                // background and only the stack trace is printed.
                try {
                    int colorInt = Color.parseColor(hexColor);
                    activity.decrementButton.setBackgroundColor(colorInt);
                    activity.incrementButton.setBackgroundColor(colorInt);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                Category category = state.category;


                activity.titleView.setText(counter.getTitle());
                activity.subtitleView.setText(category.getTitle());
                // createdView receives the counter's current value, not a date.
                activity.createdView.setText(String.valueOf(counter.getValue()));

                String unit = counter.getUnit();
                // Only a null unit hides totalView; an empty string still leaves it visible.
                if (unit != null) {
                    activity.totalView.setVisibility(View.VISIBLE);
                    activity.totalView.setText(unit);
                } else {
                    activity.totalView.setVisibility(View.GONE);
                }

                // Labels change only for steps above 1; for example a decrement of 5 gives "-5"
                // and an increment of 3 gives "+3". A step of 1 leaves the button text untouched.
                if (counter.getDecrementValue() > 1) {
                    activity.decrementButton.setText(String.valueOf(-counter.getDecrementValue()));
                }

                if (counter.getIncrementValue() > 1) {
                    activity.incrementButton.setText(String.format("+%d", counter.getIncrementValue()));
                }

                // Kind 0 goes with the decrement button and kind 1 with the increment button.
                activity.decrementButton.setOnClickListener(new StepClickListener(activity, counter, 0));
                activity.incrementButton.setOnClickListener(new StepClickListener(activity, counter, 1));

                String actionsString = counter.getActions();

                String colorStr = counter.getColor();

                // Each old group is unregistered from the adapter before the list is cleared and
                // the adapter notified, so removed groups stop reporting changes to it before the
                // new cards are added.
                GroupAdapter adapter = activity.historyAdapter;

                ArrayList currentItems = adapter.items;

                Iterator entry = currentItems.iterator();
                while(entry.hasNext()) {
                    Group item = (Group)entry.next();
                    item.unregisterGroupDataObserver(adapter);
                }

                currentItems.clear();
                adapter.notifyChanged();

                // The actions string holds space-separated integer ids; "3 7" adds cards 3 and 7
                // in that order. A token that is not an integer, including the empty token from a
                // double space, makes Integer.parseInt throw NumberFormatException.
                if (actionsString != null && !actionsString.isEmpty()) {
                    String[] ids = actionsString.split(" ");

                    for (String idStr : ids) {
                        int actionId = Integer.parseInt(idStr.trim());
                        GroupAdapter adapter1 = activity.historyAdapter;
                        // Each card gets the counter's color string and its own new
                        // CounterDetailHandler on the same activity.
                        Item actionItem = new ColorCardItem(actionId, colorStr, new CounterDetailHandler(activity));
                        ArrayList adapterItems = adapter1.items;
                        // Position of the new item is the number of items already shown
                        int position = GroupUtils.getItemCount(adapterItems);
                        // The item is linked to the adapter and appended by hand.
                        // notifyItemRangeInserted then reports one new row at the end; with two
                        // items already shown, the new one lands at position 2.
                        actionItem.parentDataObserver = adapter1;
                        adapterItems.add(actionItem);
                        adapter1.notifyItemRangeInserted(position, 1);
                    }
                }

                // The show-items button appears only when the state carries a non-empty items
                // list; its click goes to DetailClickListener kind 2.
                if (activity.volumeKeyController != null && activity.volumeKeyController.items != null && !activity.volumeKeyController.items.isEmpty()) {
                    View btnShowAll = activity.findViewById(R.id.show_items_button);
                    btnShowAll.setVisibility(View.VISIBLE);
                    btnShowAll.setOnClickListener(new DetailClickListener(activity, 2));
                } else {
                    activity.findViewById(R.id.show_items_button).setVisibility(View.GONE);
                }

                // View counters get the aggregate button, wired to DetailClickListener kind 1.
                if (activity.volumeKeyController.counter.isView()) {
                    View btnAggregate = activity.findViewById(R.id.show_aggregate_button);
                    btnAggregate.setVisibility(View.VISIBLE);
                    btnAggregate.setOnClickListener(new DetailClickListener(activity, 1));
                } else {
                    activity.findViewById(R.id.show_aggregate_button).setVisibility(View.GONE);
                }

                // Always true here, because volumeKeyController was set to the non-null state
                // above.
                if (activity.volumeKeyController != null) {
                    boolean isView = activity.volumeKeyController.counter.isView();
                    // View counters swap the step buttons for the tvValue view.
                    int visibility = isView ? View.GONE : View.VISIBLE;

                    activity.incrementButton.setVisibility(visibility);
                    activity.decrementButton.setVisibility(visibility);
                    int valueVis = isView ? View.VISIBLE : View.GONE;

                    activity.findViewById(R.id.tvValue).setVisibility(valueVis);

                    // The value is computed on the database executor by EvaluateExpressionTask.
                    // CounterValueConsumer kind 1 shows the integer result and kind 0 shows the
                    // error header.
                    if (isView) {
                        long counterId = activity.volumeKeyController.counter.getId();
                        String expression = activity.volumeKeyController.counter.getExpression();
                        CounterValueConsumer uiConsumer = new CounterValueConsumer(activity, 1);
                        CounterValueConsumer errorConsumer = new CounterValueConsumer(activity, 0);
                        AppDatabase.databaseWriteExecutor.execute(new EvaluateExpressionTask(activity, counterId, expression, uiConsumer, errorConsumer));
                    }

                    Menu menu = activity.optionsMenu;
                    // The options menu may not exist yet. In that case reset, history and
                    // keep-screen-on keep their current visibility; otherwise they are hidden for
                    // view counters.
                    if (menu != null) {
                        menu.findItem(R.id.action_reset).setVisible(!isView);
                        menu.findItem(R.id.action_history).setVisible(!isView);
                        menu.findItem(R.id.action_keep_screen_on).setVisible(!isView);
                    }
                }

            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // After the keep-screen-on branch this holds the flag value from before the toggle.
        boolean keepScreenOn = false;

        CounterDetailActivity activity = this.activity;
        int id = item.getItemId();
        if (id == R.id.action_reset) {
            Counter counter = activity.volumeKeyController.counter;
            CounterViewModel counterVm = activity.counterViewModel;
            CounterRepository logVm = activity.logViewModel;
            activity.findViewById(R.id.main);
            // The reset goes through an undo snackbar, which receives the counter and both view
            // models.
            CounterUtils.showUndoSnackbar(activity, counter, counterVm, logVm);
        } else if (item.getItemId() == R.id.action_edit) {
            Counter counter = activity.volumeKeyController.counter;
            Intent intent = new Intent(activity, NewCounterActivity.class);
            // The editor is opened with only the counter id, under "counter_id".
            intent.putExtra("counter_id", counter.getId());
            activity.startActivity(intent);
        } else if (item.getItemId() == R.id.action_delete) {
            CounterUtils.showConfirmDialog(activity, activity.volumeKeyController.counter, true);
        } else if (item.getItemId() == R.id.action_history) {
            Intent intent = new Intent(activity, CounterHistoryActivity.class);
            // The whole Counter is passed as an extra, which compiles only if Counter is
            // Parcelable or Serializable.
            intent.putExtra("counter", activity.volumeKeyController.counter);
            activity.startActivity(intent);
        } else if (item.getItemId() == R.id.action_keep_screen_on) {
            keepScreenOn = this.activity.keepScreenOn;
            this.activity.keepScreenOn = !keepScreenOn;
            // The toggle works on the old value. If it was false, the flag becomes true,
            // FLAG_KEEP_SCREEN_ON is added and the "on" toast is shown; the icon below then
            // follows the new value.
            if (!keepScreenOn) {
                this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Toast.makeText(this.activity, R.string.keep_screen_on_on, Toast.LENGTH_SHORT).show();
            } else {
                this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Toast.makeText(this.activity, R.string.keep_screen_on_off, Toast.LENGTH_SHORT).show();
            }

            item.setIcon(this.activity.keepScreenOn ? R.drawable.ic_screen_lock_on : R.drawable.ic_screen_lock_off);
        } else {
            // Unhandled ids return false so the menu system can handle them elsewhere; every
            // handled id returns true.
            return false;
        }

        return true;
    }
}
