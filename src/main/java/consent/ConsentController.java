package consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** Holds the app's UMP consent information; ads may be requested once it allows them. */
public class ConsentController {
    public final ConsentInformation consentManager;

    public ConsentController(Context context) {
        consentManager = UserMessagingPlatform.getConsentInformation(context);
    }

    public boolean hasConsent() {
        // Reflects the last stored consent state, so it can be true before this session's update
        // finishes.
        return consentManager.canRequestAds();
    }
}
