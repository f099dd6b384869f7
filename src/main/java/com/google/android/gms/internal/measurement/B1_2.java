/*
 * Tracks whether the user holds a completed in-app purchase. c() keeps one instance per
 * application context. The constructor connects the BillingClient, and once setup succeeds it
 * queries the owned INAPP purchases; that result sets the premium flag that d() reads. Later
 * purchase updates can only turn the flag on. Until the asynchronous query returns, d() reports
 * false.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

/**
 * The app's billing manager, under the name the code calls it by: c() gives the application's
 * instance, whose BillingClient (w) connects at once and asks for the purchases already made;
 * d() tells whether one of them is a completed purchase (premium: no ads).
 */
public final class B1_2 implements PurchasesUpdatedListener {
    /**
     * Shared instance that c() replaces when it is called with a different application context.
     */
    private static B1_2 instance;

    public final Context context;
    public final BillingClient w;
    /**
     * Stays false until the purchase query or a purchase update finds a PURCHASED item.
     */
    private boolean premium = false;

    private B1_2(Context context) {
        this.context = context;
        // setListener(this) makes the client report new purchases to this object's
        // onPurchasesUpdated.
        w = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        w.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Only a successful setup starts the purchase query; on any other code, premium
                // keeps its current value.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPurchases();
                } else {
                    Log.w("BillingManager", "Connessione fallita: " + result.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.w("BillingManager", "Servizio di fatturazione disconnesso");
            }
        });
    }

    public static synchronized B1_2 c(Context context) {
        Context app = context.getApplicationContext();
        // This is a reference comparison; within one process the application context is normally
        // the same object, so the instance is built once and reused.
        if (instance == null || instance.context != app) {
            instance = new B1_2(app);
        }
        return instance;
    }

    public boolean d() {
        return premium;
    }

    private void queryPurchases() {
        w.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The flag is overwritten here, so a successful query that finds no
                        // PURCHASED item sets it back to false; an unsuccessful response leaves it
                        // untouched.
                        premium = hasPurchased(purchases);
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // The OR keeps premium once it is set, so an update that lists only pending purchases
            // does not clear it.
            premium = premium || hasPurchased(purchases);
        } else {
            Log.d("BillingManager", "Acquisto non completato: " + result.getDebugMessage());
        }
    }

    private static boolean hasPurchased(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Pending purchases don't count; one PURCHASED item is enough, and an empty list gives
            // false.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }
}
