package app.counter;

import android.text.InputType;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.preference.EditTextPreference;

import com.github.mikephil.charting.components.XAxis;

/*
import billing.ParamsCheck;
import billing.ProductInfo;
import billing.ProductParams;
import billing.ResultHolder;
import billing.StoreClient;

import checkout.FlowParams;
*/

import app.util.ClipboardHelper;

import com.google.android.gms.internal.measurement.B1_2;
/*
import com.google.android.gms.internal.play_billing.C_2;
import com.google.firebase.FirebaseCommonRegistrar;
*/
import com.syrolio.counter.CounterHistoryActivity;
import com.syrolio.counter.R;
import com.syrolio.counter.SettingsActivity;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterLog;
import com.syrolio.counter.widget.CounterWidgetConfigActivity;

/*
import common.NamedValue;
import common.Relay;

import component.Container;
*/

import consent.ConsentController;

import enums.EnumOrdinals;

/*
import events.EventSink;
import events.EventValue;

import factory.ValueFactory;
*/

import filters.CounterFilter;

import com.google.android.ump.ConsentInformation;

import app.counter.ui.LogAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import app.counter.actions.ChipTextMapper;

/*
import metrics.DropReason;

import platform.ValueSource;
*/

import androidx.preference.Preference;

/*
import priority.EventPriority;
*/

/*
import privacy.CachedProvider;
import privacy.ConsentException;
import app.core.ConsentManager;
import app.core.ConsentParams;
import privacy.FormBuilder;
import privacy.FormLoader;
import privacy.FormPresenter;
import privacy.FormRequest;
import privacy.PrivacyComponent;
import privacy.ThreadChecks;
*/

/*
import purchase.ParamsBuilder;

import registry.ComponentEntry;
import registry.InstanceFactory;

import storage.DatabaseFunction;
import storage.EventStore;
import storage.MetadataEntry;
import storage.StoreConfig;
import storage.StoredEvent;
*/

import app.ui.ConfirmTextClickListener;
import app.ui.CounterUtils;
import app.ui.ValueExtractor;

/*
import sync.CriticalSection;

import tasks.TaskCallback;

import transport.EventBuilder;
import transport.EventContext;
import transport.EventRecord;
*/

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;

/*
import update.UpdateParams;

import upload.Uploader;

import work.Scheduler;
*/

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.ump.UserMessagingPlatform;

/**
 * One class serves several callback interfaces; kind picks the branch, and target and data hold
 * whatever objects that branch casts them to.
 */
public final class CounterActionHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener, Observer, Preference.OnPreferenceChangeListener, ProductDetailsResponseListener {

    public final Object target;
    public final Object data;
    public final int kind;

    public CounterActionHandler(int index, Object obj1, Object obj2) {
        kind = index;
        target = obj1;
        data = obj2;
    }

    /**
     * Fixes kind at 1; the consentController argument is not stored.
     */
    public CounterActionHandler(ConsentController consentController, Activity activity, CounterActionHandler next) {
        kind = 1;
        target = activity;
        data = next;
    }

/*
    @Override
    public Object execute() {
        switch (kind) {
            case 5:
                EventStore eventStore = (EventStore) ((Uploader) target).eventStore;
                Iterable ids = (Iterable) data;
                // An empty id set would produce an empty IN clause, which is invalid SQL, so no
                // statement is run.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(ids);
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                // Any kind other than 5 expects data to be a map from log source to an Integer
                // drop count.
                Uploader uploader = (Uploader) target;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) data).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String logSource = (String) entry.getKey();
                    ((EventStore) uploader.metricsStore).recordDropped(count, reason, logSource);
                }
                return null;
        }
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStore store = (EventStore) target;
        StoreConfig config = store.config;
        int batchSize = config.loadBatchSize;
        EventContext context = (EventContext) data;
        // The requested priority is loaded first, so it takes precedence for batch space.
        ArrayList events = store.loadEvents(database, context, batchSize);
        // fill the batch with events of the other priorities
        for (EventPriority priority : EventPriority.values()) {
            if (priority != context.priority) {
                int size = events.size();
                // For example, with a batch size of 100 and 60 events loaded, at most 40 more are
                // taken from the next priority.
                int remaining = config.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
            }
        }
        HashMap metadata = new HashMap<>();
        // With no events this builds "event_id IN ()", and the metadata query is still run.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            builder.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set entries = (Set) metadata.get(eventId);
                if (entries == null) {
                    entries = new HashSet<>();
                    metadata.put(eventId, entries);
                }
                entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Only events that have metadata are rebuilt, and each keeps its id and context; events
        // without metadata are left as they are.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent stored = (StoredEvent) iterator.next();
            if (!metadata.containsKey(stored.id)) {
                continue;
            }
            EventBuilder eventBuilder = stored.event.toBuilder();
            long id = stored.id;
            for (MetadataEntry entry : (Set<MetadataEntry>) metadata.get(id)) {
                eventBuilder.addMetadata(entry.name, entry.value);
            }
            EventRecord record = eventBuilder.build();
            iterator.set(new StoredEvent(id, stored.context, record));
        }
        return events;
    }
*/

