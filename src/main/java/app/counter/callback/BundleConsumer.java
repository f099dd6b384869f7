/*
 * Single-method callback that takes one Bundle and returns nothing.
 */
package app.counter.callback;

import android.os.Bundle;

public interface BundleConsumer {
    void accept(Bundle bundle);
}
