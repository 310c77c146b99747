package app.coroutines;

import coroutinecontext.ContextElement;

/**
 * A job as an element of a context.
 */
public interface JobHandle extends ContextElement {
}
