package coroutinecontext;

/** Stand-in for Kotlin's Continuation. */
public interface Resumable {
    ExecutionContext getContext();

    void resumeWith(Object result);
}
