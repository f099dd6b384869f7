/*
 * Checks multi-process WebView support. It needs the versioned base check and the MULTI_PROCESS
 * feature, then asks the provider statics whether multi-process is enabled. If the known
 * MULTI_PROCESS flag fails at that point, it throws UnsupportedOperationException instead of
 * returning false.
 */
package webview.support;

import app.rollout.transport.FeatureSupport;

import webkit.CompatState;

public final class MultiProcessFlag extends VersionedFeatureFlag {
  
  public MultiProcessFlag(int minimumSupportedVersion, String name, String key) {
    super(minimumSupportedVersion, name, key);
  }

  @Override
  public final boolean isSupportedByWebView() {
    if (!super.isSupportedByWebView()) {
      return false;
    }
    if (!FeatureSupport.isSupported("MULTI_PROCESS")) {
      return false;
    }
    int state = CompatState.value;
    if (!KnownFeatures.MULTI_PROCESS.isSupportedByWebView()) {
      throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
    return ProviderFactoryHolder.factory.getStatics().isMultiProcessEnabled();
  }
}
