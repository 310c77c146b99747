package app.coroutines;

import coroutinecontext.AbstractElement;

import java.util.concurrent.atomic.AtomicReference;

import results.ResultError;

/**
 * A job's state: new or active until one completion stores the final state. It stands in its
 * context under ElementKey.Unconfined.
 */
public abstract class JobBase extends AbstractElement implements JobHandle {
    private final AtomicReference<Object> state;
    public JobHandle parent;

    /**
     * true starts in ACTIVE, false in NEW. tryComplete accepts both as the expected state.
     */
    protected JobBase(boolean active) {
        super(ElementKey.Unconfined);
        state = new AtomicReference<>(active ? CoroutineSupport.ACTIVE : CoroutineSupport.NEW);
    }

    public final Object currentState() {
        return state.get();
    }

    public final void attachParent(JobHandle parent) {
        this.parent = parent;
    }

    /**
     * Stores the final state if the job is still expected; a completed job answers
     * ALREADY_COMPLETING, a lost race RETRY. A failure not yet handled goes to
     * startCoroutineCancellable first.
     */
    public final Object tryComplete(Object expect, Object update) {
        // Only the two initial markers are valid as expect. A final state here means completion
        // already happened.
        if (expect != CoroutineSupport.ACTIVE && expect != CoroutineSupport.NEW) {
            return CoroutineSupport.ALREADY_COMPLETING;
        }
        // The compare is by identity. If another completion stored first, the caller should read
        // the state again.
        if (!state.compareAndSet(expect, update)) {
            return CoroutineSupport.RETRY;
        }
        // The CAS on handled sends a failure to startCoroutineCancellable at most once.
        if (update instanceof FailedResult && FailedResult.HANDLED.compareAndSet((FailedResult) update, 0, 1)) {
            startCoroutineCancellable(new ResultError(((FailedResult) update).cause));
        }
        // currentState already returns update when this runs.
        onCompletionInternal(update);
        return update;
    }

    public abstract String nameString();

    public abstract void onCompletionInternal(Object state);

    public abstract void startCoroutineCancellable(ResultError error);
}
