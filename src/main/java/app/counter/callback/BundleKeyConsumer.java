/*
 * Single-method callback that takes a Bundle plus a String key.
 */
package app.counter.callback;

import android.os.Bundle;

public interface BundleKeyConsumer {
    void accept(Bundle bundle, String key);
}
