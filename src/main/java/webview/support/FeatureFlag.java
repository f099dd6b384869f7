/*
 * Base for WebView feature flags. Each new instance adds itself to the shared INSTANCES set. The
 * WebView check looks for the key in FeatureSet, and subclasses supply the framework check.
 */
package webview.support;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag implements ConditionalFeature {
  
  public static final HashSet INSTANCES = new HashSet();
  
  public FeatureFlag(String name, String key) {
    this.name = name;
    this.key = key;
    INSTANCES.add(this);
  }

  public boolean isSupportedByWebView() {
    // Debug builds of the system also accept the ":dev" variant of the feature key.
    if (!FeatureSet.features.contains(this.key) && 
      (
      !"eng".equals(Build.TYPE) && 
      !"userdebug".equals(Build.TYPE) || 
      !FeatureSet.features.contains(this.key.concat(":dev")))) {
      return false;
    }
    return true;
  }
  
  public abstract boolean isSupportedByFramework();
  
  public final String name;
  public final String key;
}
