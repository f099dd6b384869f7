/*
 * Holds the reply-proxy peer in a public field, empty until assigned.
 */
package webview.support;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyHolder {
  public JsReplyProxyBoundaryInterface peer;
}
