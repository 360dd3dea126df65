package adpage;

import android.app.Activity;

/**
 * Opens the in-page popup ad for a slot (AdPageLauncher).
 */
public interface AdOpener {
    void openAdPage(Activity activity, String slot);

    void openAdPageTransparent(Activity activity, String slot, boolean canClose);
}
