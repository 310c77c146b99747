/*
 * A job that is also a resumable continuation and a scope. Its context is the given context plus
 * itself, and its parent is whatever that context holds under ElementKey.Unconfined. Resuming
 * wraps a failed result in a FailedResult and retries completion until the state settles.
 */
package app.coroutines;

import coroutinecontext.ExecutionContext;
import coroutinecontext.Resumable;

import results.ResultError;
import results.ResultSupport;

public class JobSupport extends JobBase implements ChildJob, Resumable, Scope {
    public final ExecutionContext context;

    @Override
    public final void resumeWith(Object result) {
        Throwable exception = ResultSupport.exceptionOf(result);
        if (exception != null) {
            result = new FailedResult(exception, false);
        }
        // Retries with a fresh currentState each time tryComplete returns RETRY;
        // ALREADY_COMPLETING means the job had finished or was finishing, so a second completion
        // throws, with the failure cause attached when there is one.
        while (true) {
            Object state = tryComplete(currentState(), result);
            if (state == CoroutineSupport.ALREADY_COMPLETING) {
                StringBuilder sb = new StringBuilder("Job ");
                sb.append(this);
                sb.append(" is already complete or completing, but is being completed with ");
                sb.append(result);
                FailedResult failed = result instanceof FailedResult ? (FailedResult) result : null;
                Throwable cause = failed != null ? failed.cause : null;
                throw new IllegalStateException(sb.toString(), cause);
            }
            if (state != CoroutineSupport.RETRY) {
                break;
            }
        }
    }

    @Override
    public final ExecutionContext getContext() {
        return this.context;
    }

    @Override
    public final String nameString() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void onCompletionInternal(Object state) {
        if (state instanceof FailedResult) {
            FailedResult failed = (FailedResult) state;
            Throwable cause = failed.cause;
            FailedResult.HANDLED.get(failed);
        }
    }

    @Override
    public final void startCoroutineCancellable(ResultError error) {
        // Hands the error, together with this job's context, to CoroutineSupport.handleException.
        CoroutineSupport.handleException(this.context, error);
    }

    public JobSupport(ExecutionContext context, boolean active) {
        super(active);
        attachParent((JobHandle) context.get(ElementKey.Unconfined));
        // Built after attachParent, so the parent is looked up in the caller's context rather than
        // in one that already contains this job.
        this.context = context.plus(this);
    }
}
