package internals;

/** Stand-in for kotlinx.coroutines' system properties holder. */
public final class SystemProps {
    public static int initState;
}
