/*
 * Shows the outcome of a withdrawal from the success and errorMsg extras: a fixed message on
 * success, and on failure the server message or a default. Both buttons call finish, which is
 * overridden so that each exit goes on to CheckInManager.checkAndShow, the same step
 * DayWithdrawDialog takes when it closes.
 */
package app.withdraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import annotation.NotNull;

import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;
import app.module.newcomer.R;
import app.checkin.CheckInManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 提现结果弹窗
 */
public class WithdrawResultDialog extends BaseActivity2 {
    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_day_withdraw_result;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the dialog is left only through the buttons and therefore through
        // the overridden finish.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(@Nullable @NotNull Bundle savedInstanceState) {
        // A missing success extra counts as failure.
        boolean success = getIntent().getBooleanExtra("success",false);
        String errMsg = getIntent().getStringExtra("errorMsg");

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::onCloseClick);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_positive), this::onConfirmClick);

        if(success){
            setText(R.id.tv_title,"提现成功");
            setText(R.id.tv_desc,"提款将在1-3个工作日入账您的\n支付宝账号！");
        }else{
            setText(R.id.tv_title,"提现失败");
            // A null or empty error message falls back to a generic retry text.
            setText(R.id.tv_desc, TextUtils.isEmpty(errMsg)?"请求异常,请稍后再试":errMsg);
        }
    }

    private void onConfirmClick(){
        finish();
    }

    private void onCloseClick(){
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Each exit passes through here. The flag is true only when a setting exists and its
        // unShowAfterNp is set.
        CheckInManager.getInstance().checkAndShow(
                activityRef.get(),
                CheckInManager.getInstance().getSetting()!=null && CheckInManager.getInstance().getSetting().unShowAfterNp);
    }
}
