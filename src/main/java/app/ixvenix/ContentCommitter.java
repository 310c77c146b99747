/*
 * Turns rich content committed by an input method into a content payload and passes it to the
 * target view. It can request read permission, copies the options with the platform content info
 * added, builds a ClipData from the description and content URI, and reports success when the view
 * takes the payload.
 */
package app.ixvenix;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import shared.PlaybackHelper;
import views.ContentBuilder;
import views.LegacyContentBuilder;
import views.ViewSupport;

public final class ContentCommitter {

    public final Object targetView;

    public ContentCommitter(Object target) {
        this.targetView = target;
    }

    public boolean commitContent(PlaybackHelper inputContentInfo, int flags, Bundle opts) {
        // On API 25 and up with the lowest flag bit set, permission is requested first; if that
        // throws, the method returns false and delivers nothing.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoCompat) inputContentInfo.payload).requestPermission();
            }
            catch (Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return false;
            }
            Parcelable p = (Parcelable) ((InputContentInfoCompat) inputContentInfo.payload).unwrap();
            // Copies the bundle, so adding the content info extra leaves the caller's options
            // unchanged.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", p);
        }

        ClipData clip = new ClipData(((InputContentInfoCompat) inputContentInfo.payload).getDescription(),
                new ClipData.Item(((InputContentInfoCompat) inputContentInfo.payload).getContentUri()));
        ContentBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlaybackHelper(clip, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }

        builder.setLinkUri(((InputContentInfoCompat) inputContentInfo.payload).getLinkUri());
        builder.setExtras(opts);

        // A null result from receiveContent counts as handled; any returned payload counts as not
        // handled.
        return ViewSupport.receiveContent((View) this.targetView, builder.build()) == null;
    }
}
