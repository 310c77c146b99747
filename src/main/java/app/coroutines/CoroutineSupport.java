package app.coroutines;

import coroutinecontext.ContextElement;
import coroutinecontext.ExecutionContext;

import results.ResultError;

/**
 * Sentinel states and helpers for the job code. The four state markers are compared by identity
 * only.
 */
public final class CoroutineSupport {
    public static final Object ACTIVE = new Object();
    public static final Object NEW = new Object();
    public static final Object ALREADY_COMPLETING = new Object();
    public static final Object RETRY = new Object();
    /** Key of a context's exception handler, an element that is a Thread.UncaughtExceptionHandler. */
    public static final ElementKey HANDLER = new ElementKey();

    /**
     * The identity hash in hex. It is stable for the object's life, whatever the object's equals
     * and hashCode do.
     */
    public static String hexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    /** Gives the error to the context's handler, or else to the current thread's. */
    public static void handleException(ExecutionContext context, ResultError error) {
        // A missing element, or one that is not an UncaughtExceptionHandler, falls back to the
        // thread's handler.
        ContextElement handler = context.get(HANDLER);
        Thread thread = Thread.currentThread();
        (handler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) handler
                : thread.getUncaughtExceptionHandler()).uncaughtException(thread, error.exception);
    }
}
