package launch;

import android.app.Activity;

import app.charge.ChargeHelper;

/**
 * Access to the app-update / recharge helper. show, checkUpdate and launch all run the update
 * check; userClick=false keeps it silent when the app is up to date.
 */
public final class AdLauncher {

    private static final AdLauncher INSTANCE = new AdLauncher();

    private final ChargeHelper helper = new ChargeHelper();

    private AdLauncher() {
    }

    public static AdLauncher getInstance() {
        return INSTANCE;
    }

    public ChargeHelper getHelper() {
        return helper;
    }

    public void show(Activity activity, boolean userClick) {
        if (activity != null) {
            helper.checkAppUpdate(activity, userClick);
        }
    }

    public void checkUpdate(Activity activity, boolean userClick) {
        show(activity, userClick);
    }

    public void launch(Activity activity, boolean userClick) {
        show(activity, userClick);
    }
}
