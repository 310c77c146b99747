/*
 * Checks three library pieces apart from the app's screens. Rich content committed from a keyboard
 * travels through ContentInputConnection and ContentCommitter to the view's receive-content
 * listener, and the received list records what arrives there. A JobSupport completes once, and its
 * failure reaches the error handler in its context. UnconfinedDispatcher answers lookups and
 * removals for its own keys and not for others, and a few dispatcher defaults hold fixed values.
 */
package com.dalravik.aldah_nboih_moroco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import app.coroutines.ContinuationDispatcher;
import app.coroutines.CoroutineSupport;
import app.coroutines.DispatcherCast;
import app.coroutines.DispatcherDefaults;
import app.coroutines.ElementKey;
import app.coroutines.FailedResult;
import app.coroutines.JobSupport;
import app.coroutines.MainDelayConfig;
import app.coroutines.SubKey;
import app.coroutines.UnconfinedDispatcher;
import app.ixvenix.ContentCommitter;
import app.ixvenix.ContentInputConnection;
import app.ixvenix.InputContentInfoCompat;

import coroutinecontext.AbstractElement;
import coroutinecontext.EmptyContext;
import coroutinecontext.ExecutionContext;
import coroutinecontext.InterceptorKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import results.ResultError;

import scheduling.IoScheduler;

import shared.PlaybackHelper;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final List<ContentInfoCompat> received = new ArrayList<>();
    private final View view = new View(RuntimeEnvironment.getApplication());
    /**
     * The assertions compare this content URI, image/png description and link URI against what the
     * view receives.
     */
    private final InputContentInfo info = new InputContentInfo(Uri.parse("content://images/1"),
            new ClipDescription("image", new String[]{"image/png"}), Uri.parse("https://example.org/1"));

    /**
     * take decides the listener's answer: null consumes the content, and returning it hands it
     * back as not consumed.
     */
    private ContentInputConnection connection(boolean take) {
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, content) -> {
            received.add(content);
            return take ? null : content;
        });
        return new ContentInputConnection(new BaseInputConnection(view, false), new ContentCommitter(view));
    }

    @Test
    public void imeContentReachesTheViewWithItsReadPermission() {
        Bundle opts = new Bundle();
        // Flag 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, so the committer asks
        // for read access first. The payload carries the content URI as its clip, keeps the link
        // URI and holds the original info in its extras, while the caller's opts bundle stays
        // empty.
        assertTrue(connection(true).commitContent(info, 1, opts));
        ContentInfoCompat content = received.get(0);
        assertEquals(info.getContentUri(), content.getClip().getItemAt(0).getUri());
        assertEquals(info.getLinkUri(), content.getLinkUri());
        assertSame(info, content.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertTrue(opts.isEmpty());
    }

    @Test
    public void contentNotTakenFallsThroughAndARefusedPermissionIsNotInserted() {
        // Flag 0 asks for no permission; the listener hands the content back, so the result is
        // false.
        assertFalse(connection(false).commitContent(info, 0, null));
        // The wrapped connection offers the content to the view once more.
        assertEquals(2, received.size());

        // Its requestPermission throws SecurityException, as a refused grant would.
        InputContentInfoCompat refused = new InputContentInfoCompat() {
            @Override
            public Uri getContentUri() {
                return info.getContentUri();
            }

            @Override
            public ClipDescription getDescription() {
                return info.getDescription();
            }

            @Override
            public Uri getLinkUri() {
                return null;
            }

            @Override
            public void requestPermission() {
                throw new SecurityException("refused");
            }

            @Override
            public Object unwrap() {
                return info;
            }
        };
        // With flag 1 the committer requests permission, absorbs the refusal and returns false
        // without offering the content, so received stays at two.
        assertFalse(new ContentCommitter(view).commitContent(new PlaybackHelper(refused, 14), 1, null));
        assertEquals(2, received.size());
    }

    /**
     * A context element filed under CoroutineSupport.HANDLER that keeps each uncaught error it is
     * given, so the test can read which failures reached the context.
     */
    static final class Handler extends AbstractElement implements Thread.UncaughtExceptionHandler {
        final List<Throwable> errors = new ArrayList<>();

        Handler() {
            super(CoroutineSupport.HANDLER);
        }

        @Override
        public void uncaughtException(Thread thread, Throwable error) {
            errors.add(error);
        }
    }

    @Test
    public void jobCompletesOnceAndRoutesItsFailureToTheContext() {
        Handler handler = new Handler();
        JobSupport parent = new JobSupport(EmptyContext.INSTANCE, true);
        ExecutionContext context = parent.getContext().plus(handler);
        // Built on the parent's context plus the handler, the child records that parent, sits in
        // its own context under ElementKey.Unconfined and still sees the handler.
        JobSupport job = new JobSupport(context, true);
        assertSame(parent, job.parent);
        assertSame(job, job.getContext().get(ElementKey.Unconfined));
        assertSame(handler, job.getContext().get(CoroutineSupport.HANDLER));

        // The first result wins: a second resume throws IllegalStateException with the late error
        // as its cause, and the state stays at done.
        job.resumeWith("done");
        IOException late = new IOException("late");
        IllegalStateException again = assertThrows(IllegalStateException.class, () -> job.resumeWith(new ResultError(late)));
        assertSame(late, again.getCause());
        assertEquals("done", job.currentState());

        // Built with false, a failing job hands its error to the context's handler, and its
        // FailedResult state is marked handled exactly once.
        JobSupport failing = new JobSupport(context, false);
        IOException lost = new IOException("lost");
        failing.resumeWith(new ResultError(lost));
        assertEquals(List.of(lost), handler.errors);
        assertEquals(1, FailedResult.HANDLED.get((FailedResult) failing.currentState()));
    }

    @Test
    public void dispatcherAnswersItsKeysAndSubKeys() {
        UnconfinedDispatcher dispatcher = UnconfinedDispatcher.INSTANCE;
        SubKey otherTop = new SubKey(ElementKey.Main, DispatcherCast.INSTANCE);
        SubKey refusing = new SubKey(InterceptorKey.INSTANCE, element -> null);
        // Both of the dispatcher's own keys return the dispatcher, and removing either leaves
        // EmptyContext. A SubKey on another base key, a SubKey whose cast gives null, and
        // ElementKey.Main find nothing and remove nothing.
        assertSame(dispatcher, dispatcher.get(InterceptorKey.INSTANCE));
        assertSame(dispatcher, dispatcher.get(ContinuationDispatcher.contextKey));
        assertNull(dispatcher.get(otherTop));
        assertNull(dispatcher.get(refusing));
        assertNull(dispatcher.get(ElementKey.Main));
        assertSame(EmptyContext.INSTANCE, dispatcher.minusKey(InterceptorKey.INSTANCE));
        assertSame(EmptyContext.INSTANCE, dispatcher.minusKey(ContinuationDispatcher.contextKey));
        assertSame(dispatcher, dispatcher.minusKey(otherTop));
        assertSame(dispatcher, dispatcher.minusKey(refusing));
        assertFalse(dispatcher.isDispatchNeeded());
        assertSame(IoScheduler.INSTANCE, DispatcherDefaults.DEFAULT_SCHEDULER);
        assertEquals(0, MainDelayConfig.DEFAULT_DELAY);
    }
}
