package com.xwray.groupie;

/** Stand-in for Groupie's GroupDataObserver: told of rows inserted, removed or changed. */
public interface GroupDataObserver {
    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);

    void onItemChanged(Group group, int position);
}
