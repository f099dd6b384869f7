/*
 * Bundles the application-wide Context and the supplied config into one immutable holder.
 */
package app.core;

import android.app.Application;
import android.content.Context;

public final class AppComponents {
    public final Context context;
    public final AppConfig config;

    public AppComponents(Application app, AppConfig config) {
        this.config = config;
        this.context = app.getApplicationContext();
    }
}
