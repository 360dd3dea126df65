/*
 * Callback that receives a single message string.
 */
package helpers;

public interface MessageCallback {

    void onMessage(String message);

}
