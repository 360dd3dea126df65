package adloader;

import android.app.Activity;

/**
 * Handle of a "pull video" prompt dialog: load opens the dialog described by the JSON config
 * (show type 1 number text, 2 two text lines), which plays its video ad after adConfig.time s.
 */
public interface AdLoader {
    void load(Activity activity, int showType, String jsonConfig, Listener listener);

    void dismiss();

    interface Listener {
        void onDialogError(String msg);

        void onDialogClose();
    }
}
