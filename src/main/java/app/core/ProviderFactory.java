/*
 * Supplies one of two objects depending on kind: kind 0 builds AppComponents from the application
 * and a provided AppConfig, and any other kind builds from the application and provided
 * ConsentSettings.
 */
package app.core;

import android.app.Application;

public final class ProviderFactory implements Supplier {
    public final ProviderSource providerSource;
    public final ConsentParams appSource;
    public final int kind;

    public ProviderFactory(ConsentParams appSource, ProviderSource providerSource, int kind) {
        this.kind = kind;
        this.appSource = appSource;
        this.providerSource = providerSource;
    }

    /**
     * Requests settings from providerSource on every call.
     */
    public Z1.k_2 createInstance() {
        Application app = (Application) appSource.instance;
        ConsentSettings settings = (ConsentSettings) providerSource.provide();
        return new Z1.k_2(16, app, settings);
    }

    @Override
    public final Object provide() {
        // The provided value must match the cast for this kind, or ClassCastException follows.
        switch (this.kind) {
            case 0: {
                Application app = (Application) appSource.instance;
                AppConfig config = (AppConfig) providerSource.provide();
                return new AppComponents(app, config);
            }
            default:
                break;
        }
        return createInstance();
    }
}
