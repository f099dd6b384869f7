/*
 * Callback that writes into one TextView: mode 0 shows the received value as a number, and any
 * other mode ignores the value and shows the result_error string.
 */
package app.counter.ui;

import android.widget.TextView;

import com.syrolio.counter.R;

import java.util.function.Consumer;

public final class TextViewConsumer implements Consumer<Object> {
    public final int mode;
    public final TextView textView;

    public TextViewConsumer(TextView textView, int mode) {
        this.mode = mode;
        this.textView = textView;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0: {
                // 계산된 값 표시
                textView.setText(String.valueOf((Integer) value));
                break;
            }
            default: {
                // 계산 실패 시 오류 문구 표시
                textView.setText(R.string.result_error);
                break;
            }
        }
    }
}
