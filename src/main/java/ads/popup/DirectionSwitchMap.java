/*
 * Reports every URL as unavailable: isAvailable returns false for any input.
 */
package ads.popup;

public class DirectionSwitchMap {
    public static boolean isAvailable(String url, float scale, long timestamp) {
        return false;
    }
}
