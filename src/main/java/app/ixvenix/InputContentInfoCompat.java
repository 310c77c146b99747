/*
 * Abstraction over input-method content info: content and link URIs, description, a permission
 * request and access to the wrapped platform object.
 */
package app.ixvenix;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoCompat {

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object unwrap();
}
