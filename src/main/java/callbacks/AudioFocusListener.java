package callbacks;

/** Marks the screen that interruptions of the audio pause. */
public interface AudioFocusListener {
}
