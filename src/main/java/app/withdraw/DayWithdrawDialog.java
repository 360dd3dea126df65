/*
 * Runs a seven-day withdrawal dialog. initView requests the day list, binds up to seven day views,
 * keeps today's entry in withdrawInfo and shows the root view; it closes instead when the list is
 * missing or empty, or when today's entry does not have status 3. The confirm button runs
 * startAdFlow, which either goes straight to checkAlipayBinding or loads a native ad whose outcome
 * comes back through onAdResult. checkAlipayBinding asks the server whether Alipay is bound. If it
 * is, submitWithdraw posts the request and opens WithdrawResultDialog; if not,
 * DayWithdrawFailureDialog is started for a result, and onActivityResult then submits or closes.
 */
package app.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import plib.core.tt.advert.PubFeedAdView;

import ad.AdCallback;

import annotation.NotNull;

import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;
import app.module.newcomer.R;
import app.checkin.CheckInManager;
import app.newcomer.view.WithdrawDayView;

import model.WithdrawInfo;
import model.WithdrawList;

import app.reward.AdSlotParams;

import app.services.RemoteRequestService;
import app.services.ServiceManager;

import app.reward.sdk.model.RewardConfig;

import app.util2.HttpRequest;
import app.util2.ToastHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 7天提现弹窗
 */
public class DayWithdrawDialog extends BaseActivity2  {
    /**
     * Day views in day order, so index i shows day i+1; list entries beyond the number of views
     * are never bound.
     */
    private ArrayList<WithdrawDayView> dayViews = new ArrayList<>();
    /**
     * allDone copies the server list's flag. dataLoaded turns true as soon as the list request
     * succeeds, even if the dialog then closes, and it gates startAdFlow.
     */
    private boolean allDone,dataLoaded;

    /**
     * Today's entry, taken from list index today-1. It stays null until the list loads and is read
     * by openBindDialog and submitWithdraw.
     */
    private WithdrawInfo withdrawInfo;

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_day_withdraw;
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the dialog can only be left through its buttons or its
        // request flows.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty so the system back action does not finish the activity.
     */
    @Override
    public void onBackPressed() {}

    /**
     * Finishes this dialog and then lets CheckInManager show its next view. The flag passed is
     * true only when a setting exists and its unShowAfterNp is set.
     */
    private void closeDialog(){
        finish();

        CheckInManager.getInstance().checkAndShow(
                activityRef.get(),
                CheckInManager.getInstance().getSetting()!=null && CheckInManager.getInstance().getSetting().unShowAfterNp);

    }

    private void openBindDialog(){
        Intent intent = new Intent(activityRef.get(), DayWithdrawFailureDialog.class);
        // Going through the string form keeps the printed decimal digits, so a float 0.3f is sent
        // as 0.3 rather than its widened binary value.
        intent.putExtra("reward",new java.math.BigDecimal(String.valueOf(withdrawInfo.amount)).doubleValue());
        // The bind dialog returns RESULT_OK after a successful bind, which onActivityResult turns
        // into submitWithdraw; any other result closes this dialog.
        startActivityForResult(intent,18);
    }

    private void onCloseClicked(){
        trackWinEvent("close");
        closeDialog();
    }

    /**
     * Only success matters and msg is ignored. Success moves on to the binding check; failure
     * shows a retry toast and leaves the dialog open.
     */
    private void handleAdResult(boolean success,String msg){
        if(success){
            checkAlipayBinding();
        }else{
            ToastHelper.showToast("视频播放无效,请稍后重试");
        }
    }

