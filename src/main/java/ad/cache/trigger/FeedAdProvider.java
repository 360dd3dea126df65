/*
 * Loads one feed ad from the ad SDK into a caller's container, either as a self-rendered ad built
 * from inflated layouts or as a template ad rendered by the SDK, chosen by the source config's
 * render type. loadAd creates the SDK loader once, rebuilds reportParams, then branches to
 * loadFeedAd or loadExpressAd, which both use the same single-ad slot. Self-rendered ads are laid
 * out here and wired through bindNativeAd. Template ads go to ExpressLoadListener, which stores
 * the ad back through the static accessors and shows it after it renders. The handler and
 * expressAd are shared with those listener classes, and destroy releases expressAd.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import app.ad.loader.LockedHandler;
import app.ads.AdSdkManager;
import app.ads2.DisplayUtils;
import app.ads2.ImageLoaderHelper;

import com.chicken.luckycome.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import adapi.AdProvider;

/**
 * 信息流广告 Provider
 * 支持自渲染（FeedAd）和模板渲染（ExpressAd）
 */
public class FeedAdProvider extends AdEventTracker implements AdProvider {

    /**
     * Created on the first loadAd that finds an SDK manager, then reused for every later load.
     */
    private TTAdNative adNative;
    /**
     * Created in the constructor; ExpressInteractionListener reaches it through getHandler to post
     * delayed shows.
     */
    private LockedHandler handler;
    /**
     * These values are compared with TTFeedAd.getImageMode(). Any other mode adds no view and
     * reports an error to the callback.
     */
    private static final int IMAGE_MODE_B = 3; // 横幅大图
    private static final int IMAGE_MODE_A = 2; // 小图
    private static final int IMAGE_MODE_LARGE_VIDEO = 5; //大视频
    private static final int IMAGE_MODE_GROUP_PIC = 4; //组图
    /**
     * Holds the first ad of the latest self-rendered load; each such load replaces it.
     */
    private TTFeedAd feedAd;
    /**
     * Stays null until ExpressLoadListener stores a loaded template ad through setExpressAd;
     * destroy releases it.
     */
    private TTNativeExpressAd expressAd;

    public FeedAdProvider(AdRequest adRequest, AdConfigParams sourceInfo, Activity activity) {
        super(adRequest, sourceInfo, activity, false);
        handler = new LockedHandler();
    }

