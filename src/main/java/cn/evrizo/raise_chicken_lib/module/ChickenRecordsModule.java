package cn.evrizo.raise_chicken_lib.module;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.ProductionRecordsIndexFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Bottom tab "QFQ_CHICKEN_RECORDS": the local chicken production records.
 */
public class ChickenRecordsModule extends QfqFragmentModule {

    public static final String NAME = "QFQ_CHICKEN_RECORDS";

    @Override
    public Fragment createFragment() {
        return ProductionRecordsIndexFragment.newInstance();
    }
}
