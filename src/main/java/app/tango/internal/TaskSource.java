package app.tango.internal;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.TimedResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * Runs a task on an executor and keeps its last result while that result is good; a subscriber
 * gets that result, or the next one when it is no longer good (one run at a time).
 */
public final class TaskSource<T> {
    private final Supplier<TimedResult<T>> task;
    private final Executor executor;
    private final Supplier<Long> clock;
    private final List<Receiver<TimedResult<T>>> waiting = new ArrayList<>();
    private TimedResult<T> current;
    private boolean running;

    public TaskSource(Supplier<TimedResult<T>> task, Executor executor, Supplier<Long> clock) {
        this.task = task;
        this.executor = executor;
        this.clock = clock;
    }

    public final TaskSource<T> start() {
        synchronized (this) {
            runLocked();
        }
        return this;
    }

    public final void subscribe(Receiver<TimedResult<T>> receiver) {
        TimedResult<T> ready;
        synchronized (this) {
            if (current == null || !current.isValidAt(clock.get())) {
                waiting.add(receiver);
                runLocked();
                return;
            }
            ready = current;
        }
        receiver.accept(ready);
    }

    /**
     * Waits for a good result.
     */
    public final TimedResult<T> await() {
        final CountDownLatch done = new CountDownLatch(1);
        final List<TimedResult<T>> result = new ArrayList<>(1);
        subscribe(value -> {
            result.add(value);
            done.countDown();
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return result.get(0);
    }

    private void runLocked() {
        if (running) {
            return;
        }
        running = true;
        executor.execute(() -> {
            TimedResult<T> result = null;
            List<Receiver<TimedResult<T>>> receivers;
            try {
                result = task.get();
            } finally {
                synchronized (this) {
                    running = false;
                    if (result == null) {
                        receivers = new ArrayList<>();
                    } else {
                        current = result;
                        receivers = new ArrayList<>(waiting);
                        waiting.clear();
                    }
                }
            }
            for (Receiver<TimedResult<T>> receiver : receivers) {
                receiver.accept(result);
            }
        });
    }
}
