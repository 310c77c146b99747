package internals;

import maindispatch.MainDispatcherBase;

/** Stand-in for kotlinx.coroutines' loader of the main dispatcher. */
public final class MainDispatcherLoader {
    public static final MainDispatcherBase dispatcher = new MainDispatcherBase();
}
