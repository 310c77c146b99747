package app.coroutines;

import coroutinecontext.ContextElement;
import coroutinecontext.ContextKey;

import java.util.function.Function;

/**
 * A key under a top key that finds only the elements its cast accepts.
 */
public final class SubKey implements ContextKey {
    public final ContextKey topKey;
    public final Function<ContextElement, ContextElement> cast;

    /**
     * topKey names the slot to search. cast returns the element it accepts, or null.
     */
    public SubKey(ContextKey topKey, Function<ContextElement, ContextElement> cast) {
        this.topKey = topKey;
        this.cast = cast;
    }

    /**
     * Returns null when the cast rejects the element.
     */
    public ContextElement tryCast(ContextElement element) {
        return cast.apply(element);
    }
}
