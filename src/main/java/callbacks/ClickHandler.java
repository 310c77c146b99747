/*
 * Lets a caller ask for the track at a list index.
 */
package callbacks;

public interface ClickHandler {
    void scrollToTrack(int index);
}
