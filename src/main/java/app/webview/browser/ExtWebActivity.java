/*
 * Hosts a web page in a WebView under a toolbar whose colors, title and back, close and refresh
 * buttons come from a PageConfig. onCreate takes the config JSON and the start URL from saved
 * state when present, otherwise from intent extras. It parses the JSON with Gson, applies it and
 * loads the URL, and onSaveInstanceState writes both values back under the same keys. The
 * WebViewClient records the last Referer header seen on any request and sends it with the http(s)
 * navigations it loads itself, hands other schemes to an external app, and shows the NetErrorView
 * on page failures. The WebChromeClient drives the progress bar and the title.
 */
package app.webview.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ad.popup.OrientationFixActivity;
import app.sdk.ad.core.model.PageConfig;
import ads.popup.NetErrorView;
import ads.popup.CustomWebView;
import com.chicken.luckycome.R;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.ads2.StatusBarUtil;
import app.ads2.AppHelper;

public class ExtWebActivity extends OrientationFixActivity {
    private CustomWebView webView;
    private ImageView backIv,closeIv,refreshIv;
    private Context context;
    private TextView titleTv;
    private ProgressBar progressBar;
    private PageConfig pageConfig;
    /**
     * The start URL, kept so it survives recreation through onSaveInstanceState.
     */
    private String fromUrl;
    private RelativeLayout toolbarRl;
    /**
     * Written in shouldInterceptRequest, which WebView calls off the main thread, and read when a
     * navigation is overridden.
     */
    private String referer;
    public ExtWebActivity() {
        context = this;
    }

