package cn.evrizo.raise_chicken_lib.module;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chicken_lib.web.MyWebViewFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Bottom tab "QFQ_CHICKEN_WEB": the configured url in the game's web page (no page without a url).
 */
public class ChickenWebModule extends QfqFragmentModule {

    public static final String NAME = "QFQ_CHICKEN_WEB";

    @Override
    public Fragment createFragment() {
        return config == null || android.text.TextUtils.isEmpty(config.getUrl()) ? null : MyWebViewFragment.newInstance(config);
    }
}
