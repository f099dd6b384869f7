/*
 * Gathers many unrelated callback interfaces into one class. The int tag, fixed by the
 * constructor, picks the behaviour of shared methods such as create and onActivityResult, and
 * target holds the object each callback acts on. Some constructors take a target directly, others
 * build one from their argument or from the tag, and callers may replace it later. Most interface
 * methods cast target to the type they expect, so an instance must be used only through the
 * interface that matches how it was built. A mismatch fails with ClassCastException. A static
 * field caches the consent-backed instance that initialize uses.
 */
package webview.support;

import accessibility.NodeInfo;
import accessibility.NodeProvider;

import activity.CompatActivity;

import adclient.AdRequestClient;

import adformat.BannerAd;

import analytics.EventLogger;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.E_2;
import androidx.fragment.app.H_2;
import androidx.fragment.app.U_2;
import androidx.lifecycle.B_2;

import app.core.ApplicationHolder;
import app.core.ApplicationWrapper;
import app.core.Checks;
import app.core.ComponentProvider;
import app.core.ConsentComponent;
import app.core.ConsentLoader;
import app.core.ConsentManager;
import app.core.ExecutorPool;
import app.core.ManagerProvider;
import app.core.TaskExecutor;

import app.counter.AdCallback;
import app.counter.CounterActionHandler;
import app.counter.callback.BundleKeyConsumer;
import app.offload.SampleRecord;
import app.worker.PeerCreator;

import callbacks.DispatchingListener;
import callbacks.RequestTask;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.J7;
import com.google.android.gms.internal.ads.K5;
import com.google.android.gms.internal.ads.M3_2;
import com.google.android.gms.internal.ads.N3_2;
import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.ads.sr;
import com.google.android.gms.internal.play_billing.o0_2;

import common.BaseClient;
import common.TelemetryRecord;

import consent.RequestBuilder;

import coordinator.ChildLayoutParams;

import crashlytics.BreadcrumbHandler;
import crashlytics.CounterLinkUpdateTask;
import crashlytics.CrashController;
import crashlytics.CrashCore;
import crashlytics.CrashTaskContext;
import crashlytics.IoUtils;
import crashlytics.PurchaseResponseListener;

import fragments.FragmentRegistry;

import inject.Factory;

import insets.InsetsImpl;
import insets.InsetsListener;
import insets.ViewRegistry;
import insets.WindowInsetsData;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import looper.Handlers;

import messaging.MessagePort;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import parcel.ParcelHelper;

import persistence.FileStore;

import provider.InstanceProvider;

import reflection.ClipboardHelper;

import remote.RemoteCall;

import repository.DataRepository;

import result.ActivityResultData;
import result.ResultCallback;

import sessions.JsSessionService;

import signal.CancelListener;

import storage.DataStore;

import taskutil.TaskHelpers;

import tasks.ContinuationStep;
import tasks.Task;
import tasks.TaskSource;

import telemetry.LoggingClient;
import telemetry.LoggingServiceProxy;

import text.TextViewHelper;

import webkit.BillingResultBuilder;

import widget.WidgetCallback;

/**
 * Dispatcher class for various callback implementations.
 */
