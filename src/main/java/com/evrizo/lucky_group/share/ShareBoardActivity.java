/*
 * Shows a share card with the user's avatar, nickname greeting and a share image fetched from the
 * base URL's "home/share-code" path with the member id and flavor. Three option panels carry their
 * target as a tag, and shareTarget holds the current choice, starting at "wechat". The share
 * button and the hand image both call shareToTarget: the two WeChat targets capture
 * share_board_pnl as a bitmap for ShareManager, while "copylink" copies invitation text with the
 * SHARE_URL extra. After any share choice an async request to "home/share-stat-data" runs and its
 * counts are logged to QfqStatistics.
 */
package com.evrizo.lucky_group.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.sdk.core.http.HttpRequest;

import org.json.JSONObject;

import app.util.ToastUtils2;

import annotation.NotNull;

import app.share.ShareManager;

import app.usercoin.CoinViewModel;
import app.usercoin.ImageLoader;

import app.popupwindow.AdHelper;

import ad.AdManager;

import config.ApiConfig;

import vch.qfq.red_packet_group_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ShareBoardActivity extends BaseActivity {

    /**
     * Must equal one of the tags set in addShareOption; "wechat" is preselected so its panel shows
     * as chosen on first layout.
     */
    private String shareTarget = "wechat";// 分享到哪里去

    // R.id.share_wechat_pnl   共享给微信好友
    // R.id.share_circle_pnl   分享到微信朋友圈
    // R.id.share_copylink_pnl 复制链接
    public Bitmap captureView(View v) {
        // Uses the view's current size, so it must be laid out; a zero width or height makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);//创建对应大小的bitmap
        Canvas canvas = new Canvas(b); //把对应的bitmap装上画布
        v.draw(canvas); //把view中的内容绘制在画布上
        return b;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_board;
    }

    /**
     * The target string stored as the tag is what refreshOptionState compares against shareTarget,
     * and a click selects that same target.
     */
    private void addShareOption(int resId, String target, String title, int iconResId) {
        LinearLayout pnl = findViewById(resId);
        pnl.setTag(target);// 为内层的 LinearLayout 设置 target

        TextView shareTv = pnl.findViewById(R.id.title_tv);// 获取TextView
        shared(shareTv, title, iconResId);

        refreshOptionState(pnl);

        QfqFunctionUtil.setClickEvent(pnl, () -> selectTarget(target));
    }

    private void shared(TextView shareTv, String title, int iconResId) {
        shareTv.setText(title);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; it is placed above the text.
        Drawable drawable_red = getResources().getDrawable(iconResId);
        drawable_red.setBounds(0, 0,
                drawable_red.getMinimumWidth(), drawable_red.getMinimumHeight());
        shareTv.setCompoundDrawables(null, drawable_red, null, null);
    }

    @Override
    public void initView(@Nullable @NotNull Bundle savedInstanceState) {
        String name = CoinViewModel.getInstance().getSelectListener().name; //获取昵称

        ImageLoader.loadImage(getApplicationContext(), CoinViewModel.getInstance().getSelectListener().avatarUrl,
                (ImageView) findViewById(R.id.header_iv));
        setTextViewText(R.id.desc_tv, String.format("Hi，我是 %s，这个群真的在发红包，我已领10元，试试你能领多少", name));
        // Builds base + "home/share-code?id=<memberId>&alias=<FLAVOR>", then passes it through
        // ApiConfig.buildUrl before loading it as a rounded image.
        StringBuilder imgUrl = new StringBuilder(ApiConfig.getBaseUrl() + "home/share-code")
                .append("?id=").append(AdHelper.getMemberId())
                .append("&alias=").append(AdManager.getConfig().getValue("FLAVOR"));

        ImageLoader.loadRoundImage(getApplicationContext(), ApiConfig.buildUrl(imgUrl.toString()), (ImageView) findViewById(R.id.share_board_zing_iv));
        addShareOption(R.id.share_wechat_pnl, "wechat", "微信", R.mipmap.umeng_socialize_wechat);
        addShareOption(R.id.share_circle_pnl, "circle", "朋友圈", R.mipmap.umeng_socialize_wxcircle);
        addShareOption(R.id.share_copylink_pnl, "copylink", "复制链接", R.mipmap.umeng_socialize_copylink);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.close_iv), () -> closeBoard());
        QfqFunctionUtil.setClickEvent(findViewById(R.id.share_btn), () -> onShareButtonClick());
        QfqFunctionUtil.setClickEvent(findViewById(R.id.hand_click_iv), () -> onHandClick());
    }

    private void onHandClick() {
        shareToTarget();
    }

    private void closeBoard() {
        finish();
    }

    /**
     * 按选中的目标分享，然后提交分享统计
     */
    private void shareToTarget() {
        String share_end = "在吗，快来领取我发的红包吧\n" +
                "第1步：点击在浏览器下载【%s】\n" +
                "第2步：登录领取红包\n" +
                "红包领不完，提现秒到账~";
        // A missing SHARE_URL extra is formatted as the text "null" in the copied message.
        share_end = String.format(share_end, getIntent().getStringExtra("SHARE_URL"));

        // "wechat" passes share type 100 and "circle" 200 to ShareManager; an unmatched target
        // shares nothing but still reaches the stats report.
        switch (shareTarget) {
            case "wechat"://微信好友
                shareScreenshot(100);
                break;
            case "circle"://朋友圈
                shareScreenshot(200);
                break;
            case "copylink"://复制
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText(null, share_end);
                cmb.setPrimaryClip(cd); //执行完这一句后的效果和使用如下一条代码相当，但比下列代码好在：它不用考虑版本
                cmb.setText(share_end);  //通过api标注将此方法标为过时的，即不推荐使用
                ToastUtils2.showShort(this, "复制成功");
                finish();
        }

        // Runs for every target even after finish() was called above, since finish only schedules
        // closing the activity.
        reportShareStat();

    }

    private void selectTarget(String shareTartget) {
        this.shareTarget = shareTartget;

        // 调用了refreshOptionState
        refreshOptionState((LinearLayout) findViewById(R.id.share_wechat_pnl));
        // All three panels are refreshed so only the newly selected one keeps the dot and
        // highlighted background.
        refreshOptionState((LinearLayout) findViewById(R.id.share_circle_pnl));
        refreshOptionState((LinearLayout) findViewById(R.id.share_copylink_pnl));
    }

    private void refreshOptionState(LinearLayout pnl) {
        // A panel whose tag is null or differs from shareTarget shows no dot and a transparent
        // background.
        boolean isSelected = this.shareTarget.equals(pnl.getTag());
        pnl.findViewById(R.id.dot_iv).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        pnl.setBackgroundResource(isSelected ? R.drawable.bg_one_key_share_selected : R.color.transparent);
    }

    private void onShareButtonClick() {
        shareToTarget();
    }

    private void shareScreenshot(int shareType) {//分享截图
        View pnl = findViewById(R.id.share_board_pnl);

        // Captures share_board_pnl exactly as drawn when clicked, including the loaded avatar and
        // share image if they have arrived.
        Bitmap screenBitmp = captureView(pnl);
        ShareManager.getInstance().shareImage(this, screenBitmp, shareType);
        finish();
    }

    //==========================================提交分享统计================================================
    private void reportShareStat() {
        HttpRequest.asyncWithUrl(ApiConfig.getBaseUrl(), "home/share-stat-data").execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // Missing registerCount or activateCount fields are reported as -1 through optInt.
                QfqStatistics.create("shareEvent").params("share_event", "分享成功").params("login_number", data.optInt("registerCount", -1)).params("activited_number", data.optInt("activateCount", -1)).send();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // On failure both counts are sent as the string "-1" rather than as numbers.
                QfqStatistics.create("shareEvent").params("share_event", "分享成功").params("login_number", "-1").params("activited_number", "-1").send();
            }
        });
    }

}
