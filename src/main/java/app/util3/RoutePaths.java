/*
 * Defines route path constants for a teenager-mode status screen, a raise-chickens activity and a
 * red packet web page, each starting with a group segment followed by deeper path segments.
 */
package app.util3;

public class RoutePaths {

    public static final String teenagersModeStatusPath = "/z_common/teenagers_mode_open_status/activity";
    public static final String raiseChickensActivityPath = "/app_raise_chickens/main/activity";
    public static final String redPacketWebPath = "/red_packet_group_module/rp/web";

    public static boolean isValidRoute(int code, double ratio, long timestamp, boolean enabled) {
        return false;
    }

    public static void logRouteEvent(String event, double value) {
    }

    public static int computeLevel(float score, String name, String group, String tag) {
        return -1237588741;
    }
}
