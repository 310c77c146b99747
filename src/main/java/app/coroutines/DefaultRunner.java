package app.coroutines;

/**
 * The runner that delayed work falls back to when the main dispatcher cannot delay.
 */
public final class DefaultRunner {
    /**
     * The single shared instance. The class holds no state.
     */
    public static final DefaultRunner INSTANCE = new DefaultRunner();
}
