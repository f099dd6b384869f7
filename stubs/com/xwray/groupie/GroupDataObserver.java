package com.xwray.groupie;

/** Stand-in for Groupie's GroupDataObserver: b = rows inserted, f = rows removed, e = row changed. */
public interface GroupDataObserver {
    void b(Group group, int positionStart, int itemCount);

    void f(Group group, int positionStart, int itemCount);

    void e(Group group, int position);
}
