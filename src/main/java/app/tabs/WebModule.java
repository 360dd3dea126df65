/*
 * Provides web tabs: it builds a web-view fragment from the config URL, or opens that URL when the
 * tab is selected. init turns preloading on unless the config already set it. buildArguments puts
 * the URL and the JSON-serialized ext map into the fragment's Bundle, and may first add an isDark
 * entry to that map. When a tab with action 1 is selected from an Activity, the URL and ext JSON
 * go either to an Intent for getTargetActivity or to WebViewCallbacks.
 */
package app.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.Map;

import app.client.main.ui.web.fragment.WebViewFragment;

import app.util.ActivityNavigator;
import app.util.WebViewCallbacks;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common.utils.QfqStringUtil;

public class WebModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        // An empty URL yields no fragment.
        final String url = config.getUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Fragment fragment = new WebViewFragment();

        fragment.setArguments(buildArguments(url));

        return fragment;
    }

    /**
     * Returning null here sends selection through WebViewCallbacks; a subclass returning an activity
     * class gets the Intent path instead.
     */
    public Class getTargetActivity() {
        return null;
    }

    @Override
    public void init(Context context, QfqModuleConfig config) {
        super.init(context, config);

        // -1 means unset, so web tabs preload by default; any value the config already holds is
        // kept.
        if (config.getSupportPreloading() == -1) {
            config.setSupportPreloading(1);
        }
    }

    @Override
    public void onModuleSelected(Context context, boolean isModuleChanged, boolean isModuleRestored) {
        super.onModuleSelected(context, isModuleChanged, isModuleRestored);

        // Selection does extra work only for action 1 and only when the context is an Activity;
        // otherwise nothing is added beyond the superclass.
        if (config.getAction() == 1) {

            if (context instanceof Activity) {
                // The ext map is serialized once and sent down whichever of the two paths is
                // taken.
                String extString = QfqStringUtil.toJson(config.getExt());
                if (this.getTargetActivity() != null) {
                    //获取当前页面下的Activity
                    Bundle bundle = new Bundle();
                    bundle.putString("ext_webView_from_url", config.getUrl());
                    bundle.putString("ext_webView_pageconfig", extString);
                    Intent intent = new Intent(context, getTargetActivity());
                    intent.putExtras(bundle);
                    ActivityNavigator.startActivity(context, intent);
                } else {
                    WebViewCallbacks.openUrl((Activity) context, 0, config.getUrl(), extString);
                }
            }
        }
    }

    public Bundle buildArguments(final String url) {
        Bundle bundle = new Bundle();

        bundle.putString("ext_webView_from_url", url);

        Map<String, Object> ext = config.getExt();
        // isDark is added only to a non-empty ext map that lacks it, and the config's own map is
        // changed, so later serializations of ext also carry it.
        if (ext != null && ext.size() > 0) {
            // 先判断ext中是否包含isDark这个key
            if (!ext.containsKey("isDark")) {
                // 如果不包含就添加
                ext.put("isDark", config.isDarkTheme());
            }
        }

        // The map is serialized after that possible change; an empty result leaves the page-config
        // key out of the Bundle.
        String extString = QfqStringUtil.toJson(config.getExt());

        if (!TextUtils.isEmpty(extString)) {
            bundle.putString("ext_webView_pageconfig", extString);
        }

        return bundle;
    }

    /**
     * Returns the same constant whatever the arguments are.
     */
    public static int fixedInt(float r, boolean z, float f, double i) {
        return -1124021962;
    }
}
