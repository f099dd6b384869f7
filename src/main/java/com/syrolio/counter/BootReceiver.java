/*
 * Starts the app's startup path after the device boots: onReceive logs every broadcast it gets,
 * and calls ServiceStarter.start only when the action is BOOT_COMPLETED.
 */
package com.syrolio.counter;

import startup.ServiceStarter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		Log.d("CounterServiceTag", "Innescato BootReceiver.onReceive");
		if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
			Log.d("CounterServiceTag", "Ricevuto evento ACTION_BOOT_COMPLETED in BootReceiver.onReceive");
			ServiceStarter.start(context);
		}
	}
}
