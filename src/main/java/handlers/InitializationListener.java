package handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.syrolio.counter.MyApplication;

/** Marks the ads SDK as ready once MobileAds.initialize has finished. */
public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Any completion counts as ready, whatever the status reports for each adapter.
        MyApplication.instance.adsReady = true;
    }
}
