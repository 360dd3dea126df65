/*
 * Shown when no Alipay account is bound. It displays the reward amount and lets the user retry
 * binding through the login service, or close. A successful bind sets RESULT_OK and finishes, and
 * the caller then submits the withdrawal. Closing sets RESULT_CANCELED, and a failed bind keeps
 * the dialog open with a toast.
 */
package app.withdraw;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

import annotation.NotNull;

import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;
import app.module.newcomer.R;

import app.services.LoginService;
import app.services.ServiceManager;

import app.util2.ToastHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 7天提现失败弹窗,未绑定支付宝
 */
public class DayWithdrawFailureDialog extends BaseActivity2 {
    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_day_withdraw_failure;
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
    public void onBackPressed() {}


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so only the close or retry buttons can end the dialog.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(@Nullable @NotNull Bundle savedInstanceState) {
        // A missing extra gives 0. stripTrailingZeros with toPlainString shows 1.0 as 1 and 10.0
        // as 10 rather than 1E+1.
        double reward = getIntent().getDoubleExtra("reward",0d);
        BigDecimal decimal = BigDecimal.valueOf(reward).stripTrailingZeros();
        setText(R.id.tv_info,decimal.toPlainString());
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::onCloseClick);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_positive), this::onRetryClick);

        trackEvent("show");
    }

    private void onBindResult(boolean success, String msg){
        if(success){
            trackEvent("success");
            // RESULT_OK tells DayWithdrawDialog to submit the withdrawal right away.
            setResult(RESULT_OK);
            finish();
        }else{
            trackEvent("fail");
            ToastHelper.showToast(msg);
        }
    }

    private void onRetryClick(){
        trackEvent("click");
        LoginService service = ServiceManager.getLoginService();
        if(service!=null) {
            // Mode 2 is passed through as is. When the login service is absent, the click only
            // records the event.
            service.loginWithCode(activityRef.get(), 2, this::onBindResult);
        }
    }

    private void onCloseClick(){
        setResult(RESULT_CANCELED);
        finish();
    }


    private void trackEvent(String action){
        QfqStatistics.create("daywithdraw")
                .params("daywithdraw_bind",action)
                .send();
    }
}
