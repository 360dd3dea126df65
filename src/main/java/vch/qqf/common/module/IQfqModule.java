package vch.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import vch.qqf.common.dto.QfqModuleConfig;

/**
 * One bottom tab of the home screen, built from a module entry of the navigation config.
 */
public interface IQfqModule {

    /**
     * Module name (QfqModuleConfig.getName()) to module class, filled by the module loaders.
     */
    Map<String, Class<?>> moduleMap = new HashMap<>();

    /**
     * Activity class names in front of which the background ("splash2") splash is not shown.
     */
    Set<String> splashWhiteList = new HashSet<>();

    void init(Context context, QfqModuleConfig config);

    boolean isValid();

    QfqModuleConfig getConfig();

    /**
     * Adds the module's page to the host ahead of selection; hidden when not the selected tab.
     */
    void attachFragment(Context context, boolean hidden);

    /**
     * Called with selected=true when this tab becomes the current one and false when it is left.
     */
    void onModuleSelected(Context context, boolean selected, boolean clickSelected);

    void statistics(boolean clicked);

    boolean isShowing();

    Fragment getFragment();
}
