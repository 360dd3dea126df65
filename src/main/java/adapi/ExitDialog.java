package adapi;

import android.app.Activity;

/**
 * The ad shown in the exit dialog: show reports the ad action and waits for the dialog's result.
 */
public interface ExitDialog {
    void show(Activity activity, int type, String slotCode, Listener listener);

    void dismiss();

    interface Listener {
        void onDialogClose();

        void onAction(String requestId, String action);
    }
}
