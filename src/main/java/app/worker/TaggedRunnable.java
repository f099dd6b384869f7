/*
 * Applies one boolean flag to a target object and picks the work by kind: kinds 0 to 4 each cast
 * the target to their own type, and any other kind runs the data-collection branch. Both fields
 * are set once in the constructor and only read in run, so one instance repeats the same work each
 * time it runs.
 */
package app.worker;

import adquery.ConsentRequester;

import adclient.ClientLogger;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.Hb;
import com.google.android.gms.internal.ads.L5;
import com.google.android.gms.internal.ads.Tj;
import com.google.android.gms.internal.ads.Yk;
import com.google.android.gms.internal.ads.ZD;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.fE;
import com.google.android.gms.internal.ads.w_2;
import com.google.android.gms.internal.ads.wj;

import java.util.Map;

import analytics.ConsentManager;
import analytics.DataCollectionManager;
import analytics.MeasurementLogger;

// Runnable whose work is chosen by kind.
public final class TaggedRunnable implements Runnable {
	public final int kind;
	public final boolean flag;
	public final Object target;

	/**
	 * The target must be of the type that the chosen kind casts to, or run throws
	 * ClassCastException.
	 */
	public TaggedRunnable(int kind, Object target, boolean flag) {
		this.kind = kind;
		this.target = target;
		this.flag = flag;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				SignalCollector holder = (SignalCollector) this.target;
				boolean sync = this.flag;
				// The start time is taken first so the elapsed time can go with the report if
				// creating or starting throws NullPointerException. Other exceptions still
				// propagate to the caller.
				long start = System.currentTimeMillis();
				try {
					SignalCollector.create(holder.client, holder.context, sync, holder.options).start();
				} catch (NullPointerException exception) {
					long elapsed = System.currentTimeMillis() - start;
					holder.errorReporter.report(2027, elapsed, exception);
				}
				break;
			}
			case 1: {
				ConsentRequester consentRequester = (ConsentRequester) this.target;
				boolean value = this.flag;
				consentRequester.update(value, false);
				break;
			}
			case 2: {
				Hb hb = (Hb) this.target;
				boolean flag = this.flag;
				hb.y(flag);
				break;
			}
			case 3: {
				wj item = (wj) this.target;
				boolean isCustomClick = this.flag;
				L5 l5 = item.u;
				// With no associated object, only a warning is logged and no click is recorded.
				if (l5 == null) {
					ClientLogger.warn("Ad should be associated with an ad view before calling recordCustomClickGesture()");
				} else {
					View view = ((Tj) l5).c();
					Map internalMetadata = ((Tj) item.u).l();
					Map customMetadata = ((Tj) item.u).m();
					ImageView.ScaleType scaleType = item.j();
					item.l.t(null, view, internalMetadata, customMetadata, isCustomClick, scaleType, 0);
				}
				break;
			}
			case 4: {
				int unused = dp.a;
				w_2 player = (w_2) this.target;
				boolean loop = this.flag;
				fE playerState = player.b.t;
				// Listeners are notified only on a real change, so setting the same value twice
				// sends just one event, with code 23.
				if (playerState.i0 != loop) {
					playerState.i0 = loop;
					ZD event = new ZD(3);
					Yk listeners = playerState.F;
					listeners.c(23, event);
					listeners.b();
				}
				break;
			}
			// Reached for every kind other than 0 to 4.
			default: {
				ConsentManager consentManager = (ConsentManager) this.target;
				boolean state = this.flag;
				DataCollectionManager manager = (DataCollectionManager) consentManager.host;
				boolean before = manager.isDataCollectionEnabled();
				Boolean existing = manager.defaultDataCollection;
				// This is true only when a default was already stored and it was true. For
				// example, a stored true and a new state of true log the already-set message.
				boolean unchanged = (existing != null && existing.booleanValue());
				manager.defaultDataCollection = Boolean.valueOf(state);
				if (unchanged == state) {
					MeasurementLogger logger = manager.logger;
					DataCollectionManager.checkInitialized(logger);
					Boolean persisted = Boolean.valueOf(state);
					logger.verbose.logValue("Default data collection state already set to", persisted);
				}
				// Warns when the enabled status did not change, for example true before and true
				// after, or when it no longer matches the new default.
				if (manager.isDataCollectionEnabled() == before
						|| manager.isDataCollectionEnabled() != (manager.defaultDataCollection != null
								&& manager.defaultDataCollection.booleanValue())) {
					MeasurementLogger logger = manager.logger;
					DataCollectionManager.checkInitialized(logger);
					Boolean persisted = Boolean.valueOf(state);
					logger.warning.logValues(persisted, Boolean.valueOf(before), "Default data collection is different than actual status");
				}
				// Runs whether or not either message was logged.
				consentManager.refresh();
				break;
			}
		}
	}
}
