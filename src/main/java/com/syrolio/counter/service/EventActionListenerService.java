/*
 * Runs a started-only background service that wires up the counter event pipeline. onCreate takes
 * the DAOs from AppDatabase, starts a CounterEventProcessor on a dedicated thread, and launches an
 * EventListenerBlock coroutine in serviceScope. onDestroy undoes this by clearing the flags,
 * interrupting the processor thread and cancelling serviceJob. The static running flag is true
 * only between onCreate and onDestroy of an instance.
 */
package com.syrolio.counter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.syrolio.counter.db.AppDatabase;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.counter.CounterEventActionDaoImpl;
import app.counter.CounterDaoImpl;
import app.counter.CounterLogStore;

import events.EventListenerBlock;

import processing.CounterEventProcessor;

import tasks.IndexedRunnable;

public final class EventActionListenerService extends Service {

    /**
     * Volatile so that a write made by the service's lifecycle callbacks is visible to reads from
     * any other thread.
     */
    public static volatile boolean running = false;

    /**
     * Root job of serviceScope; passing null gives it no parent, so only the cancel in onDestroy
     * ends it.
     */
    public final CompletableJob serviceJob = JobKt.Job(null);
    /**
     * Cancelling serviceJob in onDestroy is what stops coroutines launched in this scope, so
     * the listener started in onCreate dies with the service.
     */
    public final CoroutineScope serviceScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(serviceJob));

    /**
     * These DAO fields stay null until onCreate assigns them from the shared database instance.
     */
    public CounterDaoImpl counterDao;
    public CounterLogStore counterLogDao;
    public CounterEventActionDaoImpl actionDao;

    public CounterEventProcessor processor;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported: bindService callers get no interface, so the service can only
        // be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("CounterServiceTag", "Service EventActionListenerService creato");

        running = true;

        // Inizializza DAO
        AppDatabase db = AppDatabase.getInstance(getApplicationContext());
        counterDao = db.counterDao();
        counterLogDao = db.counterLogDao();
        actionDao = db.counterEventActionDao();

        // Inizializza il processor e avvia il suo thread
        processor = new CounterEventProcessor(counterDao, counterLogDao);
        // The thread is stored on the processor before start() so that onDestroy can later reach
        // and interrupt it through processor.thread.
        Thread t = new Thread(new IndexedRunnable(3, processor));
        processor.thread = t;
        t.start();

        // Avvia coroutine che ascolta eventi
        BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventListenerBlock(this, null));
    }

    @Override
    public void onDestroy() {
        Log.d("CounterServiceTag", "Service EventActionListenerService distrutto");
        running = false;

        // The flag is cleared before interrupt(), which wakes the thread if it is blocked in
        // sleep, wait or join.
        processor.running = false; // Ferma il thread
        processor.thread.interrupt();
        // Cancelling the job also cancels the listener coroutine launched in onCreate; this
        // happens before super.onDestroy().
        serviceJob.cancel(null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("CounterServiceTag", "Servizio avviato in background");
        return START_STICKY; // Il servizio verrà riavviato automaticamente se ucciso dal sistema
    }
}
