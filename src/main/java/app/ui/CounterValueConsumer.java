/*
 * One consumer with two behaviours chosen by kind, used as the result and error callbacks of the
 * view-counter evaluation on the detail screen. Kind 0 ignores the message and puts the error
 * header into createdView. Any other kind expects an Integer and shows it there.
 */
package app.ui;

import com.syrolio.counter.CounterDetailActivity;
import com.syrolio.counter.R;

import java.util.function.Consumer;

public final class CounterValueConsumer implements Consumer {

    public final int kind;

    public final CounterDetailActivity activity;

    public CounterValueConsumer(CounterDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object message) {
        switch (kind) {
            case 0: {
                CounterDetailActivity activity =this.activity;
                activity.createdView.setText(R.string.error_view_header);
                return;
            }
            default: {
                CounterDetailActivity activity1 =this.activity;
                // Any message that is not an Integer throws ClassCastException here.
                Integer result = (Integer)message;
                activity1.createdView.setText(String.valueOf(result));
            }
        }
    }
}
