package app.worker;

/*
import purchases.PurchaseResponseListener;

import adsconfig.MobileAdsConfig;

import billingutil.BillingResultBuilder;

import adlog.AdLog;
import adlog.AdLogLevel;
import adlog.AdsGlobals;

import adquery.ClickSignalProvider;

import billing.BillingResponse;
import billing.ResultHolder;

import android.content.Context;
import android.content.SharedPreferences;
*/
import android.database.Cursor;
/*
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.O7;
*/
import com.syrolio.counter.db.DateConverters;
import androidx.room.util.CursorUtil;
/*
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.gms.internal.play_billing.S_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.internal.play_billing.z_2;
*/
import com.syrolio.counter.db.AppDatabase_Impl;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.CounterLog;

import androidx.room.util.DBUtil;

/*
import java.io.File;
*/
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/*
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsContext;
import analytics.AppMetadata;
import analytics.BundleWrapper;
import analytics.ConsentSettings;
import analytics.ConsentType;
import analytics.MeasurementService;
import analytics.ValueStore;
*/

import androidx.room.RoomSQLiteQuery;

import app.counter.CategoryDaoHolder;
import app.counter.CounterLogStore;

// Callable whose work is chosen by kind.
public final class TaggedCallable implements Callable {
	public final int kind;
	public final Object primary;
	public final Object secondary;

	/**
	 * Argument order differs from the four-argument constructor: secondary comes before primary
	 * here.
	 */
/*
	public TaggedCallable(int kind, Object secondary, Object primary) {
		this.kind = kind;
		this.secondary = secondary;
		this.primary = primary;
	}
*/

