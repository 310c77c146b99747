package results;

/** Stand-in for Kotlin's Result helpers. */
public final class ResultSupport {
    public static Throwable exceptionOf(Object result) {
        return result instanceof ResultError ? ((ResultError) result).exception : null;
    }
}
