/*
 * Forwards inserted or removed row ranges to every observer, last-added first.
 */
package com.xwray.groupie;

import java.util.ArrayList;

/** Stand-in for Groupie's GroupDataObservable: hands a group's changes on to its observers. */
public class GroupDataObservable {
    public final ArrayList<GroupDataObserver> observers = new ArrayList<>();

    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeInserted(group, positionStart, itemCount);
        }
    }

    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeRemoved(group, positionStart, itemCount);
        }
    }
}