	// The flag only distinguishes this overload from the other constructor.
	public TaggedCallable(Object primary, Object secondary, int kind, boolean marker) {
		this.kind = kind;
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override
	public final Object call() {
/*
		String text = null;
*/
		switch (this.kind) {
/*
			case 0: {
				Context context = (Context) this.primary;
				SignalCollector holder = (SignalCollector) this.secondary;
				return holder.collect(context);
			}
			case 1: {
				Context packageContext = (Context) this.primary;
				Context parameter = (Context) this.secondary;
				// A non-null primary context means the Google Play Services preferences are read
				// instead of the local cache. In that case the value read from WebSettings is
				// never written back.
				boolean pkg = (packageContext != null);
				SharedPreferences prefs = null;
				if (pkg) {
					AdLog.debug("Attempting to read user agent from Google Play Services.");
					prefs = packageContext.getSharedPreferences("admob_user_agent", 0);
				} else {
					AdLog.debug("Attempting to read user agent from local cache.");
					prefs = parameter.getSharedPreferences("admob_user_agent", 0);
				}

				// Missing and empty are treated the same. Both fall through to WebSettings.
				String userAgent = prefs.getString("user_agent", "");
				if (TextUtils.isEmpty(userAgent)) {
					AdLog.debug("Reading user agent from WebSettings");
					userAgent = WebSettings.getDefaultUserAgent(parameter);
					// Only the local cache gets the user agent written back.
					if (!pkg) {
						prefs.edit().putString("user_agent", userAgent).apply();
						AdLog.debug("Persisting user agent.");
					}
				}
				return userAgent;
			}
			case 2: {
				Context context = (Context) this.primary;
				WebSettings settings = (WebSettings) this.secondary;
				AdLogLevel logLevel = AdsGlobals.logLevel;
				// The WebView database lives at the app's own database path for this fixed name,
				// so repeated calls reuse the same file.
				File databasePath = context.getDatabasePath("com.google.android.gms.ads.db");
				String absolutePath = databasePath.getAbsolutePath();
				settings.setDatabasePath(absolutePath);
				settings.setDatabaseEnabled(true);
				settings.setDomStorageEnabled(true);
				settings.setDisplayZoomControls(false);
				settings.setBuiltInZoomControls(true);
				settings.setSupportZoom(true);
				K7 k7 = O7.P0;
				// Text zoom is pinned to 100 only when this config flag is set. The unboxing
				// throws if the flag maps to null.
				boolean supported = (Boolean) MobileAdsConfig.instance.flags.get(k7);
				if (supported) {
					settings.setTextZoom(100);
				}

				settings.setAllowContentAccess(false);
				return Boolean.TRUE;
			}
			case 3: {
				ClickSignalProvider item = (ClickSignalProvider) this.secondary;
				String gesture = (String) this.primary;
				return item.getClickSignals(gesture);
			}
			case 4: {
				X0.b_2 client = (X0.b_2) this.primary;
				o0_2.d("BillingClient", "Querying owned items, item type: ".concat("inapp"));
				ArrayList<Purchase> purchaseHistory = new ArrayList<>();
				boolean enablePendingPurchases = client.m;
				Long sessionId = client.y;
				String libraryVersion = client.c;
				// Unboxing throws if the session id was never set.
				long sessionIdValue = sessionId;
				Bundle options = new Bundle();
				options.putString("playBillingLibraryVersion", libraryVersion);
				options.putLong("billingClientSessionId", sessionIdValue);
				if (enablePendingPurchases) {
					options.putBoolean("enablePendingPurchases", true);
				}
				String continuationToken = null;
				y4.a_2 outcome;
				// Page through owned purchases until no continuation token is returned.
				pages: while (true) {
					Bundle response;
					try {
						com.google.android.gms.internal.play_billing.d_2 service;
						// The service reference is read under the client's lock because another
						// thread may reset it to null on disconnect.
						synchronized (client.a) {
							service = client.h;
						}
						if (service == null) {
							outcome = client.o(BillingResponse.serviceDisconnected, 119, "Service has been reset to null", null);
							break;
						}
						if (client.m) {
							// The richer call with options is used only when pending purchases are
							// enabled. Its API version is 19 or 9, depending on client.r.
							int apiVersion = client.r ? 19 : 9;
							String packageName = client.f.getPackageName();
							response = ((com.google.android.gms.internal.play_billing.b_2) service)
									.a4(apiVersion, packageName, continuationToken, options);
						} else {
							String packageName = client.f.getPackageName();
							response = ((com.google.android.gms.internal.play_billing.b_2) service)
									.Z3(packageName, continuationToken);
						}
					} catch (DeadObjectException e) {
						// A dead binder is reported as service-disconnected so the caller can
						// reconnect. Other exceptions are reported as internal errors under the
						// same code, 52.
						outcome = client.o(BillingResponse.serviceDisconnected, 52, "Got exception trying to get purchases try to reconnect", e);
						break;
					} catch (Exception e) {
						outcome = client.o(BillingResponse.internalError, 52, "Got exception trying to get purchases try to reconnect", e);
						break;
					}
					X0.d_2 internalError = BillingResponse.internalError;
					ResultHolder validation;
					if (response == null) {
						o0_2.e("BillingClient", "getPurchase() got null owned items list");
						validation = new ResultHolder(54, internalError);
					} else {
						int responseCode = o0_2.a(response, "BillingClient");
						String debugMessage = o0_2.c(response, "BillingClient");
						BillingResultBuilder builder = X0.d_2.a();
						builder.responseCode = responseCode;
						builder.debugMessage = debugMessage;
						X0.d_2 result = builder.build();
						// A nonzero response code stops validation before the lists are inspected.
						if (responseCode != 0) {
							o0_2.e("BillingClient", "getPurchase() failed. Response code: " + responseCode);
							validation = new ResultHolder(23, result);
						} else if (response.containsKey("INAPP_PURCHASE_ITEM_LIST")
								&& response.containsKey("INAPP_PURCHASE_DATA_LIST")
								&& response.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
							ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
							ArrayList<String> purchaseData = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
							ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
							if (skus == null) {
								o0_2.e("BillingClient",
										"Bundle returned from getPurchase() contains null SKUs list.");
								validation = new ResultHolder(56, internalError);
							} else if (purchaseData == null) {
								o0_2.e("BillingClient",
										"Bundle returned from getPurchase() contains null purchases list.");
								validation = new ResultHolder(57, internalError);
							} else if (signatures == null) {
								o0_2.e("BillingClient",
										"Bundle returned from getPurchase() contains null signatures list.");
								validation = new ResultHolder(58, internalError);
							} else {
								X0.d_2 ok = BillingResponse.ok;
								validation = new ResultHolder(1, ok);
							}
						} else {
							o0_2.e("BillingClient",
									"Bundle returned from getPurchase() doesn't contain required fields.");
							validation = new ResultHolder(55, internalError);
						}
					}
					X0.d_2 validationResult = (X0.d_2) validation.result;
					if (validationResult != BillingResponse.ok) {
						outcome = client.o(validationResult, validation.code, "Purchase bundle invalid", null);
						break;
					}
					// The lists are read again after validation, which guarantees that all three
					// are present and non-null. The loop still assumes signatures and skus are at
					// least as long as purchaseData.
					ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
					ArrayList<String> purchaseData = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
					boolean hasEmptyToken = false;
					for (int index = 0; index < purchaseData.size(); index++) {
						String json = purchaseData.get(index);
						String signature = signatures.get(index);
						o0_2.d("BillingClient",
								"Sku is owned: ".concat(String.valueOf((String) skus.get(index))));
						Purchase purchase;
						try {
							purchase = new Purchase(json, signature);
						} catch (JSONException e) {
							outcome = client.o(BillingResponse.internalError, 51, "Got an exception trying to decode the purchase!", e);
							// One undecodable purchase abandons every page, including the
							// purchases already collected.
							break pages;
						}
						JSONObject parsed = purchase.c;
						// An empty token is logged and reported, but the purchase is still kept in
						// the result.
						if (TextUtils.isEmpty(parsed.optString("token", parsed.optString("purchaseToken")))) {
							o0_2.e("BillingClient", "BUG: empty/null token!");
							hasEmptyToken = true;
						}
						purchaseHistory.add(purchase);
					}
					if (hasEmptyToken) {
						client.r(26, 9, BillingResponse.internalError);
					}
					// A missing or empty continuation token marks the last page. Any other value
					// is sent with the next request.
					continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
					o0_2.d("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
					if (TextUtils.isEmpty(continuationToken)) {
						outcome = new y4.a_2(23, BillingResponse.ok, purchaseHistory);
						break;
					}
				}
				// Error outcomes carry no list, so the listener receives an empty list instead of
				// null.
				ArrayList purchases = (ArrayList) outcome.u;
				if (purchases != null) {
					((PurchaseResponseListener) this.secondary).onResult((X0.d_2) outcome.v, purchases);
				} else {
					PurchaseResponseListener listener = (PurchaseResponseListener) this.secondary;
					X0.d_2 result = (X0.d_2) outcome.v;
					z_2 listFactory = C_2.u;
					listener.onResult(result, S_2.x);
				}
				return null;
			}
			case 5: {
				AnalyticsContext stats = (AnalyticsContext) this.primary;
				String key = (String) this.secondary;
				stats.service.checkOnWorkerThread();
				MeasurementService helper = stats.service;
				ValueStore database = helper.store;
				MeasurementService.requireInitialized(database);
				// Runs only on the measurement worker thread, and only once the store is
				// initialized.
				return database.lookup(key);
			}
			case 6: {
				AnalyticsContext context = (AnalyticsContext) this.primary;
				AppMetadata extras = (AppMetadata) this.secondary;
				context.service.checkOnWorkerThread();
				MeasurementService helper = context.service;
				String extra = extras.appId;
				Bundle bundle = helper.loadBundle(extra);
				return new BundleWrapper(bundle);
			}
			case 7: {
				AppMetadata related = (AppMetadata) this.secondary;
				MeasurementService helper = (MeasurementService) this.primary;
				String token = related.appId;
				Z1.z_2.h(token);
				ConsentSettings settings = helper.getConsentSettings(token);
				ConsentType analytics = ConsentType.ANALYTICS_STORAGE;
				// The app instance id is returned only when both the stored settings and the
				// consent string from the metadata grant analytics storage. Otherwise the result
				// is null.
				if (settings.isGranted(analytics) && ConsentSettings.parse(related.consent, 100).isGranted(analytics)) {
					text = helper.loadInstanceInfo(related).getAppInstanceId();
				} else {
					helper.getLogger().verbose.log("Analytics storage consent denied. Returning null app instance id");
				}
				return text;
			}
*/
			case 8: {
				CategoryDaoHolder holder = (CategoryDaoHolder) this.primary;
				RoomSQLiteQuery query = (RoomSQLiteQuery) this.secondary;
				AppDatabase_Impl roomDatabase = (AppDatabase_Impl) holder.database;
				// The cursor is closed in the finally block even if a column is missing or a row
				// fails to convert.
				Cursor cursor = DBUtil.query(roomDatabase, query, false);
				try {
					int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
					int expandedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isExpanded");
					int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
					int cursorCount = cursor.getCount();
					// The list is presized to the row count. An empty result returns an empty
					// list, not null.
					List<Category> categories = new ArrayList<>(cursorCount);
					while (cursor.moveToNext()) {
						String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
						int expandedValue = cursor.getInt(expandedColumn);
						// Booleans are stored as integers, and any nonzero value counts as true.
						boolean expanded = expandedValue != 0;
						// A null createdAt column stays null instead of being read as 0.
						Long createdAtValue = cursor.isNull(createdColumn) ? null : Long.valueOf(cursor.getLong(createdColumn));
						Date createdAt = DateConverters.toDate(createdAtValue);
						Category category = new Category(title, expanded, createdAt);
						// The id is not a constructor argument, so it is set after construction.
						long id = cursor.getLong(idColumn);
						category.setId(id);
						categories.add(category);
					}
					return categories;
				} finally {
					cursor.close();
				}
			}
			default: {
				CounterLogStore store = (CounterLogStore) this.primary;
				RoomSQLiteQuery query = (RoomSQLiteQuery) this.secondary;
				AppDatabase_Impl roomDatabase = (AppDatabase_Impl) store.owner;
				Cursor cursor = DBUtil.query(roomDatabase, query, false);
				try {
					int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int counterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "counterId");
					int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "value");
					int deltaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "delta");
					int automaticColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isAutomatic");
					int resetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isReset");
					int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
					int cursorCount = cursor.getCount();
					// Each row becomes one CounterLog, in cursor order.
					List<CounterLog> logs = new ArrayList<>(cursorCount);
					while (cursor.moveToNext()) {
						long counterId = cursor.getLong(counterColumn);
						int value = cursor.getInt(valueColumn);
						int delta = cursor.getInt(deltaColumn);
						int automaticValue = cursor.getInt(automaticColumn);
						boolean automatic = automaticValue != 0;
						int resetValue = cursor.getInt(resetColumn);
						boolean reset = resetValue != 0;
						Long createdAtValue = cursor.isNull(createdColumn) ? null : Long.valueOf(cursor.getLong(createdColumn));
						Date createdAt = DateConverters.toDate(createdAtValue);
						CounterLog log = new CounterLog(counterId, value, delta, automatic, reset, createdAt);
						long id = cursor.getLong(idColumn);
						log.setId(id);
						logs.add(log);
					}
					return logs;
				} finally {
					cursor.close();
				}
			}
		}
	}

	@Override
	public void finalize() throws Throwable {
		// Kinds 8 and 9 hold a query in secondary, which is released when this object is
		// finalized. Other kinds defer to Object.finalize.
		switch (this.kind) {
			case 8: {
				RoomSQLiteQuery query = (RoomSQLiteQuery) this.secondary;
				query.release();
				break;
			}
			case 9: {
				RoomSQLiteQuery query = (RoomSQLiteQuery) this.secondary;
				query.release();
				break;
			}
			default:
				super.finalize();
				break;
		}
	}
}
