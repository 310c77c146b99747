package app.coroutines;

import coroutinecontext.ExecutionContext;

/** Runs work in place, on the thread that asks. */
public final class UnconfinedDispatcher extends ContinuationDispatcher {
    public static int initState;
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    @Override
    public void dispatch(ExecutionContext context, Runnable runnable) {
        // There is no queue: the runnable has finished when dispatch returns, and context is not
        // consulted.
        runnable.run();
    }
}
