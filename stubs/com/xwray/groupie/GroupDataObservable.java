package com.xwray.groupie;

import java.util.ArrayList;

/** Stand-in for Groupie's GroupDataObservable: hands a group's changes on to its observers. */
public class GroupDataObservable {
    public final ArrayList<GroupDataObserver> u = new ArrayList<>();

    public void k(Group group, int positionStart, int itemCount) {
        for (int i = u.size() - 1; i >= 0; i--) {
            u.get(i).b(group, positionStart, itemCount);
        }
    }

    public void o(Group group, int positionStart, int itemCount) {
        for (int i = u.size() - 1; i >= 0; i--) {
            u.get(i).f(group, positionStart, itemCount);
        }
    }
}
