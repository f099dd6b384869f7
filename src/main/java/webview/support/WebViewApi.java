/*
 * Static helpers that pass straight through to the platform WebView and TracingController APIs.
 * Each forwards its arguments and returns the platform result unchanged, except the unsupported
 * tracing start, which calls an ApiStubs routine and then throws.
 */
package webview.support;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import stubs.ApiStubs;

import webkit.TracingSettings;

public abstract class WebViewApi {
  public static ClassLoader getWebViewClassLoader() {
    return WebView.getWebViewClassLoader();
  }
  
  public static void startTracingUnsupported(TracingController controller, TracingSettings virtualTracingController) {
    ApiStubs.unsupported();
    // throw null raises NullPointerException if the stub returns, so the method never completes
    // normally.
    throw null;
  }

  public static Looper getWebViewLooper(WebView webview) {
    return webview.getWebViewLooper();
  }
  
  public static TracingController getTracingController() {
    return TracingController.getInstance();
  }
  
  public static boolean stopTracing(TracingController controller, OutputStream outputStream, Executor executor) {
    return controller.stop(outputStream, executor);
  }
  
  public static boolean isTracing(TracingController controller) {
    return controller.isTracing();
  }
  
  public static void setDataDirectorySuffix(String suffix) {
    WebView.setDataDirectorySuffix(suffix);
  }

}
