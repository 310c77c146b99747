package coroutinecontext;

/** Stand-in for Kotlin's AbstractCoroutineContextElement: an element under its key. */
public abstract class AbstractElement implements ContextElement {
    public final ContextKey elementKey;

    protected AbstractElement(ContextKey elementKey) {
        this.elementKey = elementKey;
    }

    @Override
    public ContextElement get(ContextKey key) {
        // Identity check; Kotlin's element compares keys with equals.
        return key == elementKey ? this : null;
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return key == elementKey ? EmptyContext.INSTANCE : this;
    }
}
