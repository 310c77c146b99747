/*
 * Two identity keys, Main and Unconfined; JobSupport looks up its parent job in a context under
 * Unconfined.
 */
package app.coroutines;

import coroutinecontext.ContextKey;

public final class ElementKey implements ContextKey {
    public static final ElementKey Main = new ElementKey();
    public static final ElementKey Unconfined = new ElementKey();
}
