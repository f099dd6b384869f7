/*
 * Runs a worker's load on whichever thread executes it and delivers the result to the callback.
 */
package app.core;

public final class TaskRunnable implements Runnable {

    public final Y2.b_2 callback;

    public final Worker worker;
    public final int kind;

    public TaskRunnable(Y2.b_2 callback, Worker worker, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.worker = worker;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Load finishes before the callback runs, and an exception from load propagates
                // out of run without reaching the callback.
                C3.B_2 result = this.worker.load();
                this.callback.e(result);
                return;
            }
            default:
                break;
        }

        C3.B_2 result = this.worker.load();
        this.callback.e(result);
    }
}