    @Override
    public void onChanged(Object obj) {
        List logs = (List) obj;
        switch (kind) {
            case 2:
                CounterWidgetConfigActivity activity = (CounterWidgetConfigActivity) target;
                // The spinner shows only the items that pass CounterFilter(1).
                List safe_widget_ids = (List) logs.stream().filter(new CounterFilter(1)).collect(Collectors.toList());
                ArrayAdapter adapter = new ArrayAdapter<>(
                        activity, android.R.layout.simple_spinner_item, safe_widget_ids);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner spinner = (Spinner) data;
                spinner.setAdapter(adapter);
                break;
            default:
                CounterHistoryActivity activity1 = (CounterHistoryActivity) target;
                // Stops early with no logs, because the code below reads the first and last
                // entries.
                if (logs == null || logs.isEmpty()) {
                    return ;
                }
                activity1.logs = logs;
                Counter counter = (Counter) data;
                ((TextView)activity1.findViewById(R.id.min)).setText(
                        String.format("%d\n%s",
                                logs.stream().mapToInt(new ValueExtractor(0)).min().orElse(Integer.MIN_VALUE),
                                CounterUtils.DATE_FORMAT.format(counter.getCreatedAt())
                        )
                );

                ((TextView)activity1.findViewById(R.id.max)).setText(
                        String.format("%d\n%s",
                                logs.stream().mapToInt(new ValueExtractor(0)).max().orElse(Integer.MAX_VALUE),
                                CounterUtils.DATE_FORMAT.format(counter.getCreatedAt())
                        )
                );

                ((TextView)activity1.findViewById(R.id.lastUpdate)).setText(
                        CounterUtils.DATE_FORMAT.format(
                                (Date) logs.stream().map(new ChipTextMapper(25)).max(Comparator.naturalOrder()).orElse(null)
                        )
                );

                LogAdapter logAdapter = activity1.adapter;
                // The history list shows at most the first 8 logs.
                List recent = logs.size() > 8 ? logs.subList(0, 8) : logs;
                ArrayList items = logAdapter.logs;
                items.clear();
                items.addAll(recent);
                logAdapter.notifyDataSetChanged();

                activity1.chart.setNoDataText(activity1.getString(R.string.no_chart_data));
                Paint paint = activity1.chart.infoPaint;
                paint.setColor(activity1.textColor);
                paint.setTextSize(40.0f);
                activity1.chart.getDescription().enabled = false;
                activity1.chart.setDrawGridBackground(false);

                activity1.chart.getLegend().enabled = true;

                XAxis xAxis = activity1.chart.getXAxis();
                xAxis.position = 2;
                xAxis.granularity = 1.0f;
                xAxis.granularityEnabled = true;
                xAxis.textColor = activity1.textColor;

                activity1.chart.getAxisRight().enabled = (false);
                activity1.chart.getAxisLeft().textColor = activity1.textColor;
                activity1.chart.getLegend().textColor = activity1.textColor;

                //set period selection spinner and render chart
                int period;
                // Logs come newest first, so the span runs from the last entry to the first.
                long start = ((CounterLog) logs.get(logs.size() - 1)).getCreatedAt().getTime();
                long timespan = ((CounterLog) logs.get(0)).getCreatedAt().getTime() - start;
                // thresholds: 2 hours, 2 days, 14 days, 60 days, 730 days
                if (timespan < 7200000L) {
                    period = 1;
                } else if (timespan < 172800000L) {
                    period = 2;
                } else if (timespan < 1209600000L) {
                    period = 3;
                } else if (timespan < 5184000000L) {
                    period = 4;
                } else if (timespan < 63072000000L) {
                    period = 5;
                } else {
                    period = 6;
                }
                // The spinner selection and the chart both use the same period, so they stay in
                // sync.
                activity1.periodSpinner.setSelection(EnumOrdinals.ordinalOf(period));
                activity1.showChart(period, logs);
        }
    }

    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        B1_2 billingHelper = (B1_2) target;
        // Only the first product in the list is bought; an empty list is just logged.
        if (!productDetailsList.isEmpty()) {
            //Creiamo l'elenco dei prodotti per il flusso di acquisto
            ProductDetails productDetails = productDetailsList.get(0);
/*
            ParamsBuilder productsDetailParamsBuilder = new ParamsBuilder(21, false);
            productsDetailParamsBuilder.product = productDetails;
            if (productDetails.getOffer() != null) {
                String offerToken = productDetails.getOffer().offerToken;
                if (offerToken != null) {
                    productsDetailParamsBuilder.offerToken = offerToken;
                }
            }
            ProductInfo product = (ProductInfo) productsDetailParamsBuilder.product;
            if (product == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            // A subscription product cannot be bought without an offer token.
            if (product.subscriptionOffers != null && (String) productsDetailParamsBuilder.offerToken == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            Object[] paramsArray = {new ProductParams(productsDetailParamsBuilder)};
            ArrayList singleList = new ArrayList<>(1);
            Object first = paramsArray[0];
            Objects.requireNonNull(first);
            singleList.add(first);
            List productDetailsParamsList = Collections.unmodifiableList(singleList);
            ArrayList productParamsList = new ArrayList<>(productDetailsParamsList);
            boolean empty = productParamsList.isEmpty();
            if (empty) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            productParamsList.forEach(new ParamsCheck());

            //Configuriamo il BillingFlowParams
            FlowParams billingFlowParams = new FlowParams(0);
            billingFlowParams.hasPackageName = !empty
                    && !((ProductParams) productParamsList.get(0)).product.getPackageName().isEmpty();
            // Both arguments are null, so oldPurchaseGiven is always false and the check that
            // follows never throws.
            boolean oldPurchaseGiven = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
            boolean noExternalId = TextUtils.isEmpty(null);
            if (oldPurchaseGiven && !noExternalId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            billingFlowParams.updateParams = new UpdateParams(10);
            billingFlowParams.extraParams = new ArrayList<>();
            billingFlowParams.productParams = C_2.q(productParamsList);
*/
            BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(productParams)).build();

