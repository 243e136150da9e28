package app.tango.internal;

import com.welrorel.protection.functional.Receiver;

import java.util.concurrent.Executor;

/**
 * Hands each value to a receiver on the given executor.
 */
public final class ExecutorReceiver {
    public static <T> Receiver<T> wrap(final Receiver<T> receiver, final Executor executor) {
        return value -> executor.execute(() -> receiver.accept(value));
    }
}
