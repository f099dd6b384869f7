/*
 * Thread body that runs the loop of the CounterEventProcessor passed as target; run casts target,
 * so an object of another type throws ClassCastException.
 */
package tasks;

import processing.CounterEventProcessor;

/**
 * Thread body; kind 3 runs the event processor's loop.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((CounterEventProcessor) target).loop();
    }
}
