/*
 * Base callback that carries only the cancel event.
 */
package helpers;

public interface BaseCallback {
    void onCancel();
}
