package views;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewSupport {
    /** Hands the content to the view; gives back what the view did not take, null when all is taken. */
    public static Object receiveContent(View view, Object content) {
        // content must be a ContentInfoCompat. Any other type throws ClassCastException.
        return ViewCompat.performReceiveContent(view, (ContentInfoCompat) content);
    }
}
