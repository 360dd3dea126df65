package cn.evrizo.raise_chicken_lib.module;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chicken_lib.fragment.RaiseFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Bottom tab "QFQ_RAISE_CHICKEN": the chicken home page (weight, feed, missions, novice guide).
 */
public class RaiseChickenModule extends QfqFragmentModule {

    public static final String NAME = "QFQ_RAISE_CHICKEN";

    @Override
    public Fragment createFragment() {
        return RaiseFragment.newInstance();
    }
}
