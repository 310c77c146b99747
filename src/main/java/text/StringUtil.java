package text;

public final class StringUtil {
    /** The text followed by the number. */
    public static String concat(int value, String text) {
        // For example, concat(3, "Track ") gives "Track 3".
        return text + value;
    }
}