            //Avviamo il flusso di acquisto
            Activity activity = (Activity) data;
            billingHelper.w.launchBillingFlow(activity, billingFlowParams);
        } else {
            Log.e("BillingManager", "Nessun prodotto disponibile per l'acquisto.");
        }

    }

/*
    @Override
    public Object provideInfo(Container container) {
        switch (kind) {
            case 3:
                Context context = (Context) container.get(Context.class);
                String value;
                switch (((ValueSource) data).type) {
                    case 3: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // An empty string stands in when ApplicationInfo is unavailable.
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 4: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 5:
                        // The first feature that matches wins, checked in the order tv, watch,
                        // auto, embedded; otherwise the value is empty.
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                                ? "watch"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                                ? "auto"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                                ? "embedded" : "";
                        break;
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        // A null installer, such as a sideloaded install, gives an empty value.
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new NamedValue(
                        (String) target,
                        value);
            default:
                String section =
                        (String) target;
                ComponentEntry listener =
                        (ComponentEntry) data;

                // The finally block closes the trace section even if the delegate factory throws.
                try {
                    Trace.beginSection(section);
                    return listener.factory.provideInfo(container);
                } finally {
                    Trace.endSection();
                }
        }

    }
*/

    @Override
    public boolean onPreferenceChange(Preference pref, Object newValue) {
        SettingsActivity.SettingsFragment preference = (SettingsActivity.SettingsFragment) target;
        String newTag = (String) newValue;
        // The new value is trimmed before it is stored or compared.
        newTag = newTag.trim();
        String defaultTag = ClipboardHelper.readText(preference.requireContext());

        //checks if a tag is already stored
        if (defaultTag != null && !defaultTag.isEmpty()) {
            //if not empty asks for confirmation before setting the tag
            AlertDialog.Builder builder_warning =
                    new AlertDialog.Builder(preference.requireContext());
            builder_warning.setTitle(R.string.title_change_pin);
            EditText text = new EditText(preference.requireContext());
            text.setHint(R.string.insert_current_pin);
            // Input type 18 is text combined with the password variation, so the typed text is
            // hidden.
            text.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            builder_warning.setView(text);
            ConfirmTextClickListener listener = new ConfirmTextClickListener(preference, text,
                    defaultTag, newTag, ((EditTextPreference) data));
            builder_warning.setPositiveButton(R.string.confirm, listener);
            builder_warning.setNegativeButton(R.string.cancel, null);
            builder_warning.create().show();
            return false;
        } else {
            ClipboardHelper.copy(preference.requireContext(), newTag);
            //if empty just sets the tag
            Toast.makeText(preference.requireContext(), R.string.pin_saved, Toast.LENGTH_SHORT).show();
            return true;
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        FormCallback callback = new FormCallback(0, (CounterActionHandler) data);
        Activity activity = (Activity) target;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback);
/*
        // When consent is already present, the form is skipped and the callback runs right away
        // with no error.
        if (((ConsentManager) ((CachedProvider) PrivacyComponent.from(activity).consentManagerProvider).get()).hasConsent()) {
            callback.onResult(null);
            return;
        }
        FormLoader provider2 = (FormLoader) ((CachedProvider) PrivacyComponent.from(activity).formLoaderProvider).get();

        ThreadChecks.checkMainThread();
        TaskCallback successCallback = new TaskCallback(14, activity, callback);
        Relay failureCallback = new Relay(23, callback);
        ThreadChecks.checkMainThread();
        FormRequest consentInformation = (FormRequest) provider2.pendingRequest.get();
        // With no pending consent request no form can be built, so failure is reported with code
        // 3.
        if (consentInformation == null) {
            ConsentException formError = new ConsentException("No available form can be built.", 3);
            failureCallback.onError(formError.toError());
            return;
        }
        FormBuilder consentFormBuilder = (FormBuilder) provider2.builderProvider.get();
        PrivacyComponent component = consentFormBuilder.component;
        ConsentParams consentParams = (ConsentParams) component.params;
        CachedProvider consentParamsSupplier = CachedProvider.of(new ValueFactory(29, consentParams));
        ConsentParams params = new ConsentParams(consentInformation);
        Relay presenterRelay = new Relay(24, false);
        Container formContainer = new Container((ConsentParams) component.params, consentParamsSupplier, (CachedProvider) component.loaderProvider, (Scheduler) component.scheduler, presenterRelay, (CachedProvider) component.sharedProvider, 5);
        TaskCallback presenterCallback =
                new TaskCallback(15, consentParamsSupplier, formContainer);
        CachedProvider consentForm = CachedProvider.of(new Container((ConsentParams) component.params, (CachedProvider) component.presenterProvider, consentParamsSupplier, (CachedProvider) component.sharedProvider, params, presenterCallback, 4));
        // The relay may be given a delegate only once; a second assignment is treated as a state
        // error.
        if (presenterRelay.delegate != null) {
            throw new IllegalStateException();
        }
        presenterRelay.delegate = consentForm;
        ((FormPresenter) presenterRelay.get()).load(successCallback, failureCallback);
*/
    }

    /**
     * Sends each event to both sinks, target first and then data.
     */
/*
    @Override
    public void forwardEvent(EventValue value) {
        ((EventSink) target).forwardEvent(value);
        ((EventSink) data).forwardEvent(value);
    }
*/
}
