package coroutinecontext;

/** Stand-in for Kotlin's CoroutineContext.Element: a context of one element. */
public interface ContextElement extends ExecutionContext {
}
