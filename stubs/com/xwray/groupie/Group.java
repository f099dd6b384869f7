package com.xwray.groupie;

/**
 * Stand-in for Groupie's Group (com.github.lisawray.groupie, not served here): a run of list rows,
 * with the observer that is told about their changes.
 */
public interface Group {
    int getItemCount();

    Item getItem(int position);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
