package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * The final state of a job that failed; handled turns 1 once the failure has been dealt with.
 */
public class FailedResult {
    /**
     * Updater on handled. A single compareAndSet from 0 to 1 decides who deals with the failure.
     */
    public static final AtomicIntegerFieldUpdater<FailedResult> HANDLED =
            AtomicIntegerFieldUpdater.newUpdater(FailedResult.class, "handled");

    public final Throwable cause;
    public volatile int handled;

    public FailedResult(Throwable cause, boolean handled) {
        this.cause = cause;
        // Passing true starts it at 1, so tryComplete does not report it again.
        this.handled = handled ? 1 : 0;
    }

    @Override
    public String toString() {
        return "FailedResult[" + cause + "]";
    }
}
