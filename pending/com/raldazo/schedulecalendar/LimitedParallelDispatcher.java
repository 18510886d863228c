package com.raldazo.schedulecalendar;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Dispatcher that runs at most {@code parallelism} queued tasks at once on the wrapped dispatcher.
 */
public final class LimitedParallelDispatcher extends BaseDispatcher implements DelaySupport {
    /**
     * Counts the workers handed to the wrapped dispatcher. Increments happen under lock, so the
     * count never exceeds parallelism.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelDispatcher.class, "runningWorkers");
    private volatile int runningWorkers;


    public final int parallelism;
    public final TaskDispatcher dispatcher;
    public final DelaySupport fallbackDispatcher;
    public final TaskQueue taskQueue;
    public final Object lock;

    public LimitedParallelDispatcher(TaskDispatcher dispatcher, int i) {
        super();
        this.dispatcher = dispatcher;
        this.parallelism = i;
        Object target = this.dispatcher;
        DelaySupport delay = target instanceof DelaySupport ? (DelaySupport) target : null;
        this.fallbackDispatcher = delay == null ? DefaultDelaySupport.INSTANCE : delay;
        this.taskQueue = new TaskQueue();
        this.lock = new Object();
    }

    // region Implemented methods

    @Override
    public final void scheduleDelayed(long j, ResumableContinuation continuation) {
        this.fallbackDispatcher.scheduleDelayed(j, continuation);
    }

    @Override
    public final void dispatch(KeyedBase keyedBase, Runnable block) {
        // The task is queued first, so a worker that is already running can pick it up even when
        // this call returns early.
        this.taskQueue.add(block);
        // Lock-free fast path taken when every slot is busy.
        if (LimitedParallelDispatcher.runningWorkersUpdater.get(this) >= this.parallelism) {
            return;
        }
        synchronized (this.lock) {
            // This is checked again under the lock, since another thread may have taken the last
            // slot.
            if (LimitedParallelDispatcher.runningWorkersUpdater.get(this) >= this.parallelism) {
                return;
            }
            LimitedParallelDispatcher.runningWorkersUpdater.incrementAndGet(this);
        }
        // The new worker takes the task at the head of the queue, which may not be block.
        Runnable task = pollTask();
        if (task != null) {
            WorkerTask worker = new WorkerTask(this, task, 14, false);
            this.dispatcher.dispatch(this, worker);
        }
    }

    /**
     * Returns the next queued task. When the queue is empty, it returns null and releases the
     * caller's worker slot.
     */
    public final Runnable pollTask() {
        while (true) {
            Runnable runnable = (Runnable) this.taskQueue.poll();
            if (runnable != null) {
                return runnable;
            }
            synchronized (this.lock) {
                // The slot is released and the queue checked again under the lock. A task queued
                // after the failed poll reclaims the slot, so no task is left without a worker.
                LimitedParallelDispatcher.runningWorkersUpdater.decrementAndGet(this);
                if (this.taskQueue.size() == 0) {
                    return null;
                }
                LimitedParallelDispatcher.runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }
}
