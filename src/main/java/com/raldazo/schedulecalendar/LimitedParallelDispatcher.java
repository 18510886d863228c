package com.raldazo.schedulecalendar;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

/**
 * Dispatcher that runs at most {@code parallelism} queued tasks at once on the wrapped dispatcher.
 */
public final class LimitedParallelDispatcher extends CoroutineDispatcher implements Delay {
    /**
     * Counts the workers handed to the wrapped dispatcher. Increments happen under lock, so the
     * count never exceeds parallelism.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelDispatcher.class, "runningWorkers");
    private volatile int runningWorkers;


    public final int parallelism;
    public final CoroutineDispatcher dispatcher;
    public final Delay fallbackDispatcher;
    public final ConcurrentLinkedQueue<Runnable> taskQueue;
    public final Object lock;

    public LimitedParallelDispatcher(CoroutineDispatcher dispatcher, int i) {
        super();
        this.dispatcher = dispatcher;
        this.parallelism = i;
        Object target = this.dispatcher;
        Delay delay = target instanceof Delay ? (Delay) target : null;
        this.fallbackDispatcher = delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
        this.taskQueue = new ConcurrentLinkedQueue<>();
        this.lock = new Object();
    }

    // region Implemented methods

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation continuation) {
        this.fallbackDispatcher.scheduleResumeAfterDelay(j, continuation);
    }

    @Override
    public final void dispatch(CoroutineContext keyedBase, Runnable block) {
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
            Runnable runnable = this.taskQueue.poll();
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

    // Delays and timeouts go to the wrapped dispatcher when it supports them, else to the default.
    @Override
    public final Object delay(long time, Continuation continuation) {
        return this.fallbackDispatcher.delay(time, continuation);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return this.fallbackDispatcher.invokeOnTimeout(timeMillis, block, context);
    }

    /**
     * A worker slot on the wrapped dispatcher: it runs its task and then the queued ones until
     * pollTask finds none and frees the slot. After 16 tasks it hands its thread back and
     * re-dispatches itself, so other work on the wrapped dispatcher gets a turn. The call site's
     * kind (14) and flag name this worker in a merged class; the worker is the only kind here.
     */
    public static final class WorkerTask implements Runnable {
        public final LimitedParallelDispatcher owner;
        public Runnable current;

        public WorkerTask(LimitedParallelDispatcher owner, Runnable task, int kind, boolean flag) {
            this.owner = owner;
            this.current = task;
        }

        @Override
        public void run() {
            int ran = 0;
            while (true) {
                try {
                    current.run();
                } catch (Throwable e) {
                    CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                }
                Runnable next = owner.pollTask();
                if (next == null) {
                    return;
                }
                current = next;
                if (++ran >= 16 && owner.dispatcher.isDispatchNeeded(owner)) {
                    owner.dispatcher.dispatch(owner, this);
                    return;
                }
            }
        }
    }
}
