/*
 * Shows a timeout tip in which both the close icon and the confirm button route to
 * "/app_raise_chickens/main/activity" with TAG_EXIT set to true and then dismiss. Views are bound
 * and handlers attached in onViewCreated. There is no onStart override, so the window keeps the
 * base class sizing.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import annotation.NotNull;
import annotation.PrefsHelper;

import router.RouteNavigator;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 超时提示弹窗
 */
public class AntiAddictionTipsDialogFragment extends BaseDialogFragment {

    private ImageView mClose;
    private TextView mConfirm;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @PrefsHelper Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();
        setListener();
    }

    private void bindViews() {
        mClose = rootView.findViewById(R.id.iv_close);
        mConfirm = rootView.findViewById(R.id.tv_confirm);
    }

    private void setListener() {
        QfqFunctionUtil.setClickEvent(mClose, () -> {
            this.onCloseClick();
        });
        QfqFunctionUtil.setClickEvent(mConfirm, () -> {
            this.onConfirmClick();
        });
    }

    /**
     * Close and confirm share goMain, so leaving the dialog through either button always triggers
     * the navigation.
     */
    private void onCloseClick() {
        goMain();
    }

    private void onConfirmClick() {
        goMain();
    }

    private void goMain() {
        // Navigation is started before dismiss. The boolean extra TAG_EXIT=true is handed to the
        // main-activity route.
        RouteNavigator.getInstance().build("/app_raise_chickens/main/activity").withBoolean("TAG_EXIT",true).navigation();
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_timeout_tips;
    }

    @Override
    public boolean interceptsBackKey() {
        return false;
    }
}
