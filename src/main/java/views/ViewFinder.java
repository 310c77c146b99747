/*
 * Static helper that finds a view by id under a root.
 */
package views;

import android.view.View;

public final class ViewFinder {
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
