/*
 * Exposes an ExecutionContext through a single getter.
 */
package app.coroutines;

import coroutinecontext.ExecutionContext;

public interface Scope {
    ExecutionContext getContext();
}
