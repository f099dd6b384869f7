package com.xwray.groupie;

/**
 * Stand-in for Groupie's Group (com.github.lisawray.groupie, not served here): a run of list rows.
 * Member names are those the app's code calls: c() is the row count, a()/d() register and
 * unregister the observer that is told about changes.
 */
public interface Group {
    int c();

    Item getItem(int position);

    void a(GroupDataObserver observer);

    void d(GroupDataObserver observer);
}
