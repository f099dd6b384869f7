/*
 * Click listener whose behavior is chosen by kind, and only kind 0 has a branch, which deletes an
 * event action from the editing screen; other kinds do nothing. owner and action are typed Object
 * and cast inside that branch, so kind 0 needs an ActionAdapter and a CounterEventAction.
 */
package app.counter.ui;

import android.view.View;

import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.db.entity.CounterEventAction;

/*
import S2.h_2;
import S2.i;
*/

public final class EventActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object action;

    public EventActionClickListener(int index, Object owner, Object action) {
        this.kind = index;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // 이벤트 액션 삭제
                NewCounterActivity activity = ((ActionAdapter) owner).listener.activity;
                CounterEventAction action = (CounterEventAction) this.action;
                activity.items.remove(action);
                // Only a stored action, one with an id above 0, is queued in pendingItems; a new,
                // unsaved action is just dropped from items.
                if (action.getId() > 0) {
                    activity.pendingItems.add(action);
                }
                activity.pageAdapter.notifyDataSetChanged();
                break;
            }
/*
            default: {
                h_2 identifier = ((i) this.owner);
                ((ClickActionListener) this.action).onClick(v);
                identifier.a(1);
                break;
            }
*/
        }
    }
}
