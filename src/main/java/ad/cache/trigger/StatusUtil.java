/*
 * Maps a status string to an int, always returning the same fixed value whatever the input.
 */
package ad.cache.trigger;

public final class StatusUtil {
    public static int statusCode(String status) {
        return -1218566209;
    }
}
