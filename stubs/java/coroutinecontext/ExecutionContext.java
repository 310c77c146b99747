package coroutinecontext;

/** Stand-in for Kotlin's CoroutineContext: elements found by key. */
public interface ExecutionContext {
    /**
     * Unlike Kotlin's CoroutineContext, this stub offers no fold.
     */
    ContextElement get(ContextKey key);

    ExecutionContext minusKey(ContextKey key);

    /** Both contexts; where both hold a key, the other's element is found. */
    default ExecutionContext plus(ExecutionContext other) {
        ExecutionContext left = this;
        return other == EmptyContext.INSTANCE ? this : new ExecutionContext() {
            @Override
            public ContextElement get(ContextKey key) {
                ContextElement element = other.get(key);
                return element != null ? element : left.get(key);
            }

            @Override
            public ExecutionContext minusKey(ContextKey key) {
                return left.minusKey(key).plus(other.minusKey(key));
            }
        };
    }
}
