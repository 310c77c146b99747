package scheduling;

/** Stand-in for kotlinx.coroutines' IO scheduler. */
public final class IoScheduler {
    public static final IoScheduler INSTANCE = new IoScheduler();
}
