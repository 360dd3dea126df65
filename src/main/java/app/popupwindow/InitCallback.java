/*
 * One-method hook that is handed a ResultListener to report through.
 */
package app.popupwindow;

public interface InitCallback {
    void onInit(final ResultListener resultListener);
}
