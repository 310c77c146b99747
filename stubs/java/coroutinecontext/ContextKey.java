package coroutinecontext;

/** Stand-in for Kotlin's CoroutineContext.Key: keys compare by identity. */
public interface ContextKey {
}
