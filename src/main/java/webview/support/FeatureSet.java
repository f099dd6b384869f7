/*
 * Holds the feature names the provider factory reports, loaded once at class initialization.
 */
package webview.support;

import java.util.Arrays;
import java.util.HashSet;

public abstract class FeatureSet {
  public static final HashSet features = new HashSet(Arrays.asList(ProviderFactoryHolder.factory.getWebViewFeatures()));

}