public class Dispatcher
    implements
        WebMessageListenerBoundaryInterface,
        BundleKeyConsumer,
        EventLogger,
        ContinuationStep,
        InsetsListener,
        M3_2,
        ProviderFactory,
        pw,
        ResultCallback,
        B_2,
        CancelListener,
        RemoteCall,
        WidgetCallback,
        Factory,
        ComponentProvider {

    /**
     * Created by getInstance on its first call from the context passed then. Later calls return
     * the same object whatever context they pass.
     */
    public static Dispatcher instance;
    // Selects which behaviour the shared callback methods use.
    public final int tag;
    /**
     * Its runtime type depends on the constructor or tag. setBreadcrumbHandler overwrites it, and
     * initialize assigns it for the tag-18 instance it builds.
     */
    public Object target;

    public Dispatcher(final int tag, final Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Asks the AdRequestClient held in target for a "BANNER" ad using the client's own context and
     * an empty Bundle. The response is then unwrapped and cast to BannerAd.
     */
    @Override
    public BannerAd b_5() {
        final AdRequestClient client = (AdRequestClient) this.target;
        return (BannerAd) client.requestAd(client.context, null, "BANNER", null, null, 0, null, new Bundle(), null)
                .response.unwrap();
    }

    /**
     * The boolean is ignored and target stays null until the caller sets it, as initialize does
     * for tag 18.
     */
    public Dispatcher(final int tag, final boolean isModern) {
        this.tag = tag;
    }

    /**
     * Tag 8: target becomes the settings cache file inside the store's files directory, which
     * readCachedSettings later reads.
     */
    public Dispatcher(final FileStore config) {
        this.tag = 8;
        this.target = new File((File) config.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * Tag 28 wraps the Application held in target. Every other tag builds a ConsentLoader from the
     * DispatchingListener in target with the shared background executor, which must be non-null.
     */
    @Override
    public Object create() {
        switch (this.tag) {
            case 28: {
                final Application application = (Application) ((ApplicationHolder) this.target).application;
                return new ApplicationWrapper(application);
            }
            default: {
                final TaskExecutor executor = ExecutorPool.background;
                Checks.checkNotNull(executor);
                return new ConsentLoader((DispatchingListener) this.target, executor);
            }
        }
    }

    /**
     * Tag 12 makes target a NodeProvider bound to this instance, 15 an AtomicInteger at 0 and 19
     * an AtomicBoolean at false. Any other tag, for example 7, gets an async Handler on the main
     * looper.
     */
    public Dispatcher(final int tag) {
        this.tag = tag;
        switch (tag) {
            case 12:
                this.target = new NodeProvider(this);
                return;
            case 15:
                this.target = new AtomicInteger(0);
                return;
            case 19:
                this.target = new AtomicBoolean(false);
                return;
            default:
                this.target = Handlers.createAsync(Looper.getMainLooper());
                return;
        }
    }

    /**
     * Tag 9: target is the ConsentManager created by the manager provider of the context's consent
     * component. initialize casts target back to this type.
     */
    public Dispatcher(final ContextWrapper wrapper) {
        this.tag = 9;
        this.target = (ConsentManager) ((ManagerProvider) ConsentComponent.get(wrapper).managerProvider).create();
    }

    public Dispatcher(final TextView view) {
        this.tag = 24;
        this.target = new TextViewHelper(view);
    }

    /**
     * The name argument is ignored. Tag 2 pairs with then, which reads the controller from this
     * context.
     */
    public Dispatcher(final CrashTaskContext manager, final String name) {
        this.tag = 2;
        this.target = manager;
    }

    public static Dispatcher getInstance(final ContextWrapper context) {
        if (instance == null) {
            instance = new Dispatcher(context);
        }
        return instance;
    }

    /**
     * Builds a tag-18 instance holding the built consent request, wraps it in a
     * DispatchingListener and installs that as the manager's throttle. The manager is marked
     * ready, and a RequestTask is queued on the consent component's executor. If consent is
     * already present, errorLogger.onReady is called at once, without waiting for the queued task.
     */
    public static void initialize(final CompatActivity context, final AdCallback errorLogger) {
        final Dispatcher tracker = getInstance(context);
        final CounterActionHandler callback =
                new CounterActionHandler(
                        0, tracker, errorLogger);
        final RequestBuilder builder =
                new RequestBuilder(context);
        builder.mode = 1;
        final Dispatcher callbackHelper = new Dispatcher(18, false);
        callbackHelper.target = builder.build();
        final DispatchingListener logger = new DispatchingListener(callbackHelper, (byte) 0);
        final ConsentManager prefManager =
                (ConsentManager) tracker.target;
        final CounterActionHandler adAction =
                new CounterActionHandler(
                        tracker,
                        context,
                        callback);
        final PurchaseResponseListener newListener =
                new PurchaseResponseListener(5, callback);
        // The ready flag is written while holding stateLock.
        synchronized (prefManager.stateLock) {
            prefManager.ready = true;
        }
        prefManager.throttle = logger;
        final ConsentComponent prefsHolder = prefManager.prefs;
        final RequestTask field = new RequestTask(prefsHolder, context, logger, adAction, newListener, 4, false);
        ((TaskExecutor) prefsHolder.executor).execute(field);
        if (((ConsentManager) tracker.target).hasConsent()) {
            errorLogger.onReady();
        }
    }

    /**
     * Produces {"name": origin, "parameters": {...}} with one entry per bundle key. For example, a
     * Bundle {count=3} with origin "click" gives {"name":"click","parameters":{"count":3}}.
     * JSONObject.put drops a key whose value is null and throws JSONException for a NaN or
     * infinite number.
     */
    public static String bundleToJson(Bundle bundle, String origin) throws JSONException {
        final JSONObject event = new JSONObject();
        final JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        event.put("name", origin);
        event.put("parameters", params);
        return event.toString();
    }

    /**
     * Reads the features reported by the provider factory held in target. FeatureSet loads them
     * once from here.
     */
    @Override
    public String[] getWebViewFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    /**
     * Sends the TelemetryRecord held in target over Binder. The parcel holds the service's
     * interface token, then 0 for a null record, or 1 followed by the record's own parcel form.
     * Transaction code 1 goes out with flag 1 (FLAG_ONEWAY), so no reply parcel is passed. The
     * parcel is recycled even when transact throws, and the TaskSource completes with null only
     * after a successful send. Any throwable is rethrown unchanged through rethrow.
     */
    @Override
    public void accept(final Object config, final Object adapter) {
        try {
            final BaseClient formatInfo = (LoggingClient) config;
            final TaskSource helper = (TaskSource) adapter;
            final K5 service = (LoggingServiceProxy) formatInfo.getService();
            final Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.v);
            final int initialized = ParcelHelper.initialized;
            final TelemetryRecord record = (TelemetryRecord) this.target;
            if (record == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                record.writeToParcel(parcel, 0);
            }
            try {
                service.u.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            helper.setResult(null);
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces target with the handler that logEvent reads. The message is written only when DEBUG
     * (3) logging is enabled for the tag.
     */
    @Override
    public void setBreadcrumbHandler(final BreadcrumbHandler m) {
        this.target = m;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Asks the factory in target for a raw provider bound to the given WebView, then wraps it in
     * the boundary interface.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(final WebView webView) {
        return (WebViewProviderBoundaryInterface) ClipboardHelper.castToInterface(
                WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    /**
     * Turns an analytics event into a breadcrumb: "$A$:" followed by the bundleToJson output. It
     * is submitted on the crash core's common worker together with the milliseconds elapsed since
     * the core's startTime. With no handler registered, the event is dropped. A serialization
     * failure only logs a warning.
     */
    @Override
    public void logEvent(final Bundle timestampSeconds, final String name) {
        final BreadcrumbHandler manager = (BreadcrumbHandler) this.target;
        if (manager != null) {
            try {
                final String stackTraceElement = "$A$:" + Dispatcher.bundleToJson(timestampSeconds, name);
                final CrashCore breadcrumbSource = manager.core;
                // getClass() throws NullPointerException for a null core before any task is built.
                breadcrumbSource.getClass();
                breadcrumbSource.workers.common.submit(new CounterLinkUpdateTask(
                        0,
                        System.currentTimeMillis() - breadcrumbSource.startTime,
                        breadcrumbSource,
                        stackTraceElement));
            } catch (final JSONException ignored) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void e(final N3_2 decorator) {
        ((Qd) this.target).d(decorator);
    }

    @Override
    public void onCancel() {
        final U_2 adPlayerInstance = (U_2) this.target;
        adPlayerInstance.a();
    }

    /**
     * Returns null for every index.
     */
    public NodeInfo findHandlerAt(final int index) {
        return null;
    }

    /**
     * Builds a new DataRepository on each call around the DataStore returned by the provider in
     * target.
     */
    @Override
    public Object get() {
        final DataStore prefetchDecorator = (DataStore)
                (((InstanceProvider) this.target)).get();
        return new DataRepository(prefetchDecorator);
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) ClipboardHelper.castToInterface(
                StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    /**
     * A fixed list that does not depend on target or tag.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Tag 17 handles the external-offer billing activity's result. Any other tag treats the result
     * as a permission-name-to-granted map and pairs it with the oldest pending fragment request.
     */
    @Override
    public void onActivityResult(final Object result) {
        switch (this.tag) {
            case 17: {
                final ActivityResultData billingResult = (ActivityResultData) result;
                final ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
                activity.getClass();
                final Intent data = billingResult.data;
                // Derives the billing response code from the result intent. The code and the
                // intent's extras, or null when there is no intent, go to the activity's
                // ResultReceiver when one is set.
                final int AVAILABLE_LINK =
                        o0_2.b(data, "ProxyBillingActivityV2").a;
                final ResultReceiver FETCH_FAILURE_MESSAGE = activity.Q;
                if (FETCH_FAILURE_MESSAGE != null) {
                    FETCH_FAILURE_MESSAGE.send(
                            AVAILABLE_LINK,
                            data == null ? null : data.getExtras());
                }
                final int ACTIVITY_RESULT_CANCELLED = billingResult.resultCode;
                // Logs unless the activity returned RESULT_OK (-1) with response code 0. For
                // example, resultCode 0 (cancelled) is always logged, and RESULT_OK with response
                // 6 is logged too.
                if (ACTIVITY_RESULT_CANCELLED != -1 || AVAILABLE_LINK != 0) {
                    o0_2.e(
                            "ProxyBillingActivityV2",
                            "External offer dialog finished with resultCode: "
                                    + ACTIVITY_RESULT_CANCELLED
                                    + " and billing's responseCode: "
                                    + AVAILABLE_LINK);
                }
                // Runs on every path through this case, after forwarding and logging.
                activity.finish();
                return;
            }
            default: {
                final Map STRING = (Map) result;
                final String[] BILLING_UNAVAILABLE =
                        (String[]) STRING.keySet().toArray(new String[0]);
                final ArrayList RETRY_FETCH = new ArrayList(
                        STRING.values());
                // Granted values map to 0 and denied ones to -1, in the map's iteration order,
                // parallel to the key array. For example, {CAMERA=true, MIC=false} gives [0, -1].
                final int[] ERROR_FETCH_FAILURE =
                        new int[RETRY_FETCH.size()];
                for (int INVALID_LINK = 0; INVALID_LINK < RETRY_FETCH.size();
                        INVALID_LINK++) {
                    ERROR_FETCH_FAILURE[INVALID_LINK] =
                            ((Boolean) RETRY_FETCH
                                    .get(INVALID_LINK))
                                    .booleanValue()
                                    ? 0
                                    : -1;
                }
                final H_2 fragmentManager = (H_2) this.target;
                // Takes the oldest pending request. A null result means nothing was requested, so
                // only a warning is logged.
                final E_2 onCrash = (E_2) fragmentManager.C.pollFirst();
                if (onCrash == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                final FragmentRegistry activeFragments = fragmentManager.c;
                final String deleteCacheFile = onCrash.t;
                // A request whose fragment id is no longer registered only logs a warning. Both
                // branches then return.
                if (activeFragments.findByWho(deleteCacheFile) == null) {
                    Log.w(
                            "FragmentManager",
                            "Permission request result delivered for unknown Fragment "
                                    + deleteCacheFile);
                }
                return;
            }
        }
    }

    /**
     * Acts only on a non-null value and only while the fragment's u0 flag is set. The fragment's
     * view is then put into y0 when y0 exists.
     */
    @Override
    public void i(final Object live) {
        if ((androidx.lifecycle.s_2) live != null) {
            final androidx.fragment.app.l_2 dialogFragment = (androidx.fragment.app.l_2) this.target;
            if (!dialogFragment.u0) {
                return;
            }
            final View view = dialogFragment.N();
            // The view must not already have a parent, or the method throws IllegalStateException
            // before touching y0.
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            if (dialogFragment.y0 != null) {
                if (Log.isLoggable("FragmentManager", 3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.y0);
                }
                dialogFragment.y0.setContentView(view);
            }
        }
    }

    public NodeInfo findHandler(final int key) {
        return null;
    }

    public boolean handleCommand(final int commandCode, final int position, final Bundle bundle) {
        return false;
    }

    /**
     * Acts only when the insets differ from those stored on the coordinator. H records whether the
     * top inset is positive, the view skips drawing when there is no top inset and no background,
     * and a layout pass is requested. Equal insets are returned without any layout.
     */
    @Override
    public WindowInsetsData onApplyWindowInsets(final View v, final WindowInsetsData insets) {
        final CoordinatorLayout coordinator = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinator.G, insets)) {
            coordinator.G = insets;
            coordinator.H = insets.getTopInset() > 0;
            coordinator.setWillNotDraw(!coordinator.H && coordinator.getBackground() == null);
            final InsetsImpl systemInsets = insets.impl;
            if (!systemInsets.isConsumed()) {
                final int childCount = coordinator.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    final View child = coordinator.getChildAt(index);
                    final WeakHashMap l = ViewRegistry.animatorMap;
                    if (child.getFitsSystemWindows()
                            && ((ChildLayoutParams) child.getLayoutParams()).behavior != null
                            && systemInsets.isConsumed()) break;
                }
            }
            coordinator.requestLayout();
        }
        return insets;
    }

    /**
     * Reads the tag-8 settings file as JSON. It returns null when the file is missing or when
     * reading or parsing throws, and logs the error in the second case. closeQuietly runs on every
     * path, including the missing-file return, where the stream is still null.
     */
    public JSONObject readCachedSettings() {

            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
            }

            FileInputStream fis = null;
            JSONObject settings = null;
            try {
                Exception e;
                try {
                    final File settingsFile = (File) this.target;
                    if (settingsFile.exists()) {

                        fis = new FileInputStream(settingsFile);
                    } else {
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                        }
                        return null;
                    }
                    final String jsonString = IoUtils.readFully(fis);
                    settings = new JSONObject(jsonString);
                    return settings;
                } catch (Exception caughtException) {
                    e = caughtException;
                    Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
                }
            } finally {
                IoUtils.closeQuietly(fis, "Error while closing settings cache file.");
            }
            return null;
    }

    /**
     * Handles a message posted from a page for the JS session service held in target. Ports are
     * wrapped first. The payload is read through the payload interface when MESSAGE_PAYLOAD is
     * supported, and through getData otherwise. Only string payloads are parsed, as JSON with a
     * method and data.adSessionId.
     */
    @Override
    public void onPostMessage(final WebView view, final InvocationHandler handler,
            final Uri source, final boolean isMainFrame,
            final InvocationHandler message) {
        final WebMessageBoundaryInterface payload = (WebMessageBoundaryInterface)
                ClipboardHelper.castToInterface(WebMessageBoundaryInterface.class, handler);
        final InvocationHandler[] samplingRate = payload.getPorts();
        final MessagePort[] EFFECTIVE_SAMPLING_RATE = new MessagePort[samplingRate.length];
        for (int EFFECTIVE_SAMPLE_COUNT = 0;
                EFFECTIVE_SAMPLE_COUNT < samplingRate.length;
                EFFECTIVE_SAMPLE_COUNT++) {
            // Each raw port handler gets its own MessagePort, whose boundary is the cast port
            // interface.
            final MessagePort event = new MessagePort(4, false);
            event.boundary = (WebMessagePortBoundaryInterface)
                    ClipboardHelper.castToInterface(
                            WebMessagePortBoundaryInterface.class, samplingRate[EFFECTIVE_SAMPLE_COUNT]);
            EFFECTIVE_SAMPLING_RATE[EFFECTIVE_SAMPLE_COUNT] = event;
        }
        BillingResultBuilder event;
        if (KnownFeatures.MESSAGE_PAYLOAD.isSupportedByWebView()) {
            final WebMessagePayloadBoundaryInterface deferredEvent = (WebMessagePayloadBoundaryInterface)
                    ClipboardHelper.castToInterface(WebMessagePayloadBoundaryInterface.class, payload.getMessagePayload());
            final int ATTEMPT_COUNT = deferredEvent.getType();
            // Type 0 is a string and type 1 an array buffer. Any other type leaves event null, so
            // the message is ignored.
            if (ATTEMPT_COUNT == 0) {
                event = new BillingResultBuilder(deferredEvent.getAsString());
            } else if (ATTEMPT_COUNT != 1) {
                event = null;
            } else {
                final byte[] JITTER_PERCENTAGE = deferredEvent.getAsArrayBuffer();
                // The array buffer must be non-null. The builder is marked type 1 with no string
                // data, which the check below rejects.
                event = new BillingResultBuilder();
                Objects.requireNonNull(JITTER_PERCENTAGE);
                event.data = null;
                event.type = 1;
            }
        } else {
            event = new BillingResultBuilder(payload.getData());
        }
        if (event != null) {
            final JsReplyProxyBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface)
                    ClipboardHelper.castToInterface(
                            JsReplyProxyBoundaryInterface.class, message);
            final JsReplyProxyHolder sessionHolder = (JsReplyProxyHolder)
                    replyProxy.getOrCreatePeer(
                            new PeerCreator(2, replyProxy));
            final sr messageService = (sr) this.target;
            final int TYPE_STRING = event.type;
            // Any non-string payload throws IllegalStateException. The message names ArrayBuffer
            // for type 1 and Unknown otherwise.
            if (TYPE_STRING != 0) {
                final String type = (TYPE_STRING != 1) ? "Unknown" : "ArrayBuffer";
                throw new IllegalStateException(
                        "Wrong data accessor type detected. "
                                + type
                                + " expected, but got "
                                + "String");
            } else {
                final String data = event.data;
                try {
                    final JSONObject object = new JSONObject(data);
                    // getString and getJSONObject throw JSONException when method, data or
                    // adSessionId is missing or malformed. The error is logged and the message
                    // dropped.
                    final String method = object.getString("method");
                    final String adSessionId = object.getJSONObject("data").getString("adSessionId");
                    final JsSessionService jsService = (JsSessionService) messageService.t;
                    // startSession is delegated to the service. finishSession calls a() on the
                    // stored session and removes it. An unknown id, or any other method, changes
                    // nothing.
                    if (method.equals("startSession")) {
                        JsSessionService.startSession(jsService, adSessionId);
                    } else if (method.equals("finishSession")) {
                        final ms normalizedConfig =
                                (ms) ((HashMap) jsService.sessions).get(adSessionId);
                        if (normalizedConfig != null) {
                            normalizedConfig.a();
                            ((HashMap) jsService.sessions).remove(adSessionId);
                        }
                    }
                } catch (final JSONException e) {
                    J7.p("Error parsing JS message in JavaScriptSessionService.", e);
                }
            }
        }
    }

    /**
     * Continuation after the settings load. A null record logs a warning and yields a task already
     * completed with null. Otherwise it combines the controller's send task with sendReports on
     * the common executor, through TaskHelpers.whenAll.
     */
    @Override
    public Task then(final Object token) {
        if ((SampleRecord) token == null) {
            Log.w(
                    "FirebaseCrashlytics",
                    "Received null app settings, cannot send reports at crash time.",
                    null);
            return TaskHelpers.forResult(null);
        } else {
            final Task[] tasks = new Task[2];
            final CrashTaskContext manager = (CrashTaskContext) this.target;
            tasks[0] = CrashController.createSendTask(manager.controller);
            final CrashController reportsTask = manager.controller;
            tasks[1] = reportsTask.reportManager.sendReports(reportsTask.executors.common, null);
            return TaskHelpers.whenAll(Arrays.asList(tasks));
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged, checked or not.
        // The RuntimeException return type is never produced and only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
