package adloader;

import android.app.Activity;

/**
 * Handle of an app popup window. show opens the popup of the given type for a task; the listener
 * gets the button the user pressed (message, task result) or the close.
 */
public interface Logger {
    void show(Activity activity, int popupType, String taskId, Listener listener);

    void dismiss();

    interface Listener {
        void onDialogButtonClick(String message, String taskResult);

        void onDialogClose();
    }
}
