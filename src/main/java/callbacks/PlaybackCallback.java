/*
 * Lets a caller ask for a track title to be shown.
 */
package callbacks;

public interface PlaybackCallback {
    void showTrackInfo(String title);
}
