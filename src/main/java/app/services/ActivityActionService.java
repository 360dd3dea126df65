package app.services;

import android.app.Activity;

/**
 * Page and action hooks, each given the current Activity and a string argument.
 */
public interface ActivityActionService extends ModuleService {
    void clickAction(Activity activity, String str);

    void closePage(Activity activity, String str);

    void dismissDialog(Activity activity, String str);

    @Override
    String getName();

    void onActionStart(Activity activity, String str, String str2);

    void openPage(Activity activity, String str);

    void refreshPage(Activity activity, String str);

    void shareAction(Activity activity, String str);
}
