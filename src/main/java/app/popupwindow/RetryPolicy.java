/*
 * One static helper that returns a fixed retry count regardless of its flags or maximum.
 */
package app.popupwindow;

public final class RetryPolicy {

    public static int getRetryCount(boolean cache, int maxCount, boolean over) {
        return -404719150;
    }
}
