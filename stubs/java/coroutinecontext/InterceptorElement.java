package coroutinecontext;

/** Stand-in for Kotlin's ContinuationInterceptor. */
public interface InterceptorElement extends ContextElement {
}
