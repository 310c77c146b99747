/*
 * Exposes two shared scheduler singletons as defaults: SharedScheduler for general dispatching and
 * IoScheduler as the default scheduler.
 */
package app.coroutines;

import scheduling.IoScheduler;
import scheduling.SharedScheduler;

public abstract class DispatcherDefaults {
    public static final SharedScheduler DEFAULT_DISPATCHER = SharedScheduler.INSTANCE;
    public static final IoScheduler DEFAULT_SCHEDULER;

    static {
        int initState = UnconfinedDispatcher.initState;
        DEFAULT_SCHEDULER = IoScheduler.INSTANCE;
    }
}
