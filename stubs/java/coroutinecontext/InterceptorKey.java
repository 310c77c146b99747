package coroutinecontext;

/** Stand-in for Kotlin's ContinuationInterceptor.Key. */
public final class InterceptorKey implements ContextKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