    private void applyEnterAnimation(){
        overridePendingTransition(R.anim.qfq_right_anim_enter,R.anim.qfq_alpha_out);
    }
    private void initViews(){
        webView = findViewById(R.id.tbsWebview);
        backIv = findViewById(R.id.back_iv);
        closeIv = findViewById(R.id.close_iv);
        titleTv = findViewById(R.id.title_tv);
        progressBar = findViewById(R.id.tbsProgress);
        refreshIv = findViewById(R.id.refresh_iv);
        toolbarRl = findViewById(R.id.toolbar_rl);
        // Attaching the error view to the web view lets showNetworkError display it; its reload
        // button retries the current page.
        webView.errorView = (NetErrorView) findViewById(R.id.netErrorView);
        webView.errorView.reloadButton.setOnClickListener(getRetryListener());

        refreshIv.setOnClickListener(getRefreshListener());
        backIv.setOnClickListener(getBackListener());
        closeIv.setOnClickListener(getCloseListener());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                // Every new load hides an earlier error view, so a retry that starts loading
                // clears the error screen.
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The "http" prefix test alone already matches https URLs. Because true is
                // returned below, the WebView never loads the URL on its own; this code loads it
                // with its own header map.
                if(url.startsWith("http") || url.startsWith("https")) {
                    // pass on the last seen Referer header, if any
                    Map<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(referer)) {
                        map.put("referer", referer);
                        view.loadUrl(url, map);
                    }else{
                        // With no stored referer the map stays empty, so the page loads without
                        // extra headers.
                        view.loadUrl(url, map);
                    }
                }else{
                    // other schemes are handed to an app that can open them
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    // When no app can handle the scheme, nothing opens; true is still returned, so
                    // the WebView stays on its current page.
                    if(intent.resolveActivity(getPackageManager())!=null){
                        // NEW_TASK starts the handling app in its own task rather than on top of
                        // this page.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload also fires for failed subresources, so only a main-frame failure
                // brings up the error view.
                if(request.isForMainFrame()){
                    webView.showNetworkError(context,error.getErrorCode(),request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Older platform levels report page load failures through this overload, which
                // passes the failing URL as a string.
                webView.showNetworkError(context,errorCode,failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // remember the Referer so later navigations can send it
                Map<String, String> map = request.getRequestHeaders();
                // Header names are matched exactly, so only a key spelled "Referer" is captured.
                // Each request that carries one overwrites the stored value.
                if(map.containsKey("Referer")){
                    referer = map.get("Referer");
                }
                // Delegates to the URL-string overload, whose default returns null, so the WebView
                // fetches the resource normally.
                return super.shouldInterceptRequest(view, request.getUrl().toString());
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The live page title overwrites any title set from the page config.
                titleTv.setText(title);
            }
        });
    }

    private View.OnClickListener getCloseListener() {
        return new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Closes the page at once, skipping the WebView's history.
                finish();
            }
        };
    }

    private View.OnClickListener getBackListener(){
        return new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Steps back through the WebView history first; only from the first page does it
                // close with the exit animation.
                if(webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                    exitWithBottomAnim();
                }
            }
        };
    }
    private View.OnClickListener getRetryListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }
    private View.OnClickListener getRefreshListener(){
        return new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Animation anim = AnimationUtils.loadAnimation(context,R.anim.qfq_360_anim_rotate);
                v.startAnimation(anim);
                // Spins the tapped button with the rotation animation while the page reloads.
                webView.reload();
            }
        };
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyEnterAnimation();
        setContentView(R.layout.qfq_activity_ext_web);
        // Default status bar color, which applyPageConfig may replace.
        StatusBarUtil.setStatusBarColor2(this,getResources().getColor(R.color.qfq_colorSdkBg),0);
        initViews();
        // Saved state takes priority over the intent, so a recreated page keeps the config and URL
        // it had. The keys match those written in onSaveInstanceState.
        if(savedInstanceState!=null){
            String pageConfig_ = savedInstanceState.getString("ext_webView_pageconfig");
            // A null or empty JSON string leaves pageConfig null, and applyPageConfig then keeps
            // the layout defaults.
            if(!AppHelper.isNullOrEmpty(pageConfig_)){
                pageConfig = new Gson().fromJson(pageConfig_,PageConfig.class);
            }
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        }else{
            String pageConfig_ = getIntent().getStringExtra("ext_webView_pageconfig");
            if(!AppHelper.isNullOrEmpty(pageConfig_)){
                pageConfig = new Gson().fromJson(pageConfig_, PageConfig.class);
            }
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        }
        // Runs after initViews because it sets colors and visibility on the bound views.
        applyPageConfig(pageConfig);
        webView.loadUrl(fromUrl);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(pageConfig!=null){
            // Storing the config as Gson JSON lets onCreate parse it back into PageConfig on
            // recreation. A null config writes no key.
            outState.putString("ext_webView_pageconfig", new Gson().toJson(pageConfig));
        }
        outState.putString("ext_webView_from_url", fromUrl);
    }
    public void applyPageConfig(PageConfig pageConfig){
        if(pageConfig!=null){
            // Color.parseColor throws IllegalArgumentException on a color string it cannot read.
            // The catch then skips the remaining settings, and the changes made before the failing
            // one stay applied.
            try {
                if(pageConfig.getStatusbar()!=null){
                    if(!AppHelper.isNullOrEmpty(pageConfig.getStatusbar().getStatusbarColor())){
                        StatusBarUtil.setStatusBarColor2(this,Color.parseColor(pageConfig.getStatusbar().getStatusbarColor()),0);
                    }
                }
                if(pageConfig.getToolbar()!=null){
                    // An empty toolbar color falls back to the same default color used for the
                    // status bar.
                    if(AppHelper.isNullOrEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                        toolbarRl.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                    }else{
                        toolbarRl.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                    }
                    // The title is shown only when configured; otherwise titleTv keeps the
                    // visibility set in the layout.
                    if(!AppHelper.isNullOrEmpty(pageConfig.getToolbar().getTitle())){
                        titleTv.setText(pageConfig.getToolbar().getTitle());
                        titleTv.setVisibility(View.VISIBLE);
                    }
                }
                if(pageConfig.getButtonInfo()!=null){
                    if(pageConfig.getButtonInfo().isHasBack()){
                        backIv.setVisibility(View.VISIBLE);
                    }else{
                        // INVISIBLE rather than GONE keeps each hidden button's space, so the
                        // toolbar layout does not shift.
                        backIv.setVisibility(View.INVISIBLE);
                    }
                    if(pageConfig.getButtonInfo().isHasClose()){
                        closeIv.setVisibility(View.VISIBLE);
                    }else{
                        closeIv.setVisibility(View.INVISIBLE);
                    }
                    if(pageConfig.getButtonInfo().isHasRefresh()){
                        refreshIv.setVisibility(View.VISIBLE);
                    }else {
                        refreshIv.setVisibility(View.INVISIBLE);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
