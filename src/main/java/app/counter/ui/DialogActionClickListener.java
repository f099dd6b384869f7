/*
 * Handles the two buttons of a counter's bottom-sheet dialog by the kind passed in. Kind 0 opens
 * NewCounterActivity with the counter's id in counter_id, and any other kind calls
 * CounterUtils.showConfirmDialog with the false flag. Either way the bottom sheet is dismissed
 * afterwards.
 */
package app.counter.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrolio.counter.NewCounterActivity;
import com.syrolio.counter.db.entity.Counter;

import app.ui.CounterUtils;

/**
 * 다이얼로그 버튼 액션을 처리하는 클릭 리스너
 */
public final class DialogActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Activity activity;
    public final Counter counter;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    /**
     * index becomes kind; 0 selects the edit branch and every other value selects the confirm
     * branch.
     */
    public DialogActionClickListener(Activity activity, Counter counter, com.google.android.material.bottomsheet.BottomSheetDialog dialog, int index) {
        this.kind = index;
        this.activity = activity;
        this.counter = counter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // 카운터 편집 화면 열기
                Intent intent = new Intent(activity, NewCounterActivity.class);
                intent.putExtra("counter_id", counter.getId());
                activity.startActivity(intent);

                dialog.dismiss();
                break;
            }
            default: {
                CounterUtils.showConfirmDialog(activity, counter, false);

                dialog.dismiss();
                break;
            }
        }
    }
}
