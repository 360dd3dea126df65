package cn.evrizo.raise_chicken_lib.module;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.VerifyLocalHtmlFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Bottom tab "QFQ_CHICKEN_ARTICLES": the local article pages.
 */
public class LocalHtmlModule extends QfqFragmentModule {

    public static final String NAME = "QFQ_CHICKEN_ARTICLES";

    @Override
    public Fragment createFragment() {
        return VerifyLocalHtmlFragment.newInstance();
    }
}
