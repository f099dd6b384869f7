/*
 * Hosts the settings screen. The activity sets up edge-to-edge layout, back and toolbar
 * navigation, and places a preference fragment in its frame. The fragment loads the preference
 * tree and attaches change handlers. It routes taps by preference key to the consent form, the
 * privacy policy screen, document-based export and import, an in-app product query, or a prefilled
 * support email. Export and import go through two result launchers, registered while preferences
 * are created, whose results reach ActivityResultHandler with index 0 or 1.
 */
package com.syrolio.counter;

import com.android.billingclient.api.BillingClient;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.ump.ConsentInformation;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.internal.measurement.B1_2;
/*
import com.google.android.gms.internal.play_billing.C_2;
*/
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.ump.UserMessagingPlatform;

import app.counter.CounterActionHandler;
import app.counter.FormCallback;

import insets.InsetsListener;

import app.counter.ui.ClickDispatcher;

/*
import requests.RequestBuilder;
*/

import app.ui.ActivityResultHandler;
import app.ui.CounterUtils;
import app.ui.PreferenceChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Public and static so the fragment manager can recreate it from its class name without an
     * instance of the enclosing activity.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * Launcher for the create-document flow; the chosen file comes back to
         * ActivityResultHandler built with index 0.
         */
        public ActivityResultLauncher<Intent> exportLauncher;
        /**
         * Launcher for the open-document flow; the picked file comes back to ActivityResultHandler
         * built with index 1.
         */
        public ActivityResultLauncher<Intent> importLauncher;
        /**
         * One instance kept for the fragment's life, so the object removed in onPause is the same
         * one added in onResume; a fresh instance per call would never match and would stay
         * registered.
         */
        public final PreferenceChangeListener preferenceChangeListener = new PreferenceChangeListener();

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The tree is inflated first; each findPreference below returns null when its key is
            // absent from that XML, which is why every lookup is null-checked.
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            ListPreference themePreference = findPreference("theme_preference");
            if (themePreference != null) {
                themePreference.setOnPreferenceChangeListener(new InsetsListener(14));
            }

            EditTextPreference editTextPreference = findPreference("private_mode_pin");
            if (editTextPreference != null) {
                // The PIN entry gets a listener for its edit field when the dialog binds, plus a
                // change handler that is given both this fragment and the preference itself.
                editTextPreference.setOnBindEditTextListener(new InsetsListener(15));
                editTextPreference.setOnPreferenceChangeListener(new CounterActionHandler(9, this, editTextPreference));
            }

            Preference purchasePremium = findPreference("purchase_premium");
            Preference premiumStatus = findPreference("premium_status");

            // When B1_2.c(...).d() is true the buy entry is hidden and the status entry shown;
            // when false both keep the visibility declared in the XML.
            if (B1_2.c(requireContext()).d()) {
                if (purchasePremium != null) purchasePremium.setVisible(false);
                if (premiumStatus != null) premiumStatus.setVisible(true);
            }

            // registerForActivityResult must run before the fragment is started;
            // onCreatePreferences is called from the fragment's onCreate, so registering here
            // meets that rule.
            exportLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
            importLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));

        }

        @Override
        public boolean onPreferenceTreeClick(@NonNull Preference preference) {
            // Each handled key returns true to mark the click consumed; keys that match none of
            // the checks fall through to the superclass at the end.
            if ("privacy_settings".equals(preference.getKey())) {
                ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(getActivity());
                // Shows the consent library's privacy options form on the host activity, with a
                // callback built from this fragment.
                UserMessagingPlatform.showPrivacyOptionsForm(getActivity(), new FormCallback(1, this));
                return true;
            }
            if ("privacy_policy".equals(preference.getKey())) {

                Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                startActivity(intent);
                return true;
            }
            if ("export_db".equals(preference.getKey())) {
                // Asks the system document picker for a new JSON file and suggests a default name,
                // which the user may change.
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/json");
                intent.putExtra(Intent.EXTRA_TITLE, "counter_backup.json");

                // The launcher runs only if some activity can handle the create-document intent;
                // otherwise a long toast reports the failure.
                if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                    exportLauncher.launch(intent);
                } else {
                    Toast.makeText(requireContext(), R.string.backup_fail_toast, Toast.LENGTH_LONG).show();
                }
                return true;
            }
            if ("import_db".equals(preference.getKey())) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/json");
                // Opens an existing JSON document chosen by the user; the result is delivered to
                // the import launcher's handler.
                importLauncher.launch(intent);
                return true;
            }
            if ("purchase_premium".equals(preference.getKey())) {
                B1_2 billingManager = B1_2.c(requireContext());
                FragmentActivity activity = requireActivity();
                // Query the details of the in-app product
                ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
                // The product's id is not in the tree: this one stands in for it.
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId("stand_in_premium_product_id").setProductType(BillingClient.ProductType.INAPP).build());
/*
                // The checks below mirror the billing library's own parameter validation: a
                // non-empty list of products that all share one product type.
                RequestBuilder paramsBuilder = new RequestBuilder(16, false);
                if (products.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                HashSet<String> productTypes = new HashSet<>();
                for (g_2 product : products) {
                    // Every entry is added as "inapp", so the set always holds one type and the
                    // size check below never throws.
                    productTypes.add("inapp");
                }
                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                // The list is converted and stored in the builder in one step. A null result
                // aborts with an exception before the query is sent.
                if ((paramsBuilder.productList = C_2.q(products)) == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                f_2 params = new f_2(paramsBuilder);
*/
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                // The query covers one in-app (one-time) product; its details arrive
                // asynchronously at this handler, built with type 10, the B1_2 object and the host
                // activity.
                CounterActionHandler listener = new CounterActionHandler(10, billingManager, activity);
                // queryProductDetailsAsync returns at once, so the click is reported handled
                // before any product details arrive.
                billingManager.w.queryProductDetailsAsync(params, listener);
                return true;
            }
            if ("contact_support".equals(preference.getKey())) {
                // Reads the stored user id, falling back to the literal "N/A" when none was saved.
                String firebaseId = PreferenceManager.getDefaultSharedPreferences(requireContext())
                        .getString("firebase_user_id", "N/A");
                String versionName = CounterUtils.getAppVersion(requireContext());
                int versionCode = CounterUtils.getAppVersionCode(requireContext());
                int sdkInt = Build.VERSION.SDK_INT;
                String androidVersion = Build.VERSION.RELEASE;
                String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
                String language = Locale.getDefault().toString();
                boolean premiumStatus = B1_2.c(requireContext()).d();

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // A bare mailto: URI with ACTION_SENDTO limits matching apps to email clients; the
                // recipient comes from EXTRA_EMAIL.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{requireContext().getString(R.string.support_email)});

                String subject = requireContext().getString(R.string.settings_contact_support_subject);
                // The id is appended only when a real value exists: a subject "Support" with id
                // "abc" becomes "Support [abc]", while the fallback "N/A" leaves it unchanged.
                if (firebaseId != null && !"N/A".equals(firebaseId)) {
                    subject += " [" + firebaseId + "]";
                }
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);

                // The body ends with a diagnostics block. For version code 42 and name "1.3" the
                // version line reads "App version: 42_1.3"; a null name gives just "App version:
                // 42". Premium status prints Y or N.
                String body = requireContext().getString(R.string.settings_contact_support_body) + "\n\n---\n"
                        + requireContext().getString(R.string.support_email_info) + "\n"
                        + "App version: " + versionCode + (versionName != null ? "_" + versionName : "") + "\n"
                        + "Android version: " + androidVersion + " (SDK " + sdkInt + ")\n"
                        + "Device: " + deviceModel + "\n"
                        + "Language: " + language + "\n"
                        + "Premium status: " + (premiumStatus?"Y":"N") + "\n"
                        + "ID: " + firebaseId;
                intent.putExtra(Intent.EXTRA_TEXT, body);

                // A short toast is shown instead when no email app resolves the intent.
                if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(requireContext(), R.string.no_email_app, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public void onPause() {
            super.onPause();
            // Removing the listener here mirrors the registration in onResume, so no preference
            // change callbacks arrive while the fragment is paused.
            this.getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        }

        @Override
        public void onResume() {
            super.onResume();
            this.getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the content view is set, so the layout draws behind the
        // system bars; the insets listener on the settings root then receives the insets.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_settings);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.settings), new InsetsListener(13));
        // A back press sets RESULT_OK before finishing, so the calling activity gets OK when the
        // screen is left this way.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResult(RESULT_OK);
                finish();
            }
        });
        MaterialToolbar settingsToolbar = findViewById(R.id.settings_toolbar);
        // The toolbar's navigation icon is handled by a ClickDispatcher built with this activity.
        settingsToolbar.setNavigationOnClickListener(new ClickDispatcher(10, this));

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // The replace runs on every onCreate, including after recreation, so a new fragment takes
        // the frame in place of any restored one.
        fragmentManager.beginTransaction()
                .replace(R.id.settings_frag, new SettingsFragment())
                .commit();
    }
}
