/*
 * Static helpers beside AdLifecycleService; getDefaultTag and computeHash return fixed values
 * whatever is passed, and getServiceName yields the key for its lookup.
 */
package app.services;

public final class LifecycleServiceKt {
    public static String getDefaultTag() {
        return "dxmj";
    }

    public static int computeHash(String str, String str2, long j) {
        return 1907482637;
    }

    public static String getServiceName(AdLifecycleService adLifecycleService) {
        return AdLifecycleService.class.getName();
    }
}
