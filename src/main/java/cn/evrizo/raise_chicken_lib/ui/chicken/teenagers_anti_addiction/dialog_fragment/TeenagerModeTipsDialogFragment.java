/*
 * Shows a teenager-mode tip with two actions. Confirm dismisses the dialog, routes to the main
 * activity with TAG_EXIT=true, and then calls SignatureUtils.killApp. The underlined link opens
 * TeenagersOpenStatusActivity with status 1, but only when a password is stored in the default
 * MMKV under "TEENAGERS_PASSWORD". onStart sizes the window to the screen width minus 60dp.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.util.SignatureUtils;

import annotation.NotNull;
import annotation.PrefsHelper;

import router.RouteNavigator;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 青少年模式提示弹窗
 */
public class TeenagerModeTipsDialogFragment extends BaseDialogFragment {

    private TextView mConfirm;
    private TextView mCloseTeenagerMode;

    private void bindViews() {

        mConfirm = rootView.findViewById(R.id.tv_confirm);
        // Must be bound before the next line, which changes this view's paint flags.
        mCloseTeenagerMode = rootView.findViewById(R.id.tv_close_teenager_mode);
        // Adds the underline flag to the paint's existing flags.
        mCloseTeenagerMode.getPaint().setFlags(mCloseTeenagerMode.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    private void setListener() {
        QfqFunctionUtil.setClickEvent(mConfirm, () -> {
            this.onConfirmClick();
        });
        QfqFunctionUtil.setClickEvent(mCloseTeenagerMode, () -> {
            this.onCloseTeenagerModeClick();
        });

    }

    private void onCloseTeenagerModeClick() {
        // decodeString yields null when the key is absent, and StringUtils.isEmpty treats both
        // null and "" as empty. With no stored password, a tap does nothing and the dialog stays
        // open.
        String pw = MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD");
        if (!StringUtils.isEmpty(pw)) {
            Intent intent = new Intent(getContext(), TeenagersOpenStatusActivity.class);
            intent.putExtra("status",1);
            startActivity(intent);

            // Dismissed only after the activity has been started, and only on the branch where a
            // password exists.
            dismiss();
        }
    }

    private void onConfirmClick() {
        // The order is dismiss, then navigate to main with TAG_EXIT=true, then killApp with the
        // fragment's context.
        dismiss();
        RouteNavigator.getInstance().build("/app_raise_chickens/main/activity").withBoolean("TAG_EXIT",true).navigation();
        SignatureUtils.killApp(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // 设置宽度为屏幕宽度减去60dp
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                // 设置高度为WRAP_CONTENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The window width is the screen width minus dp2px(60), which is 900 px on a 1080
                // px screen at density 3.0; the height wraps the content.
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @PrefsHelper Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();
        setListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_teenager_mode_tips;
    }

    @Override
    public boolean interceptsBackKey() {
        return false;
    }
}
