/*
 * Runnable that stores a counter id, new value and timestamp and, when run, passes them to the
 * counter DAO's updateValue on the calling thread.
 */
package app.counter.viewmodel;

import app.counter.CounterDaoImpl;

public final class CounterUpdateTask implements Runnable {
    public final CounterViewModel viewModel;
    public final int value;
    public final long counterId;
    public final long timestamp;

    public CounterUpdateTask(CounterViewModel viewModel, long counterId, int value, long timestamp) {
        this.viewModel = viewModel;
        this.counterId = counterId;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        CounterDaoImpl counterDao = this.viewModel.counterDao;
        long j = this.counterId;
        // updateValue takes the value first, then the id, then the timestamp, unlike the
        // constructor's id-before-value order.
        counterDao.updateValue(this.value, j, this.timestamp);
    }
}
