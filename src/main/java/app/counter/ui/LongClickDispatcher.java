/*
 * Long-press handler that opens a bottom sheet of options: type 0 builds the category sheet whose
 * share button is handled by ClickActionListener type 0, and any other type builds the counter
 * sheet for a CounterItem with pin, view, history and add-widget buttons. Both sheets are built
 * only when the view's context is an Activity, since the layout inflater and strings are taken
 * from it.
 */
package app.counter.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrolio.counter.R;
import com.syrolio.counter.db.entity.Counter;

import com.xwray.groupie.Item;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LongClickDispatcher implements View.OnLongClickListener {
  public final int type_;
  public final Item item;

  public LongClickDispatcher(Item item, int type_) {
    this.type_ = type_;
    this.item = item;
  }

  @Override
  public final boolean onLongClick(View view) {
    switch (type_) {
      case 0 -> {
        CategoryItem categoryItem = (CategoryItem) item;
        Context context = view.getContext();
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          BottomSheetDialog dialog = new BottomSheetDialog(context);
          // Inflating with a null parent is needed because the inflated view only becomes the
          // dialog's content view afterward.
          View content = activity.getLayoutInflater().inflate(R.layout.dialog_category_options, null);
          View shareButton = content.findViewById(R.id.btn_share_category);
          // The dialog is handed to the listener so it can dismiss the sheet after updating the
          // section's counters.
          shareButton.setOnClickListener(new ClickActionListener(categoryItem.section, activity, dialog, 0));
          dialog.setContentView(content);
          dialog.show();
        }
      }
      default -> {
        CounterItem counterItem = (CounterItem) item;
        Context context = view.getContext();
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          BottomSheetDialog dialog = new BottomSheetDialog(context);
          View content = activity.getLayoutInflater().inflate(R.layout.dialog_counter_options, null);
          TextView pinButton = (TextView) content.findViewById(R.id.btn_pin_counter);
          Counter counter = counterItem.counter;
          // Label and icon both follow isPinned, so a pinned counter shows the unpin text with the
          // pin-off icon.
          int pinTextId = counter.isPinned() ? R.string.action_unpin : R.string.action_pin;
          pinButton.setText(activity.getString(pinTextId));
          int pinIconId = counter.isPinned() ? R.drawable.ic_pin_off : R.drawable.ic_pin;
          pinButton.setCompoundDrawablesWithIntrinsicBounds(pinIconId, 0, 0, 0);
          pinButton.setOnClickListener(new CounterMenuClickListener(counterItem, counter, activity, dialog));
          // The view button is hidden for a counter whose isView is true; the two
          // CounterMenuClickListener calls differ only in argument order, which selects different
          // constructor overloads.
          content.findViewById(R.id.btn_view_counter).setVisibility(counter.isView() ? View.GONE : View.VISIBLE);
          content.findViewById(R.id.btn_view_counter).setOnClickListener(new CounterMenuClickListener(counterItem, activity, counter, dialog));
          View historyButton = content.findViewById(R.id.btn_history);
          // History and add-widget share DialogActionClickListener and are told apart by type 0
          // and 1.
          historyButton.setOnClickListener(new DialogActionClickListener(activity, counter, dialog, 0));
          View addWidgetButton = content.findViewById(R.id.btn_add_widget);
          addWidgetButton.setOnClickListener(new DialogActionClickListener(activity, counter, dialog, 1));
          dialog.setContentView(content);
          dialog.show();
        }
      }
    }
    // Returning true consumes the long press even when no sheet was shown, so no click fires after
    // it.
    return true;
  }
}
