/*
 * Handles taps from a category options sheet, a colour picker and a single counter, picking the
 * action by type and casting source, context and extra to the types that action needs.
 */
package app.counter.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.Counter;

import java.util.ArrayList;

import app.ui.CounterUtils;
import app.counter.viewmodel.CounterRepository;
import app.counter.viewmodel.CounterViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ClickActionListener implements View.OnClickListener {
  public final int type;
  public final Object source;
  public final Object context;
  public final Object extra;

  public ClickActionListener(Object source, Object context, Object extra, int type) {
    this.type = type;
    this.source = source;
    this.context = context;
    this.extra = extra;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0 -> {
        // Every counter of the section gets applyCounterChange with 0 and true, and the toast and
        // dismiss then run once after the loop.
        for (CounterItem item : (ArrayList<CounterItem>) ((CounterSection) source).items) {
          CounterUtils.applyCounterChange(item.counter, item.controller, item.logViewModel, 0, true);
        }
        Toast.makeText((Activity) context, R.string.msg_counters_updated, Toast.LENGTH_SHORT).show();
        ((BottomSheetDialog) extra).dismiss();
      }
      case 1 -> {
        ColorAdapter adapter = (ColorAdapter) source;
        ColorViewHolder oldHolder = (ColorViewHolder) context;
        int position = oldHolder.getPosition();
        // A holder no longer bound to an adapter position reports NO_POSITION, and the tap is then
        // ignored so no stale index is stored.
        if (position != RecyclerView.NO_POSITION) {
          adapter.selected = position;
          adapter.notifyDataSetChanged();
          String color = (String) extra;
          // The colour string is written to the activity's selectedUnit in addition to
          // highlighting the row through notifyDataSetChanged.
          adapter.listener.activity.selectedUnit = color;
        }
      }
      // Any type other than 0 and 1 applies a change of 0 with false to the single counter held in
      // source.
      default -> CounterUtils.applyCounterChange((Counter) source, (CounterViewModel) context, (CounterRepository) extra, 0, false);
    }
  }
}
