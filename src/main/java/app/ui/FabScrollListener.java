package app.ui;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Scroll listener of the counter list: the scroll-to-top FAB hides while the list scrolls and
 * comes back shortly after it stops.
 */
public final class FabScrollListener extends RecyclerView.OnScrollListener {
    public final FloatingActionButton fab;
    public final Handler handler;
    public final Runnable showFab;

    public FabScrollListener(FloatingActionButton fab, Handler handler) {
        this.fab = fab;
        this.handler = handler;
        // One Runnable instance, so removeCallbacks can cancel the pending show.
        this.showFab = fab::show;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A pending show is dropped first, so scrolling again within 500 ms keeps the FAB hidden.
        handler.removeCallbacks(showFab);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            handler.postDelayed(showFab, 500);
        } else {
            fab.hide();
        }
    }
}
