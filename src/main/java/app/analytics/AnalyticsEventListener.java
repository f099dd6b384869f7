/*
 * Forwards tracked analytics events to a ListenerRecord as Bundles, choosing one of two routes by
 * kind. Kind 0 passes only names found in the record's name set, translated through
 * EventNameMapper, under notify code 2. Any other kind expects a Dispatcher target and forwards
 * the name, timestamp and params of non-reserved events that have an origin, under code 3.
 */
package app.analytics;

import android.os.Bundle;

import java.util.HashSet;

import app.core.Dispatcher;

import collection.NameSet;

import listeners.ListenerRecord;

import tracking.EventNameMapper;
import tracking.OnEventListener;

public final class AnalyticsEventListener implements OnEventListener {
  public final int kind;
  public final Object target;

  public AnalyticsEventListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onEvent(long timestamp, Bundle params, String origin, String name) {
    switch(this.kind) {
      case 0:
        ListenerRecord record = (ListenerRecord) this.target;
        if (((HashSet) record.eventNames).contains(name)) {
          Bundle eventBundle = new Bundle();
          // Reads the static set, which initializes ConnectorUtils.
          NameSet reservedNames = ConnectorUtils.reservedNames;
          String mapped = EventNameMapper.map(name, EventNameMapper.sourceNames, EventNameMapper.targetNames);
          // Names the mapper has no entry for are sent unchanged.
          if (mapped == null) {
            mapped = name;
          }
          eventBundle.putString("events", mapped);
          ((ListenerRecord) record.listener).notifyListener(2, eventBundle);
          return;
        }
        return;
      default:
        // Events without an origin, or whose name is in the reserved set, are dropped silently
        // with no notification.
        if (origin != null && !ConnectorUtils.reservedNames.contains(name)) {
          Bundle eventBundle = new Bundle();
          eventBundle.putString("name", name);
          eventBundle.putLong("timestampInMillis", timestamp);
          eventBundle.putBundle("params", params);
          ((ListenerRecord) ((Dispatcher) this.target).target).notifyListener(3, eventBundle);
          return;
        }
        return;
    }
  }
}
