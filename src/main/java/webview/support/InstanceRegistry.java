/*
 * Adds every constructed instance to a shared static set.
 */
package webview.support;

import java.util.HashSet;

public final class InstanceRegistry {
  
  public static final HashSet instances = new HashSet();
  
  public InstanceRegistry() {
    instances.add(this);
  }
}
