package results;

/** Stand-in for Kotlin's Result.Failure: a result that holds an exception. */
public final class ResultError {
    public final Throwable exception;

    public ResultError(Throwable exception) {
        this.exception = exception;
    }
}
