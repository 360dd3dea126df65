package cn.evrizo.raise_chicken_lib.module;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chicken_lib.fragment.QuaraNexFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Bottom tab "QFQ_RAISE_CHICKEN3": the chicken home page driven by its presenter (app.zalsaro.ZalsaRoPresenter).
 */
public class QuaraNexModule extends QfqFragmentModule {

    public static final String NAME = "QFQ_RAISE_CHICKEN3";

    @Override
    public Fragment createFragment() {
        return QuaraNexFragment.newInstance();
    }
}
