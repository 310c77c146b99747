/*
 * Sets DEFAULT_DELAY to 0 and reads the kotlinx.coroutines.main.delay system property; a missing
 * property or a SecurityException counts as false. When the property is true it also reads the
 * main dispatcher and its immediate variant, but DEFAULT_DELAY stays 0 on every path.
 */
package app.coroutines;

import internals.MainDispatcherLoader;
import internals.SystemProps;
import maindispatch.MainDispatcherBase;
import scheduling.SharedScheduler;

public abstract class MainDelayConfig {
    public static final int DEFAULT_DELAY;

    static {
        DEFAULT_DELAY = 0;
        int initState = SystemProps.initState;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            DefaultRunner runner = DefaultRunner.INSTANCE;
        } else {
            SharedScheduler dispatcher = DispatcherDefaults.DEFAULT_DISPATCHER;
            MainDispatcherBase main = MainDispatcherLoader.dispatcher;
            MainDispatcherBase immediate = main.immediate;
            if (!(main instanceof DelaySupport)) {
                DefaultRunner runner = DefaultRunner.INSTANCE;
            }
        }
    }
}
