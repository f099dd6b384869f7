/*
 * Drives the settings screen under Robolectric as a user would. Each test starts a
 * SettingsActivity, takes its SettingsFragment from the settings_frag container, and acts on
 * preferences by key through click and choose, draining the main looper after each action. Dialogs
 * are reached as the latest dialog, and confirmDialog types into the first EditText it finds.
 * Intents the screen fires are read back from shadows, and addHandler makes an intent resolvable
 * so the screen sees an app that can handle it. Toasts posted after database work are awaited by
 * polling the toast count, and every activity opened through start is destroyed after each test.
 */
package com.syrolio.counter;

import static com.syrolio.counter.widget.CounterWidgetTest.awaitDatabaseWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.ump.FormError;
import com.syrolio.counter.db.AppDatabase;
import com.syrolio.counter.ui.EffectsManager;

import app.counter.FormCallback;
import app.util.ClipboardHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, driven through its preferences as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Application app;
    private SettingsActivity activity;
    private SettingsActivity.SettingsFragment fragment;

    /**
     * Controllers for every activity opened through start, so close can tear each one down after
     * the test, including activities started by a test itself.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through its whole start-up lifecycle to a resumed, visible
        // state before it is handed back.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Activities left alive would be recreated by a later test's theme change. */
    @After
    public void close() {
        for (ActivityController<?> controller : started) {
            // The calls follow the lifecycle order pause, stop, destroy.
            controller.pause().stop().destroy();
        }
    }

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        activity = start(SettingsActivity.class, null);
        // The cast fails if another fragment type occupies the settings_frag container.
        fragment = (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_frag);
    }

    private void click(String key) {
        // findPreference returns null for an unknown key, so a misspelt key fails here with a
        // NullPointerException. The idle afterwards runs whatever the click posted.
        fragment.findPreference(key).performClick();
        idle();
    }

    /** What a list preference's dialog does with the user's choice. */
    private boolean choose(String key, String value) {
        ListPreference preference = fragment.findPreference(key);
        // Only when the listener returns true is the value stored. A rejected choice leaves the
        // preference unchanged, and the result is returned so a test can assert it.
        boolean accepted = preference.callChangeListener(value);
        if (accepted) {
            preference.setValue(value);
        }
        idle();
        return accepted;
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper. Without this, work posted by a click
        // or a listener would not have happened yet when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String string(int id) {
        return app.getString(id);
    }

    /** Waits for a toast posted from the database executor. */
    private static String awaitToast(int shownBefore) throws InterruptedException {
        // Polls up to 400 times at 10 ms, about four seconds, and idles on each pass so a toast
        // posted back to the main thread gets shown. For example, with shownBefore 3 the loop
        // stops once the count reaches 4. On timeout the latest older toast is returned, so the
        // caller's assertion fails on that text.
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() == shownBefore; i++) {
            Thread.sleep(10);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private void confirmDialog(String typed) {
        // The cast requires the latest dialog to be an androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (typed != null) {
            // A null typed leaves any field untouched, for dialogs that only ask for confirmation.
            // If the dialog has no EditText, findEditText returns null and this line throws.
            findEditText(dialog.getWindow().getDecorView()).setText(typed);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static EditText findEditText(View view) {
        // Depth-first search in child order. It returns the first EditText found, or null when the
        // tree has none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void addHandler(Intent intent) {
        // The package and class names only need to be present for the package manager to resolve
        // the intent. No such activity is ever started.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private void pickDocument(Uri uri) {
        // Takes, and so consumes, the pending request for a result, then delivers RESULT_OK with
        // the URI as data. It throws if no request is pending.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    @Test
    public void themeAppliesAtOnceAndOnNextStart() {
        assertTrue(choose("theme_preference", "dark"));
        // Accepting dark switches the night mode at once, before any restart.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Resetting the mode and re-running the Application's onCreate mimics a new start. The
        // stored choice must bring dark mode back.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        choose("theme_preference", "light");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void pinIsSetThenChangedOnlyWithTheCurrentOne() {
        EditTextPreference pin = fragment.findPreference("private_mode_pin");
        click("private_mode_pin");
        EditText field = findEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The PIN field takes digits only and masks them.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, field.getInputType());
        // The surrounding spaces are trimmed, so 1234 is what the test reads back through
        // ClipboardHelper.
        confirmDialog(" 1234 ");
        assertEquals("1234", ClipboardHelper.readText(app));
        assertEquals(string(R.string.pin_saved), ShadowToast.getTextOfLatestToast());

        // A PIN is set: the change waits for the current one.
        click("private_mode_pin");
        // With a PIN set, the first dialog takes the new PIN and the second asks for the current
        // one. The wrong answer 9999 shows the incorrect-PIN toast and keeps 1234.
        confirmDialog("5678");
        confirmDialog("9999");
        assertEquals(string(R.string.incorrect_pin), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", ClipboardHelper.readText(app));

        click("private_mode_pin");
        confirmDialog("5678");
        // A leading space on the current PIN still matches, so the entry is trimmed before it is
        // compared.
        confirmDialog(" 1234");
        assertEquals(string(R.string.pin_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("5678", ClipboardHelper.readText(app));
        // The preference's own text follows the new PIN as well.
        assertEquals("5678", pin.getText());
    }

    @Test
    public void effectsPreferenceDecidesWhatACountPlays() {
        // Releasing and getting the instance again means this test starts from a new
        // EffectsManager, not one left over from another test.
        EffectsManager.getInstance().release();
        EffectsManager effects = EffectsManager.getInstance();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        choose("effects_counter", "none");
        effects.startIncrementEffects(1);
        // With effects set to none, a count does not start the vibrator.
        assertFalse(shadowOf(vibrator).isVibrating());

        choose("effects_counter", "sound_vibration");
        effects.startIncrementEffects(2);
        assertTrue(shadowOf(vibrator).isVibrating());

        // No text-to-speech language here: choosing voice says so.
        choose("effects_counter", "voice");
        assertEquals(string(R.string.voice_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventActionsSwitchStartsAndStopsTheService() {
        // Drains any service stops recorded before the test, so the stop read after the second
        // click belongs to this switch.
        while (shadowOf(app).getNextStoppedService() != null) { }

        // The first click turns the switch on and starts the listener service.
        click("events_actions_feature");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.syrolio.counter.service.EventActionListenerService", started.getComponent().getClassName());

        click("events_actions_feature");
        // The second click turns it off and stops the same component.
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
    }

    @Test
    public void exportWritesTheDatabaseToTheChosenDocumentAndImportLoadsItBack() throws Exception {
        AppDatabase db = AppDatabase.getInstance(app);
        // A new database first seeds its default category (id 1) on the write executor.
        db.getOpenHelper().getWritableDatabase();
        // Waiting for the seeding task keeps it from racing with the direct insert below.
        awaitDatabaseWork();
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO category (title, isExpanded, createdAt) VALUES ('Kept in backup', 1, 0)");
        // The temporary file stands behind the chosen document, so the export's bytes can be read
        // back.
        File backup = File.createTempFile("backup", ".json");
        // Without a handler for this create-document intent, export ends at once with the failure
        // toast, as failedBackupsEndWithTheirToasts shows.
        addHandler(new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/json"));

        click("export_db");
        // peek leaves the request pending, so pickDocument can still consume it.
        Intent create = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("counter_backup.json", create.getStringExtra(Intent.EXTRA_TITLE));
        Uri document = Uri.parse("content://documents/counter_backup.json");
        // Opening the document's URI for output now writes into the temporary file.
        shadowOf(app.getContentResolver()).registerOutputStream(document, new FileOutputStream(backup));
        // The toast count is taken before the pick because the export runs on the database
        // executor and its toast arrives later.
        int toasts = ShadowToast.shownToastCount();
        pickDocument(document);
        assertEquals(string(R.string.export_success), awaitToast(toasts));
        assertTrue(new String(Files.readAllBytes(backup.toPath()), StandardCharsets.UTF_8).contains("Kept in backup"));

        // The row is removed so that only the import can bring it back.
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM category WHERE title = 'Kept in backup'");
        click("import_db");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
        pickDocument(Uri.fromFile(backup));
        // Counting starts after the pick and before the confirmation, since the import only begins
        // once the dialog is confirmed.
        toasts = ShadowToast.shownToastCount();
        confirmDialog(null);
        assertEquals(string(R.string.import_success), awaitToast(toasts));
        try (Cursor restored = db.getOpenHelper().getReadableDatabase()
                .query("SELECT id FROM category WHERE title = 'Kept in backup'")) {
            // Exactly one row: the import restores the row without duplicating it.
            assertEquals(1, restored.getCount());
        }
    }

    @Test
    public void failedBackupsEndWithTheirToasts() throws Exception {
        // No app can create the document.
        click("export_db");
        // No handler is registered in this test, so export fails without a document picker and
        // shows its toast synchronously.
        assertEquals(string(R.string.backup_fail_toast), ShadowToast.getTextOfLatestToast());

        // A file that is not a backup.
        File notBackup = File.createTempFile("notes", ".json");
        Files.write(notBackup.toPath(), "not a backup".getBytes(StandardCharsets.UTF_8));
        click("import_db");
        pickDocument(Uri.fromFile(notBackup));
        int toasts = ShadowToast.shownToastCount();
        confirmDialog(null);
        // Text that is not a backup ends in the generic import error.
        assertEquals(string(R.string.error_import), awaitToast(toasts));

        // A document that cannot be opened: the error's message is shown.
        File gone = new File(notBackup.getParent(), "gone.json");
        click("import_db");
        pickDocument(Uri.fromFile(gone));
        toasts = ShadowToast.shownToastCount();
        confirmDialog(null);
        String text = awaitToast(toasts);
        assertTrue(text, text.startsWith(string(R.string.error_prefix)) && text.contains("gone.json"));
    }

    @Test
    public void contactSupportWritesAMailOrSaysThereIsNoMailApp() {
        click("contact_support");
        // With no app for mailto, the screen shows a toast instead of starting an activity.
        assertEquals(string(R.string.no_email_app), ShadowToast.getTextOfLatestToast());

        addHandler(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        click("contact_support");
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The support address is the first and checked recipient.
        assertEquals(string(R.string.support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String userId = PreferenceManager.getDefaultSharedPreferences(app).getString("firebase_user_id", null);
        // The subject carries the stored user id in brackets. With no id stored, the concatenation
        // gives "[null]" on both sides, and the assertion still holds.
        assertEquals(string(R.string.settings_contact_support_subject) + " [" + userId + "]",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body must hold the version and premium lines exactly as shown, each ending in a
        // newline.
        assertTrue(body, body.contains("App version: 1_1.0\n") && body.contains("Premium status: N\n"));
    }

    @Test
    public void privacyPolicyShowsTheUrlWithoutJavaScriptAndBackArrowsClose() {
        click("privacy_policy");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The policy opens in the app's own activity through an explicit component.
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());

        // Starting it with the same intent checks the activity as the settings screen would launch
        // it.
        PrivacyPolicyActivity policy = start(PrivacyPolicyActivity.class, intent);
        WebView webView = policy.findViewById(R.id.policy_webview);
        assertEquals(string(R.string.privacy_policy_url), shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.getSettings().getJavaScriptEnabled());

        clickNavigation(policy.findViewById(R.id.toolbar_policy));
        // The toolbar's back arrow finishes the policy screen, and the settings toolbar's arrow
        // below does the same for settings.
        assertTrue(policy.isFinishing());
        clickNavigation(activity.findViewById(R.id.settings_toolbar));
        assertTrue(activity.isFinishing());
    }

    private static void clickNavigation(MaterialToolbar toolbar) {
        // Clicks every ImageButton child of the toolbar. The navigation arrow appears among a
        // Toolbar's children as an ImageButton.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    @Test
    public void privacyOptionsEndWithTheConsentResultToast() {
        click("privacy_settings");
        // In the test environment the consent flow completes at once and ends with the updated
        // toast.
        assertEquals(string(R.string.consent_updated), ShadowToast.getTextOfLatestToast());

        // A dismissal that carries a FormError makes the callback show the privacy-options error
        // toast instead.
        new FormCallback(1, fragment).onConsentFormDismissed(new FormError(1, "no form"));
        assertEquals(string(R.string.error_privacy_options), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumPurchaseFlowRunsButTheAppStaysFree() throws Exception {
        // Drains work posted while the activity started, before the purchase click.
        idle();
        click("purchase_premium");
        boolean flowEnded = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingManager")) {
            // Any one debug entry on the BillingManager tag whose text starts this way sets the
            // flag, and |= keeps it set.
            flowEnded |= item.type == Log.DEBUG && item.msg.startsWith("Acquisto non completato");
        }
        assertTrue(flowEnded);
        assertFalse(B1_2.c(app).d());
        // A free app keeps the purchase entry visible and hides the premium status.
        assertTrue(fragment.findPreference("purchase_premium").isVisible());
        assertFalse(fragment.findPreference("premium_status").isVisible());

        // Only a purchase handed over by the test itself makes the app premium.
        B1_2.c(app).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                List.of(new Purchase("{\"productId\":\"stand_in_premium_product_id\"}", "")));
        // A new settings activity is started, so its preferences are built after the purchase has
        // been handed over.
        SettingsActivity again = start(SettingsActivity.class, null);
        SettingsActivity.SettingsFragment premium = (SettingsActivity.SettingsFragment) again.getSupportFragmentManager()
                .findFragmentById(R.id.settings_frag);
        assertFalse(premium.findPreference("purchase_premium").isVisible());
        assertTrue(premium.findPreference("premium_status").isVisible());
    }
}
