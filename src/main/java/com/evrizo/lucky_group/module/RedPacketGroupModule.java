package com.evrizo.lucky_group.module;

import androidx.fragment.app.Fragment;

import com.evrizo.lucky_group.redPacketWeb.RPGParentFragment;

import vch.qqf.common.module.QfqFragmentModule;

/**
 * Bottom tab "QFQ_RED_PACKET_GROUP": the red-packet group page with its money box (RPGParentFragment).
 */
public class RedPacketGroupModule extends QfqFragmentModule {

    public static final String NAME = "QFQ_RED_PACKET_GROUP";

    @Override
    public Fragment createFragment() {
        return RPGParentFragment.newInstance(config);
    }
}
