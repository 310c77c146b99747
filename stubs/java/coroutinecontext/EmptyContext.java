package coroutinecontext;

/** Stand-in for Kotlin's EmptyCoroutineContext. */
public final class EmptyContext implements ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public ExecutionContext plus(ExecutionContext other) {
        return other;
    }
}
