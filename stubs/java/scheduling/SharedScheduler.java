package scheduling;

/** Stand-in for kotlinx.coroutines' default scheduler. */
public final class SharedScheduler {
    public static final SharedScheduler INSTANCE = new SharedScheduler();
}
