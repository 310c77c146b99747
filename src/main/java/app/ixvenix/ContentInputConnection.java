/*
 * Wraps an InputConnection so that content commits from an input method go first to the
 * ContentCommitter. If the committer does not handle them, the wrapped connection's commitContent
 * runs. Below API 25, or with null info, the committer receives null.
 */
package app.ixvenix;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import shared.PlaybackHelper;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final ContentCommitter committer;

    public ContentInputConnection(InputConnection connection, ContentCommitter committer) {
        super(connection, false);
        this.committer = committer;
    }

    @Override
    public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        PlaybackHelper contentInfo = (info == null || Build.VERSION.SDK_INT < 25) ?
                (PlaybackHelper)null : new PlaybackHelper(new InputContentInfoWrapper(info), 14);

        if (this.committer.commitContent(contentInfo, flags, opts)) {
            return true;
        }

        return super.commitContent(info, flags, opts);
    }
}
