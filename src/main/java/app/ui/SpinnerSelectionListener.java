/*
 * Rebuilds the input panel beside one of the two action spinners when its selection changes: mode
 * 0 serves the left event-source spinner, and any other mode serves the right target spinner. The
 * old input view is removed first. A new one from ActionInputFactory is added only for text-based
 * types; otherwise the panel is set to GONE, which makes the editor's add-action branch treat that
 * side as having no value.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.syrolio.counter.NewCounterActivity;

import app.counter.action.ActionInputFactory;
import app.counter.action.ActionTypeLabel;
import app.counter.action.EventSourceType;
import app.counter.action.TextEventSourceType;
import app.counter.action.TextEventTargetType;
import app.counter.input.ActionInputView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final NewCounterActivity activity;
    public final int mode;

    public SpinnerSelectionListener(NewCounterActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (mode == 0) {
            // The type is read from the spinner's selected item rather than from the position
            // argument.
            EventSourceType type = (EventSourceType) activity.getLeftSpinner().getSelectedItem();
            activity.getLeftPanel().removeAllViews();

            ActionInputView view1 = null;

            if (type instanceof TextEventSourceType ces) {
                // The source type goes in the third argument with null in the fourth; the right
                // side passes them the other way round.
                view1 = ActionInputFactory.instance().createView(this.activity, ces.getHint(), ces, null);
            }

            if (view1 != null) {
                activity.getLeftPanel().setVisibility(View.VISIBLE);
                activity.getLeftPanel().addView(view1);
            } else {
                activity.getLeftPanel().setVisibility(View.GONE);
            }
            return;
        }

        ActionTypeLabel action = (ActionTypeLabel) activity.getRightSpinner().getSelectedItem();
        activity.getRightPanel().removeAllViews();

        ActionInputView view1 = null;

        if (action instanceof TextEventTargetType cea) {
            view1 = ActionInputFactory.instance().createView(activity, cea.getHint(), null, cea);
        }

        if (view1 != null) {
            activity.getRightPanel().setVisibility(View.VISIBLE);
            activity.getRightPanel().addView(view1);
        } else {
            activity.getRightPanel().setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (mode == 0) {
            return;
        }
    }
}