    private void checkAlipayBinding(){
        // Fetches the user record. Only an alipay field equal to 1 counts as bound, so a null
        // body, a missing field or a request error all lead to the bind dialog.
        HttpRequest.createPost(ServiceManager.getAdChannelService().getBaseUrl(),
                "v1/getuser")
                .send(new RemoteRequestService.RequestCallback<JSONObject>(){

                    @Override
                    public void onSuccess(JSONObject data) {
                        if(data!=null && data.optInt("alipay") == 1){
                            submitWithdraw();
                        }else{
                            openBindDialog();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        openBindDialog();
                    }

                    @Override
                    public Class<JSONObject> getResponseClass() {
                        return JSONObject.class;
                    }
                });
    }


    private void submitWithdraw(){
        // Posts today's withdrawal. coin is the amount times 10000, truncated to int, so 0.3
        // becomes 3000 and 1 becomes 10000.
        HttpRequest.createPost(ServiceManager.getAdChannelService().getWithdrawBaseUrl(),
                "Withdraw/Withdraw")
                .addParam("additional",withdrawInfo.additional)
                .addParam("coin",(int)(withdrawInfo.amount*10000))
                .addParam("drawtype",2)
                .send(new RemoteRequestService.RequestCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // This statistic is sent only on success and carries the withdrawn amount.
                        QfqStatistics.create("daywithdraw")
                                .params("daywithdraw_don", withdrawInfo.amount)
                                .send();

                        startActivity(
                                new Intent(activityRef.get(),WithdrawResultDialog.class)
                                        .putExtra("success",true));
                    }

                    @Override
                    public void onError(String msg) {
                        startActivity(
                                new Intent(activityRef.get(),WithdrawResultDialog.class)
                                        .putExtra("success",false)
                                        .putExtra("errorMsg",msg));
                    }

                    @Override
                    public Class<String> getResponseClass() {
                        return String.class;
                    }

                    @Override
                    public void onFinish(boolean success) {
                        // Runs after either outcome, so this dialog finishes whatever the result
                        // dialog shows; the later check-in step is left to
                        // WithdrawResultDialog.finish.
                        finish();
                    }
                });
    }

    private void onConfirmClick(){
        startAdFlow();
    }

    private void startAdFlow(){
        // Clicks that come before the list request succeeds only show a loading toast.
        if(!dataLoaded){
            ToastHelper.showToast("数据加载中");
            return;
        }
        trackWinEvent("click");
        RewardConfig setting = CheckInManager.getInstance().getSetting();

        // && binds tighter than ||, so the ad is skipped when dwVideoType is -1, or when all days
        // are done and today's amount equals 1. In every other case an ad is loaded.
        if(setting!=null && setting.dwVideoType == -1
                || allDone && withdrawInfo.amount==1f){
            //直接检查提现
            checkAlipayBinding();
        }else{
            AdSlotParams params = new AdSlotParams(activityRef.get());
            // dwVideoType 2 asks for a clickable ad labelled daywithdraw_full. Any other value,
            // including a null setting, asks for a non-clickable one labelled daywithdraw_reward.
            if(setting!=null && setting.dwVideoType == 2){
                //直接拉取提现广告
                params.setClickable(true);
                params.setLabel("daywithdraw_full");
            }else{
                //未领满
                params.setClickable(false);
                params.setLabel("daywithdraw_reward");
            }
            //拉取视频广告
            ServiceManager.getAdService().loadNativeAd(params, new AdCallback(this));
        }
    }

    /**
     * Each dialog event (show, click, close) is sent under the daywithdraw statistic with key
     * daywithdraw_win.
     */
    private void trackWinEvent(String event){
        QfqStatistics.create("daywithdraw")
                .params("daywithdraw_win",event)
                .send();
    }

    @Override
    public void initView(@Nullable @NotNull Bundle savedInstanceState) {
        // Marked before the list loads, so the newcomer flag is set even if the dialog closes
        // right away.
        CheckInManager.getInstance().markNewcomerDismissed();

        // Added in day order so that each index matches its day number minus one in the binding
        // loop.
        dayViews.add(findViewById(R.id.view_day_1));
        dayViews.add(findViewById(R.id.view_day_2));
        dayViews.add(findViewById(R.id.view_day_3));
        dayViews.add(findViewById(R.id.view_day_4));
        dayViews.add(findViewById(R.id.view_day_5));
        dayViews.add(findViewById(R.id.view_day_6));
        dayViews.add(findViewById(R.id.view_day_7));

        HttpRequest.createPost(ServiceManager.getAdChannelService().getListBaseUrl(),
                "application/alipay-every-day-withdraw-list")
                .send(new RemoteRequestService.RequestCallback<WithdrawList>() {
                    @Override
                    public void onSuccess(WithdrawList list) {
                        dataLoaded = true;
                        // Null, empty or finished-activity cases all close the dialog, and
                        // dataLoaded is already true by then.
                        if(list == null || list.days==null || list.days.isEmpty()|| isFinishedOrDestroyed()){
                            //如果拉取失败或者list为空则关闭提现弹窗
                            closeDialog();
                            return;
                        }
                        // today is 1-based. If it points past the list, or today's entry does not
                        // have status 3, the dialog closes; with today 3, entry index 2 is the one
                        // checked.
                        if(list.today > list.days.size() ||
                                list.days.get(list.today-1).status != 3){
                            closeDialog();
                            return;
                        }
                        allDone = list.allDone;

                        for(int i=0;i<list.days.size();i++){
                            if(i < dayViews.size()) {
                                WithdrawInfo info = list.days.get(i);
                                // Only the entry whose day number equals today is stored and
                                // highlighted; with today 3, i 2 is marked and labelled as the
                                // third day.
                                if(list.today == i+1){
                                    withdrawInfo = info;
                                }

                                dayViews.get(i).bindData(list.today == i+1,
                                        String.format("第%d天",i+1),info);
                            }
                        }
                        // The root is made visible only here, after today's entry has been bound,
                        // and the feed ad is loaded with it.
                        findViewById(R.id.root).setVisibility(View.VISIBLE);
                        ((PubFeedAdView)findViewById(R.id.qfq_feed)).loadAd();
                    }

                    @Override
                    public void onError(String msg) {
                        closeDialog();
                    }

                    @Override
                    public Class<WithdrawList> getResponseClass() {
                        return WithdrawList.class;
                    }
                });

        // Click handlers are set before the list arrives, which is why startAdFlow checks
        // dataLoaded.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_positive), this::onConfirmClick);

        // show is tracked at init, even if the list response later closes the dialog.
        trackWinEvent("show");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @NotNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the bind dialog means binding succeeded, so the withdrawal is submitted
        // without checking again; any other result closes the dialog.
        if(resultCode == RESULT_OK){
            submitWithdraw();
        }else{
            closeDialog();
        }
    }

    /**
     * Public entry point for the ad result; it forwards to handleAdResult.
     */
    public void onAdResult(boolean success, String msg){
        handleAdResult(success, msg);
    }

}
