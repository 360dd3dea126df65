package app.notchimpl;

import android.view.Window;

/**
 * Oppo (ColorOS) notch handling on Android O: the system feature
 * com.oppo.feature.screen.heteromorphism marks a notch screen, whose notch is 80 px high.
 */
public class Logger extends PrefsHelper {
    private static final String FEATURE_NOTCH = "com.oppo.feature.screen.heteromorphism";
    private static final int NOTCH_HEIGHT_PX = 80;

    @Override
    public boolean hasNotch(Window window) {
        return window != null && window.getContext().getPackageManager().hasSystemFeature(FEATURE_NOTCH);
    }

    @Override
    public int notchHeight(Window window) {
        return hasNotch(window) ? NOTCH_HEIGHT_PX : 0;
    }
}
