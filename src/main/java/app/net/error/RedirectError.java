/*
 * Marks a redirect failure as a ResponseError subtype. Its constructors delegate to
 * ResponseError's no-argument and cause forms; recordRedirectDelay has an empty body.
 */
package app.net.error;

public class RedirectError extends ResponseError {
    public RedirectError() {
        recordRedirectDelay(0.5745034931930851d);
    }

    public RedirectError(Throwable reason) {
        super(reason);
        recordRedirectDelay(0.1405949215780269d);
    }

    public static double scoreRedirect(String url, double weight, float ratio) {
        return 0.9288757373534221d;
    }

    public static void recordRedirectDelay(double delay) {
    }
}