    /**
     * Builds the slot that both load paths use: one ad, images accepted at 640 by 320, and deep
     * links supported. The express view size is added only for template rendering, so
     * self-rendered slots carry none.
     */
    private AdSlot buildAdSlot(AdRequest adRequest, String codeId) {
        AdSlot.Builder adSlotbuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true);
        // 如果是模板广告才，才设置模板广告大小
        if (getSourceInfo().getRenderType() == 1) {
            // adRequest.getAcceptedWidth() is taken as pixels and converted to dp before it is passed.
            // The height is passed as 0.
            adSlotbuilder.setExpressViewAcceptedSize(DisplayUtils.pxToDip(getActivity(),
                    adRequest.getAcceptedWidth()),0);
        }
        return adSlotbuilder.build();
    }

    /**
     * These static accessors let the listener classes read and write this provider's private
     * expressAd and handler; setExpressAd returns the ad it stored.
     */
    public static TTNativeExpressAd setExpressAd(FeedAdProvider provider, TTNativeExpressAd ad) {
        provider.expressAd = ad;
        return ad;
    }

    public static TTNativeExpressAd getExpressAd(FeedAdProvider provider) {
        return provider.expressAd;
    }

    public static LockedHandler getHandler(FeedAdProvider provider) {
        return provider.handler;
    }

    /**
     * Requests self-rendered ads with the shared slot. SDK load errors are reported and passed to
     * the callback with the SDK's own code and message, unlike the template path, which always
     * sends 2000.
     */
    private void loadFeedAd(ViewGroup container, AdProvider.AdCallback callback) {
        AdSlot adSlot = buildAdSlot(adRequest, getSourceInfo().getAdId());
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i,final String s) {
                reportMethod("QFQFeedAd", "onError",s);
                callback.onError(i,s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null or empty list is reported and passed to the callback as an error.
                if (list != null && list.size() > 0) {
                    //这里简单取第一个来展示
                    feedAd = list.get(0);
                    // The image mode picks the layout. Each known mode inflates a layout, sizes
                    // its media area with fitViewHeight, adds it to the container, fills in title,
                    // description and logo, loads images, then binds the view so that click and
                    // show events reach the callback.
                    int imageMode = feedAd.getImageMode();
                    View adView;
                    TextView title;
                    TextView desc;
                    ImageView iconView;
                    switch (imageMode) {
                        case IMAGE_MODE_B: //横幅大图
                            adView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_pic, null);
                            title = adView.findViewById(R.id.tv_listitem_ad_title);
                            desc = adView.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView imageView = adView.findViewById(R.id.iv_listitem_image);
                            iconView = adView.findViewById(R.id.adDefaultIcon);
                            fitViewHeight(imageView);
                            container.addView(adView);
                            title.setText(feedAd.getTitle());
                            desc.setText(feedAd.getDescription());
                            iconView.setImageBitmap(feedAd.getAdLogo());
                            // Only the first image is loaded; an empty list, a null entry or an
                            // invalid image leaves the image view without a picture.
                            if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                                TTImage image = feedAd.getImageList().get(0);
                                if (image != null && image.isValid()) {
                                    ImageLoaderHelper.loadImage(getActivity(), imageView, image.getImageUrl());
                                }
                            }
                            bindNativeAd(adView, feedAd, callback);
                            break;
                        case IMAGE_MODE_A: //小图
                            adView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_pic, null);
                            title = adView.findViewById(R.id.tv_listitem_ad_title);
                            desc = adView.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView image = adView.findViewById(R.id.iv_listitem_image);
                            iconView = adView.findViewById(R.id.adDefaultIcon);
                            fitViewHeight(image);
                            container.addView(adView);
                            title.setText(feedAd.getTitle());
                            desc.setText(feedAd.getDescription());
                            iconView.setImageBitmap(feedAd.getAdLogo());
                            if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                                TTImage img = feedAd.getImageList().get(0);
                                if (img != null && img.isValid()) {
                                    ImageLoaderHelper.loadImage(getActivity(), image, img.getImageUrl());
                                }
                            }
                            bindNativeAd(adView, feedAd, callback);
                            break;
                        case IMAGE_MODE_GROUP_PIC: //组图
                            adView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_group_pic, null);
                            container.addView(adView);
                            title = adView.findViewById(R.id.tv_listitem_ad_title);
                            desc = adView.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView image1 = adView.findViewById(R.id.iv_listitem_image1);
                            ImageView image2 = adView.findViewById(R.id.iv_listitem_image2);
                            ImageView image3 = adView.findViewById(R.id.iv_listitem_image3);
                            iconView = adView.findViewById(R.id.adDefaultIcon);
                            LinearLayout imagesGroup = adView.findViewById(R.id.layout_image_group);

                            title.setText(feedAd.getTitle());
                            desc.setText(feedAd.getDescription());
                            iconView.setImageBitmap(feedAd.getAdLogo());
                            // The three slots are filled only when at least three images exist, so
                            // with two or fewer none of them is loaded; each of the three is still
                            // checked on its own.
                            if (feedAd.getImageList() != null && feedAd.getImageList().size() >= 3) {
                                TTImage img = feedAd.getImageList().get(0);
                                TTImage img2 = feedAd.getImageList().get(1);
                                TTImage img3 = feedAd.getImageList().get(2);
                                if (img != null && img.isValid()) {
                                    ImageLoaderHelper.loadImage(getActivity(), image1, img.getImageUrl());
                                }
                                if (img2 != null && img2.isValid()) {
                                    ImageLoaderHelper.loadImage(getActivity(), image2, img2.getImageUrl());
                                }
                                if (img3 != null && img3.isValid()) {
                                    ImageLoaderHelper.loadImage(getActivity(), image3, img3.getImageUrl());
                                }
                            }
                            // In this layout the whole image row, not a single image, is sized to
                            // the accepted width.
                            fitViewHeight(imagesGroup);
                            bindNativeAd(adView, feedAd, callback);
                            break;
                        case IMAGE_MODE_LARGE_VIDEO://大视频
                            adView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_video, null);
                            title = adView.findViewById(R.id.tv_listitem_ad_title);
                            desc = adView.findViewById(R.id.tv_listitem_ad_desc);
                            iconView = adView.findViewById(R.id.adDefaultIcon);
                            FrameLayout videoFrameLayout = adView.findViewById(R.id.iv_listitem_video);
                            fitViewHeight(videoFrameLayout);
                            container.addView(adView);
                            title.setText(feedAd.getTitle());
                            desc.setText(feedAd.getDescription());
                            iconView.setImageBitmap(feedAd.getAdLogo());

                            // Video events are only reported. A video error is not passed to the
                            // callback, so the callback hears only the show and click events wired
                            // in bindNativeAd.
                            feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                                @Override
                                public void onVideoLoad(TTFeedAd ad) {
                                    reportMethod("QFQFeedAd", "onVideoLoad","");
                                }

                                @Override
                                public void onVideoError(int errorCode, int extraCode) {
                                    reportMethod("QFQFeedAd", "onError","填充成功，展示失败");
                                }

                                @Override
                                public void onVideoAdStartPlay(TTFeedAd ad) {
                                    reportMethod("QFQFeedAd", "onVideoAdStartPlay","");
                                }

                                @Override
                                public void onVideoAdPaused(TTFeedAd ad) {
                                    reportMethod("QFQFeedAd", "onVideoAdPaused","");
                                }

                                @Override
                                public void onVideoAdContinuePlay(TTFeedAd ad) {
                                    reportMethod("QFQFeedAd", "onVideoAdContinuePlay","");
                                }

                                @Override
                                public void onProgressUpdate(long current, long duration) {

                                }

                                @Override
                                public void onVideoAdComplete(TTFeedAd ad) {
                                    reportMethod("QFQFeedAd", "onVideoAdComplete","");
                                }
                            });
                            if (adView != null) {
                                // The SDK's video view is attached only when it has no parent,
                                // because Android refuses to add a view that already belongs to
                                // another parent. The frame is cleared first so that it holds just
                                // this one video view.
                                View videoView = feedAd.getAdView();
                                if (videoView != null && videoView.getParent() == null) {
                                    videoFrameLayout.removeAllViews();
                                    videoFrameLayout.addView(videoView);
                                }
                            }
                            bindNativeAd(adView, feedAd, callback);
                            break;
                        default:
                            reportMethod("QFQFeedAd", "onError","解析错误");
                            callback.onError(2000, "解析错误");
                            break;
                    }
                } else {
                    reportMethod("QFQFeedAd", "onError","解析错误");
                    callback.onError(2000, "解析错误");
                }
            }
        });
    }

    /**
     * 按广告宽度设置视图宽度，并据此设置视图高度
     */
    private void fitViewHeight(View imageView) {
        // Width is the request's accepted width, and height is that width divided by 1.78 and
        // truncated: 720 gives 720 / 1.78 = 404.49, so 404. The view's existing params object is
        // changed and then set back so the new size takes effect.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int screenWidth = adRequest.getAcceptedWidth();
        params.width = screenWidth;
        params.height = (int) (screenWidth / 1.78); //宽高比约为16:9
        imageView.setLayoutParams(params);
    }

    //绑定自渲染素材
    private void bindNativeAd(View adView, TTNativeAd ad, AdProvider.AdCallback callback) {
        // The whole ad view serves as both the click target and the creative-click target, so a
        // tap anywhere in it goes to the SDK.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adView);
        ad.registerViewForInteraction( (ViewGroup) adView, clickableViews,
                clickableViews, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View adView, TTNativeAd ad) {
                        // Clicks reach the callback only when the SDK passes an ad; creative
                        // clicks are reported but never forwarded.
                        if (ad != null) {
                            reportMethod("QFQFeedAd", "onAdClicked","");
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View adView, TTNativeAd ad) {
                        reportMethod("QFQFeedAd", "onAdCreativeClick","");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        // A show is reported, forwarded to the callback, and counted for the
                        // source's channel through reportStatus with 0.
                        reportMethod("QFQFeedAd", "onAdShow","");
                        callback.onAdShow();
                        //记录广告展示
                        reportStatus(getSourceInfo().getChannel(), 0);
                    }
                });
        // Only download-type ads are given the activity, through setActivityForDownloadApp.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setActivityForDownloadApp(getActivity());
        }
    }

    /**
     * 模板广告.
     */
    private void loadExpressAd(final ViewGroup container, final AdProvider.AdCallback callback) {
        // The template path hands the container and callback to ExpressLoadListener, which handles
        // the load, render and show from here.
        AdSlot adSlot = buildAdSlot(adRequest, getSourceInfo().getAdId());
        adNative.loadNativeExpressAd(adSlot, new ExpressLoadListener(this, callback, container));
    }

    @Override
    public void destroy() {
        // Only a loaded template ad is released; calling destroy before any template load has
        // succeeded does nothing.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void loadAd(ViewGroup container, @NonNull AdCallback callback) {
        // Without an SDK manager the load fails at once with 2000, and no loader is created.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            callback.onError(2000, "广告平台出错");
            return;
        }
        if (adNative == null) {
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        // reportParams is rebuilt from the request and source config on each load, before either
        // load path starts.
        reportParams = AdReport.create(adRequest, 0, getSourceInfo());
        // Render type 0 selects self-rendering and 1 selects templates; any other value starts no
        // load and calls no callback.
        if (getSourceInfo().getRenderType() == 0) {
            loadFeedAd(container, callback);
        } else if (getSourceInfo().getRenderType() == 1) {
            loadExpressAd(container, callback);
        }
    }

    @Override
    public void requestAd(ViewGroup container, @NonNull AdCallback callback, boolean flag) {
        // The flag is ignored, so every request is a plain load.
        loadAd(container, callback);
    }
}
