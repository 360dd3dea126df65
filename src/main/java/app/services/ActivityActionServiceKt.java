/*
 * Static helpers beside ActivityActionService; getServiceName yields the key ServiceManager looks
 * the service up by, whatever service is passed.
 */
package app.services;

public final class ActivityActionServiceKt {
    public static boolean isReady(long j, float f) {
        return true;
    }

    public static void logEvent(float f, boolean z, int i, boolean z2) {
    }

    public static String getServiceName(ActivityActionService activityActionService) {
        return ActivityActionService.class.getName();
    }
}
