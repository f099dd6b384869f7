/*
 * Central tap handler whose type picks one action on target: toggling a category section, stepping
 * the current counter from a colour card, saving a widget's counter choice, scrolling the main
 * list to the top, or triggering back navigation. The category toggle keeps three things in step:
 * the section's expanded flag, its stored state written on the database executor, and the summary
 * footer that is attached or detached with matching Groupie change notifications. Each branch
 * casts target to the type it expects, so the type and target given to the constructor must agree.
 */
package app.counter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.counter.CounterActivity;
import com.syrolio.counter.CounterDetailActivity;
import com.syrolio.counter.CounterHistoryActivity;
import com.syrolio.counter.PrivacyPolicyActivity;
import com.syrolio.counter.SettingsActivity;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.widget.CounterWidgetConfigActivity;

import com.xwray.groupie.GroupDataObservable;


import app.ui.CounterDetailHandler;
import app.ui.CounterUtils;
import app.counter.viewmodel.CategoryExpandTask;
import app.counter.viewmodel.CategoryViewModel;
import com.xwray.groupie.Group;
import com.xwray.groupie.Item;
import runners.WidgetRefresher;
/*
import textfield.EditTextHolder;
import textfield.PasswordFieldHolder;
import textfield.Refreshable;
*/

public final class ClickDispatcher implements View.OnClickListener {
  public final int type;
  public final Object target;

  public ClickDispatcher(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0 -> {
        CounterSection section = ((CategoryItem) target).section;
        // The flag is flipped first; the database task, the header refresh and the footer branch
        // below all read the new value.
        section.expanded = !section.expanded;
        CategoryViewModel model = section.controller;
        long id = section.category.getId();
        boolean context = section.expanded;
        // Persisting runs off the main thread on the shared database write executor, while the
        // list updates below proceed at once without waiting for it.
        AppDatabase.databaseWriteExecutor.execute(new CategoryExpandTask(model, id, context, 0));
        // Notifying the header lets it be bound again with the new flag.
        section.onItemChanged(section.header, 0);
        if (section.expanded) {
          Item footer = section.summaryGroup;
          if (footer == null) {
            throw new NullPointerException("Footer can't be null.  Please use removeFooter() instead!");
          }
          Group item = section.summary;
          if (item != null) {
            // The old summary group is unregistered before the swap so it stops reporting changes
            // to this section once replaced.
            item.unregisterGroupDataObserver(section);
          }
          // Sizes are read before and after the swap so the removed range covers only the old
          // summary rows and the inserted range only the new ones; a 1-row summary replaced by a
          // 1-row footer gives one removal and one insertion at the same position.
          int oldSize = section.getSummaryCount();
          section.summary = footer;
          footer.registerGroupDataObserver(section);
          int newSize = section.getSummaryCount();
          GroupDataObservable adapter = section.observable;
          if (oldSize > 0) {
            adapter.onItemRangeRemoved(section, section.getSummaryPosition(), oldSize);
          }
          if (newSize > 0) {
            section.notifyInserted(section.getSummaryPosition(), newSize);
          }
        }
        else {
          // When no summary is attached, collapsing changes nothing in the list beyond the header
          // refresh.
          Group item = section.summary;
          if (item != null) {
            item.unregisterGroupDataObserver(section);
            int oldSize = section.getSummaryCount();
            section.summary = null;
            int newSize = section.getSummaryCount();
            GroupDataObservable adapter = section.observable;
            if (oldSize > 0) {
              adapter.onItemRangeRemoved(section, section.getSummaryPosition(), oldSize);
            }
            if (newSize > 0) {
              section.notifyInserted(section.getSummaryPosition(), newSize);
            }
          }
        }
      }
      case 1 -> {
        ColorCardItem item = (ColorCardItem) target;
        CounterDetailHandler listener = item.listener;
        if (listener != null) {
          CounterDetailActivity fragmentActivity = listener.activity;
          // The card's badgeValue is passed as the direction of the change for the counter held by
          // the activity's volumeKeyController.
          int direction = item.badgeValue;
          CounterUtils.applyCounterChange(fragmentActivity.volumeKeyController.counter, fragmentActivity.counterViewModel, fragmentActivity.logViewModel, direction, false);
        }
      }
      case 2 -> {
        CounterWidgetConfigActivity widgetConfig = (CounterWidgetConfigActivity) target;
        // A value of -1 means no counter has been picked yet; the tap then does nothing and the
        // screen stays open.
        if (widgetConfig.selectedCounterId != -1) {
          Context context = widgetConfig.getApplicationContext();
          int appWidgetId = widgetConfig.appWidgetId;
          long counterId = widgetConfig.selectedCounterId;
          SharedPreferences prefs = context.getSharedPreferences("CounterWidgetPrefs", Context.MODE_PRIVATE);
          // The choice is saved per widget, so appWidgetId 42 stores the counter id under
          // widget_counter_42 in CounterWidgetPrefs, and apply writes it asynchronously.
          prefs.edit().putLong("widget_counter_" + appWidgetId, counterId).apply();
          Handler handler = new Handler(Looper.getMainLooper());
          // The widget refresh is posted 500 ms later on the main looper and holds a reference to
          // the config activity, which is finished just below.
          handler.postDelayed(new WidgetRefresher(6, widgetConfig), 500);
          Intent result = new Intent();
          // Returning RESULT_OK with the widget id tells the launcher that configuration succeeded
          // so the widget is kept.
          result.putExtra("appWidgetId", widgetConfig.appWidgetId);
          widgetConfig.setResult(Activity.RESULT_OK, result);
          widgetConfig.finish();
        }
      }
/*
      case 3 -> {
        EditTextHolder holder = (EditTextHolder) target;
        EditText editText = holder.editText;
        // With no EditText, onTextCleared is not called either.
        if (editText != null) {
          Editable editable = editText.getText();
          if (editable != null) {
            editable.clear();
          }
          holder.onTextCleared();
        }
      }
      case 4 -> ((Refreshable) target).refresh();
      case 5 -> {
        PasswordFieldHolder holder = (PasswordFieldHolder) target;
        TextView textView = holder.textView;
        if (textView != null) {
          // The cursor is saved here and set again after the transformation method changes.
          int cursorPosition = textView.getSelectionEnd();
          TextView tv = holder.textView;
          // Removing the password method shows the text; any other state masks it.
          if (tv != null && tv.getTransformationMethod() instanceof PasswordTransformationMethod){
            holder.textView.setTransformationMethod(null);
          }
          else {
            holder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }
          // A negative selection end means no cursor, so none is set.
          if (cursorPosition >= 0) {
            holder.textView.setSelection(cursorPosition);
          }
          holder.refresh();
        }
      }
      case 6 -> {
        ((com.google.android.material.datepicker.l_2) target).V();
        throw null;
      }
*/
      case 7 -> {
        RecyclerView recyclerView = ((CounterActivity) target).recyclerView;
        // Scrolls the main counter list back to its first position with animation.
        recyclerView.smoothScrollToPosition(0);
      }
      case 8 -> ((CounterHistoryActivity) target).getOnBackPressedDispatcher().onBackPressed();
      case 9 -> ((PrivacyPolicyActivity) target).getOnBackPressedDispatcher().onBackPressed();
      // Any type not matched above is treated as the settings screen and casts target to
      // SettingsActivity.
      default -> ((SettingsActivity) target).getOnBackPressedDispatcher().onBackPressed();
    }
  }
}
