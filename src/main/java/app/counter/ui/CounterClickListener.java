/*
 * Handles taps on a counter row's buttons and body, choosing the action by the kind fixed at
 * construction. Kinds 0 and 1 pass the counter's increment value or its negated decrement value to
 * CounterUtils.applyCounterChange. Any other kind opens the detail screen with the counter's id in
 * the counter_id extra.
 */
package app.counter.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.counter.CounterActivity;
import com.syrolio.counter.CounterDetailActivity;

import app.ui.CounterUtils;

/**
 * 카운터 아이템에 대한 이벤트 처리를 구현
 */
public final class CounterClickListener implements View.OnClickListener {
    public final int kind;
    public final CounterItem item;

    public CounterClickListener(CounterItem counterItem, int index) {
        this.kind = index;
        this.item = counterItem;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // 증가
                CounterUtils.applyCounterChange(item.counter, item.controller, item.logViewModel, item.counter.getIncrementValue(), false);
                break;
            }
            case 1: {
                // 감소
                CounterUtils.applyCounterChange(item.counter, item.controller, item.logViewModel, -item.counter.getDecrementValue(), false);
                break;
            }
            default: {
                Context context = v.getContext();

                // 상세 화면 열기
                Intent intent = new Intent(context, CounterDetailActivity.class);
                intent.putExtra("counter_id", item.counter.getId());

                // Inside CounterActivity the intent goes through that activity's activityLauncher;
                // from any other context a plain startActivity is used.
                if (context instanceof CounterActivity) {
                    ((CounterActivity) context).activityLauncher.launch(intent);
                } else {
                    context.startActivity(intent);
                }

                break;
            }
        }
    }
}
