package app.coroutines;

/**
 * Marks a dispatcher that can schedule delayed work itself.
 */
public interface DelaySupport {
}
