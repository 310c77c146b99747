/*
 * Cast function for a SubKey: returns the element when it is a ContinuationDispatcher, and null
 * otherwise.
 */
package app.coroutines;

import coroutinecontext.ContextElement;

import java.util.function.Function;

/** Accepts dispatchers only. */
public final class DispatcherCast implements Function<ContextElement, ContextElement> {
    public static final DispatcherCast INSTANCE = new DispatcherCast();

    @Override
    public ContextElement apply(ContextElement element) {
        return element instanceof ContinuationDispatcher ? element : null;
    }
}
