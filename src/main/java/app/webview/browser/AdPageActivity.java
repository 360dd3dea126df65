/*
 * Shows a full-screen ad card. onCreate sizes the views, reads the "codeId" extra, looks up an ad
 * config for it and hands adIvLayout to an AdProvider that renders the ad. A missing config or any
 * channel other than "csj" finishes the page at once. The close button stays disabled until a
 * four-second countdown runs out; the countdown starts when the ad shows or fails. Back presses
 * are ignored, so a shown ad is left through the close button or through the delayed finish queued
 * by tapping the get image.
 */
package app.webview.browser;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ad.popup.OrientationFixActivity;
import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;
import com.chicken.luckycome.R;

import ad.cache.trigger.FeedAdProvider;

import app.ads2.AdConfigProvider;
import app.ads2.DisplayUtils;

import adapi.AdProvider;

public class AdPageActivity extends OrientationFixActivity implements View.OnClickListener {
    public AdRequest adConfig;
    public AdConfigParams ad;
    private Context context;
    private RelativeLayout redpackRl,closeBtnRl;
    private FrameLayout adIvLayout;
    private ImageView adIv,getIv,defaultIv,countdownIv;
    private TextView adDownTv,contentTv,countDownTv;
    /**
     * The cast happens before the division, so 2999 ms shows "2". If a tick lands under 1000 ms, i
     * is 0 and the close icon appears early. onFinish sets the same end state, so the button is
     * enabled even when no tick reaches zero.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4000,1000){
        @Override
        public void onTick(long millisUntilFinished) {
            int i = (int) millisUntilFinished / 1000;
            if (i > 0) {
                countDownTv.setText(i + "");
                countdownIv.setVisibility(View.GONE);
            } else {
                countDownTv.setText("");
                countdownIv.setVisibility(View.VISIBLE);
                closeBtnRl.setEnabled(true);
            }
        }

        @Override
        public void onFinish() {
            countDownTv.setText("");
            countdownIv.setVisibility(View.VISIBLE);
            closeBtnRl.setEnabled(true);
        }
    };

    public AdPageActivity() {
        context = this;
    }

    /**
     * Reads the container's size and screen position without storing them. Whatever happens there,
     * the finally block queues finish() one second later on the calling thread's looper.
     */
    private void measureAdView() {
        try {
            adIvLayout.getMeasuredWidth();
            adIvLayout.getMeasuredHeight();
            int[] location = new int[2];
            adIvLayout.getLocationOnScreen(location);
        } catch (Exception e) {

        } finally {
            // close the page a second later in any case
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);

        }
    }
    /**
     * A null config or any channel but "csj" gives null, which showAd treats as a reason to close
     * the page.
     */
    private AdProvider createAdLoader(AdRequest adRequest) {
        if (ad != null) {
            if (ad.getChannel().equals("csj")) {
                return new FeedAdProvider(adRequest, ad, this);
            }
        }
        return null;
    }
    private void initViews(){
        redpackRl = findViewById(R.id.redpackRl);
        adDownTv = findViewById(R.id.adDownTv);
        adIv = findViewById(R.id.adIv);
        adIvLayout = findViewById(R.id.adIvLayout);
        contentTv = findViewById(R.id.adContent);
        getIv = findViewById(R.id.adGet);
        defaultIv = findViewById(R.id.adDefaultIv);
        closeBtnRl = findViewById(R.id.closeBtnRl);
        countdownIv = findViewById(R.id.countdownIv);
        countDownTv = findViewById(R.id.countDownTv);

        getIv.setOnClickListener(this);
        closeBtnRl.setOnClickListener(this);
        closeBtnRl.setEnabled(false);
        ViewGroup.LayoutParams params = redpackRl.getLayoutParams();
        // The card width is a fixed fraction of the screen width, and its height a fixed ratio of
        // that width; a 1080 px wide screen gives 878 x 1108 px.
        params.width = (int)(DisplayUtils.getScreenWidth(this)*0.8133333333333334);
        params.height = (int)(params.width*1.2622950819672132);
        redpackRl.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = adIv.getLayoutParams();
        // The image height is derived from the card width in params, not from params1; at 1080 px
        // wide the image is 774 x 473 px.
        params1.width =(int)(DisplayUtils.getScreenWidth(this)*0.7173333333333334);
        params1.height =(int)(params.width*0.5390334572490706);
        adIv.setLayoutParams(params1);

        startGetAnimation();

    }
    private void loadAd(String adCode){
        int proportion = DisplayUtils.getScreenWidth(context) - DisplayUtils.dipToPx(context, 110.0F);
        adConfig = new AdRequest.Builder().adCode(adCode).adViewAcceptedSize(proportion,0).build();
        ad =  AdConfigProvider.fetchAd(adConfig.getAdCode(), 0);
        // onCreate still goes on to showAd, where createAdLoader returns null for the missing
        // config and finish() is called again.
        if(ad==null){
            finish();
            return;
        }
    }
    private void startGetAnimation(){
        AnimationDrawable animationDrawable  = (AnimationDrawable) getResources().getDrawable(R.drawable.qfq_page_ad_get_anim);
        getIv.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }
    private void showAd(ViewGroup container){
        AdProvider adProvider = createAdLoader(adConfig);
        if(adProvider==null) {
            finish();
            return;
        }
        // A shown ad and a load error both start the countdown, so the close button becomes usable
        // either way.
        adProvider.loadAd(container, new AdProvider.AdCallback() {
            @Override
            public void onAdShow() {
                countDownTimer.start();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onError(int code, String message) {
                countDownTimer.start();
            }
        });
    }
    private void closeAd(){
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in,R.anim.qfq_alpha_out);
    }
    /**
     * Left empty so the back key cannot get around the close button while it is locked by the
     * countdown.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in,R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_page_ad_layout);

        // The views must be bound first, because showAd's callbacks and the timer write to
        // countDownTv and closeBtnRl.
        initViews();
        String codeId = getIntent().getStringExtra("codeId");
        loadAd(codeId);
        showAd(adIvLayout);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.closeBtnRl){
            closeAd();
        }else if(v.getId()==R.id.adGet){
            measureAdView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick or finish callback touches the views of this destroyed page.
        countDownTimer.cancel();
    }
}
