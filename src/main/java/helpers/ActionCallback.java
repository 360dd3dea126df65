/*
 * Callback for an action with start, result, finish and the inherited cancel events.
 */
package helpers;

public interface ActionCallback extends BaseCallback {
    void onFinish();

    void onResult(String result, boolean success);

    void onStart();
}
