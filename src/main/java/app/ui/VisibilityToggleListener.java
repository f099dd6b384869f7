/*
 * Click handler that shows or hides a GridLayout: mode 0 toggles it and other modes always hide
 * it.
 */
package app.ui;

import android.view.View;
import android.widget.GridLayout;

import com.syrolio.counter.NewCounterActivity;

public final class VisibilityToggleListener implements View.OnClickListener {
    public final int mode;
    public final GridLayout layout;

    public VisibilityToggleListener(GridLayout layout, int mode) {
    this.mode = mode;
    this.layout = layout;
}

    @Override public final void onClick(View view) {
        GridLayout gridLayout = this.layout;
        switch (this.mode) {
    case 0:
        // Only VISIBLE counts as shown, so an INVISIBLE or GONE grid becomes VISIBLE. A visible
        // grid becomes GONE and gives up its layout space.
        gridLayout.setVisibility((gridLayout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        break;
            default:
                gridLayout.setVisibility(View.GONE);
                break;
        }
    }
}
