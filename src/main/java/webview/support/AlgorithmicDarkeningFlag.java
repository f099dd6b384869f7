/*
 * Decides whether algorithmic darkening is available. The framework check needs API 33. The
 * WebView check passes the inherited feature check and, below API 29, also needs the current
 * WebView package's version name to start with a major number of at least 105.
 */
package webview.support;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webkit.CompatState;

public final class AlgorithmicDarkeningFlag extends FeatureFlag {
  
  public final Pattern versionPattern = Pattern.compile("\\A\\d+");

  public AlgorithmicDarkeningFlag() {
    super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
  }

  @Override
  public final boolean isSupportedByFramework() {
    return Build.VERSION.SDK_INT >= 33;
  }
  
  @Override
  public final boolean isSupportedByWebView() {
    boolean supported = super.isSupportedByWebView();
    if (supported && Build.VERSION.SDK_INT < 29) {
      int state = CompatState.value;
      PackageInfo info = WebViewPackages.currentPackage();
      // Without a current WebView package there is no version to check, so the feature counts as
      // unsupported.
      if (info == null) {
        return false;
      }
      // Older platforms need a WebView whose major version is at least 105.
      Matcher versionMatcher = this.versionPattern.matcher(info.versionName);
      if (versionMatcher.find()) {
        int version = Integer.parseInt(info.versionName.substring(versionMatcher.start(), versionMatcher.end()));
        if (version >= 105) {
          return true;
        }
      }
      return false;
    }
    return supported;
  }
}
