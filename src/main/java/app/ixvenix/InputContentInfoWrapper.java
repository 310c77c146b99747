/*
 * Implements InputContentInfoCompat by delegating each call to a platform InputContentInfo, either
 * built from URIs and a description or cast from an existing object.
 */
package app.ixvenix;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoCompat {

    public final InputContentInfo info;



    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * The argument must be an InputContentInfo; any other type throws ClassCastException here.
     */
    public InputContentInfoWrapper(Object o) {
        info = (InputContentInfo) o;
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    /**
     * Returns the same platform object, which ContentCommitter places in the options bundle.
     */
    @Override
    public final Object unwrap() {
        return info;
    }



    @Override
    public final Uri getContentUri() {
            return info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
            return info.getDescription();
    }

}
