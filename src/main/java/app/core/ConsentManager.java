/*
 * Tracks whether consent is ready and whether a consent flow is running, and decides from stored
 * preferences whether ads may be requested.
 */
package app.core;

public final class ConsentManager {

    public final Object readyLock = new Object();

    public final Object stateLock = new Object();

    public boolean ready = false;

    public boolean inProgress = false;

    public T0.f_2 holder;

    public final ConsentSettings settings;

    public final ConsentPrefs consentPrefs;
    public final ConsentListener listener;

    public ConsentManager(ConsentSettings consentSettings, ConsentPrefs consentPrefs, ConsentListener consentListener) {
        I0.j options = new I0.j(18, false);
        this.holder = new T0.f_2(options, (byte) 0);
        this.settings = consentSettings;
        this.consentPrefs = consentPrefs;
        this.listener = consentListener;
    }

    public final boolean canRequestAds() {
        ConsentSettings consentSettings = this.settings;
        // A stored misconfiguration flag short-circuits the check and permits ads.
        if (consentSettings.prefs.getBoolean("is_pub_misconfigured", false)) {
            return true;
        }
        // Before readiness the status counts as 0, so ads are refused; once ready, stored status 3
        // returns true and status 2 returns false.
        int status = isReady() ? consentSettings.prefs.getInt("consent_status", 0) : 0;
        return status == 1 || status == 3;
    }

    /**
     * Reads the flag under readyLock so that writes from other threads are seen.
     */
    public final boolean isReady() {
        boolean value;
        synchronized (this.readyLock) {
            value = this.ready;
        }
        return value;
    }
}
