package com.xwray.groupie;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for Groupie's Item: one list row with its layout and bind step, and the observer
 * (adapter or section) the row belongs to.
 */
public abstract class Item implements Group {
    protected static final AtomicLong idCounter = new AtomicLong(0);
    public GroupDataObserver parentDataObserver;
    private final long id;

    public Item(long id) {
        this.id = id;
    }

    public abstract int getLayoutId();

    public abstract void bind(GroupieViewHolder holder);

    public long getId() {
        return id;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
        return this;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        parentDataObserver = observer;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        parentDataObserver = null;
    }
}
