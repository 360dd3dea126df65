/*
 * Shows the withdrawal rules in a dialog. The rule text is a fixed five-item list set in code, and
 * tapping the close icon dismisses the dialog. The window width is the screen width minus 60dp,
 * with height following the content.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import annotation.NotNull;
import annotation.PrefsHelper;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithDrawRuleDialogFragment extends BaseDialogFragment {

    private TextView ruleTextView;

    @Override
    public void onViewCreated(@NonNull @PrefsHelper View view, @Nullable @NotNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ruleTextView = view.findViewById(R.id.tv_content);
        // The text is set here rather than taken from the layout. Blank lines separate the
        // numbered rules.
        ruleTextView.setText("1.同一设备只能绑定1个微信账号，绑定后不能重复绑定其他账号；\n\n" +
                "2.提现申请将于1-7个工作日审核，审核通过后即可到账，请耐心等待；\n\n" +
                "3.根据微信平台的规定，您的微信账号必须实名认知过后方可提现；\n\n" +
                "4.如发现作弊、外挂等违规手段获取奖励，我们有权判定获得奖励无效；\n\n" +
                "5.账户金币有效期1个月，过期未提款金币将被清零。");

        ImageView closeView = view.findViewById(R.id.iv_close);
        // The click handler dismisses the dialog through dismissDialog.
        QfqFunctionUtil.setClickEvent(closeView, () -> dismissDialog());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_rule;
    }

    @Override
    public boolean interceptsBackKey() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // For example, a 1080px-wide screen at density 3 gives 60dp = 180px, so the dialog
                // is 900px wide.
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Unlike the other dialogs here, gravity and background are not set, so the window
                // keeps its existing values for them.
                window.setAttributes(params);
            }
        }
    }

    private void dismissDialog() {
        dismiss();
    }
}
