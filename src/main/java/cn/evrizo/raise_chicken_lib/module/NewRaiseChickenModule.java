package cn.evrizo.raise_chicken_lib.module;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chicken_lib.fragment.NewRaiseFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Bottom tab "QFQ_RAISE_CHICKEN2": the second chicken home page (with the WeChat / Alipay red-packet groups).
 */
public class NewRaiseChickenModule extends QfqFragmentModule {

    public static final String NAME = "QFQ_RAISE_CHICKEN2";

    @Override
    public Fragment createFragment() {
        return NewRaiseFragment.newInstance();
    }
}
