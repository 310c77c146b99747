/*
 * Base for dispatchers stored in an execution context under the interceptor key. get and minusKey
 * answer both for that key and for a SubKey, which matches when it is this element's key or its
 * topKey equals that key, and its tryCast accepts this dispatcher. Subclasses supply dispatch, and
 * isDispatchNeeded is false for UnconfinedDispatcher instances.
 */
package app.coroutines;

import coroutinecontext.AbstractElement;
import coroutinecontext.ContextElement;
import coroutinecontext.ContextKey;
import coroutinecontext.EmptyContext;
import coroutinecontext.ExecutionContext;
import coroutinecontext.InterceptorElement;
import coroutinecontext.InterceptorKey;

public abstract class ContinuationDispatcher extends AbstractElement implements InterceptorElement {
    /**
     * A sub-key under the interceptor key; its cast step, DispatcherCast, decides whether an
     * element qualifies for lookups made with this key.
     */
    public static final SubKey contextKey = new SubKey(InterceptorKey.INSTANCE, DispatcherCast.INSTANCE);

    public ContinuationDispatcher() {
        super(InterceptorKey.INSTANCE);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        boolean isSubKey = key instanceof SubKey;
        if (isSubKey) {
            SubKey subKey = (SubKey) key;
            ContextKey ownKey = elementKey;
            // Rejects a SubKey from another key family, for example one whose topKey is not the
            // interceptor key.
            if (ownKey != subKey && subKey.topKey != ownKey) {
                return null;
            }
            ContextElement element = subKey.tryCast(this);
            if (element instanceof ContextElement) {
                return element;
            }
            return null;
        } else if (InterceptorKey.INSTANCE == key) {
            return this;
        } else {
            return null;
        }
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        ExecutionContext result;
        boolean isSubKey = key instanceof SubKey;
        ExecutionContext empty = EmptyContext.INSTANCE;
        if (isSubKey) {
            SubKey subKey = (SubKey) key;
            ContextKey ownKey = elementKey;
            // Removing by a matching SubKey leaves an empty context; a non-matching SubKey leaves
            // this element in place.
            if ((ownKey == subKey || subKey.topKey == ownKey) && subKey.tryCast(this) != null) {
                return empty;
            }
        } else {
            result = this;
            if (InterceptorKey.INSTANCE == key) {
                return empty;
            }
            return result;
        }
        result = this;
        return result;
    }

    public abstract void dispatch(ExecutionContext context, Runnable runnable);

    // The unconfined dispatcher runs work in place and never dispatches.
    public boolean isDispatchNeeded() {
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + CoroutineSupport.hexAddress(this);
    }
}
