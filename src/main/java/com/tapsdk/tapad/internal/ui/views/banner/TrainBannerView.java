/*
 * Shows a banner ad in a "train" style and handles its reporting and clicks. bindAd stores the
 * AdInfo, creates the ButtonActionHandler presenter the first time it is called, loads the icon
 * and GIF, fills in the text, and wires the click listeners. onAttachedToWindow reports the show
 * and, after a delay, plays a slide-in animation and then a door-opening animation. A tap on the
 * body goes to onContentClick, which navigates to the ad target; a tap on the interaction area or
 * hot zone goes to onButtonClick, which navigates or runs the download, install or open flow
 * through the presenter. updateInteractionState keeps the title and progress in step with the
 * presenter's status, and every detach sends a CloseAction to the presenter. bindAd must run
 * before the view is attached, because attach does nothing while adInfo is null.
 */
package com.tapsdk.tapad.internal.ui.views.banner;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.ApkFileResolver;
import com.tapsdk.tapad.AdFormat;
import com.tapsdk.tapad.ResourceUrls;
import com.tapsdk.tapad.AppLaunchUtil;
import com.tapsdk.tapad.ClickUrlBuilder;
import com.tapsdk.tapad.TrainBannerStateListener;
import com.tapsdk.tapad.ButtonActionHandler;
import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.InteractionChecker;
import com.tapsdk.tapad.CloseAction;
import com.tapsdk.tapad.MonitorReporter;
import com.tapsdk.tapad.AnalyticsClient;
import com.tapsdk.tapad.TrackParamsBuilder;
import com.tapsdk.tapad.ClickNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TrainBannerView extends RelativeLayout {

    public static final int ZERO = 0;

    public View rootView;
    public View closeView;
    public ImageView trainBodyEnterView;
    public View bannerBodyView;
    public ImageView leftDoor;
    public ImageView rightDoor;
    public ImageView rotateView;
    public TrainProgressBar downloadProgressBar;
    public View interactionBodyContent;
    public ImageView appIconView;
    public TextView titleTextView;
    public TextView descriptionTextView;
    public ImageView adLogoIcon;
    public TextView adLogoText;
    public View adHotView;
    public View downloadProgressContent;
    public View adComponentInfo;
    public TextView privacyVersionText;
    public TextView supplierText;
    public TextView describeText;
    public TextView privacyText;
    public TextView permissionText;
    public TextView interactionTitle;
    public TextView interactionDescription;
    /**
     * Set by reportExposure before it reports the render and size exposure, so later calls skip
     * that work; nothing shown here clears it.
     */
    public volatile boolean exposed = false;
    // Set on each attach that reports the show, so a close reports how long the banner was up.
    private long showTime;
    /**
     * Null until bindAd runs; onAttachedToWindow, updateInteractionState and onButtonClick all
     * return early while it is null.
     */
    public AdInfo adInfo;
    public TapBannerAd.BannerInteractionListener interactionListener;
    /**
     * Created by bindAd only when still null, so a rebind keeps the same handler and its download
     * state; its state listener wraps this view.
     */
    public ButtonActionHandler presenter;

    public TrainBannerView(Activity context) {
        super(context);
        initViews();
    }

    public TrainBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TrainBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this. Inflating with this view as parent attaches the layout's
     * children directly to it. The rotate view first gets a default GIF from the resource base
     * URL, which bindAd later replaces with the ad's own GIF.
     */
    public final void initViews() {
        rootView = inflate(getContext(), R.layout.tapad_banner_train, this);
        closeView = rootView.findViewById(R.id.close_image_view);
        trainBodyEnterView = rootView.findViewById(R.id.train_body_enter_view);
        bannerBodyView = rootView.findViewById(R.id.banner_body_view);
        leftDoor = rootView.findViewById(R.id.train_left_door);
        rightDoor = rootView.findViewById(R.id.train_right_door);
        rotateView = rootView.findViewById(R.id.interaction_rotate_view);
        downloadProgressBar = rootView.findViewById(R.id.download_progressbar);
        interactionBodyContent = rootView.findViewById(R.id.interaction_body_content);
        appIconView = rootView.findViewById(R.id.app_icon_view);
        titleTextView = rootView.findViewById(R.id.title_text_view);
        descriptionTextView = rootView.findViewById(R.id.description_text_View);
        adLogoIcon = rootView.findViewById(R.id.ad_log_icon);
        adLogoText = rootView.findViewById(R.id.ad_log_text);
        adHotView = rootView.findViewById(R.id.ad_hot_view);
        downloadProgressContent = rootView.findViewById(R.id.download_progressbar_content);
        adComponentInfo = rootView.findViewById(R.id.ad_component_info);
        privacyVersionText = rootView.findViewById(R.id.app_privacy_version_text);
        supplierText = rootView.findViewById(R.id.app_supplier_text);
        describeText = rootView.findViewById(R.id.app_describe_text);
        privacyText = rootView.findViewById(R.id.app_privacy_text);
        permissionText = rootView.findViewById(R.id.app_permission_text);
        interactionTitle = rootView.findViewById(R.id.interaction_title);
        interactionDescription = rootView.findViewById(R.id.interaction_description);
        // Uses a method reference so the close logic stays in onCloseClick.
        closeView.setOnClickListener(this::onCloseClick);
        Glide.with(getContext())
                .asGif()
                .load(ResourceUrls.resolve(ResourceUrls.baseUrl, "/adn_resources/adn-sdk-resources/ui-styles/tapad_banner_train_rotate.gif"))
                .into(rotateView);
    }

    /**
     * Reports the close with view_duration = now minus showTime; for example, attaching at 10000
     * ms and clicking at 14500 ms gives 4500. It then removes the view from its parent, which
     * detaches it and so sends the presenter's CloseAction, and only then notifies the listener.
     */
    private void onCloseClick(View v) {
        if (adInfo != null && adInfo.trackBackData != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("view_duration", System.currentTimeMillis() - showTime);
            params.put("banner_type", "train");
            AnalyticsClient.getInstance().trackClose(adInfo.trackBackData.trackBackId, adInfo.trackId, AdFormat.Banner, "manual", "close_button", params);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
    }

    /**
     * Runs on every attach, so each re-attach reports the show again and replays the animations.
     * Both bodies start fully transparent so nothing shows before the delayed enter animation sets
     * them opaque.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adInfo == null) {
            return;
        }
        showTime = System.currentTimeMillis();
        trainBodyEnterView.setAlpha(0f);
        bannerBodyView.setAlpha(0f);
        // 延迟300ms播放动画
        this.postDelayed(() -> {
            // The view can be removed during the 300 ms delay; without this check the animation
            // would start on a detached view.
            if (!isAttachedToWindow()) return;
            playEnterAnimation();
        }, 300L);

        // 曝光监测
        if (adInfo.tapADTrackerObject != null && adInfo.tapADTrackerObject.exposureTracker != null && adInfo.tapADTrackerObject.exposureTracker.isNewViewMonitor) {
            adInfo.tapADTrackerObject.exposureTracker.dispatchExposure();
        } else {
            MonitorReporter.Holder.INSTANCE.reportUrls(adInfo.viewMonitorUrls, null, adInfo.getViewMonitorHeaderListWrapper());
        }
        if (adInfo != null && adInfo.trackBackData != null) {
            Map<String, Object> params = new HashMap<>();
            // The bid price is added only when it is positive, so ads with a zero price report no
            // bid_price key.
            if (adInfo.bidPrice > 0) {
                params.put("bid_price", adInfo.bidPrice);
            }
            params.put("render_type", "banner");
            // This is an absolute timestamp taken at show time, not a duration.
            params.put("time_to_show", System.currentTimeMillis());

            // 展示埋点
            AnalyticsClient.getInstance().trackShow(
                    adInfo.trackBackData.trackBackId, adInfo.trackId, AdFormat.Banner,
                    adInfo.trackBackData.impressionType,
                    params);
        }

        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    /**
     * Runs on every detach, including the removal done by onCloseClick, so the presenter always
     * receives the close.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.handleAction(new CloseAction());
        }
    }

    /**
     * Slides the train head from the view's right edge to 54 dp left of its rest position over 1
     * s. The body is offset by +54 dp, so it ends exactly at rest. For example, with a 1080 px
     * width at density 3 the value runs from 1080 to -162, the head moves 1080→-162 and the body
     * moves 1242→0.
     */
    public final void playEnterAnimation() {
        trainBodyEnterView.setAlpha(1f);
        bannerBodyView.setAlpha(1f);

        // 使用 translate 进行入场动画
        int startX = getMeasuredWidth();
        float endTransX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startX, -1f * endTransX);
        valueAnimator.setDuration(1000L);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (!isAttachedToWindow()) return;
            trainBodyEnterView.setTranslationX(value);
            bannerBodyView.setTranslationX(value + endTransX);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Both views snap back to zero even when detached, because the attachment check
                // comes only after this reset. The parent relayout then picks up the final
                // positions.
                trainBodyEnterView.setTranslationX(0f);
                bannerBodyView.setTranslationX(0f);
                if (getParent() != null) {
                    getParent().requestLayout();
                }
                if (!isAttachedToWindow()) return;
                playDoorAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Opens the doors symmetrically by 0 to 34 dp over 500 ms, moving the left door left and the
     * right door right. There is no end listener, so the doors stay open at the final offset.
     */
    public final void playDoorAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34, getResources().getDisplayMetrics()));
        valueAnimator.setDuration(500L);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (!isAttachedToWindow()) return;
            leftDoor.setTranslationX(-1f * value);
            rightDoor.setTranslationX(value);
        });
        valueAnimator.start();
    }

    /**
     * Does nothing without viewInteractionInfo. Otherwise it tracks a content-area click, then
     * sends the click monitor either through the tracker with type 3 or through clickMonitorUrls
     * with the interaction info. It then navigates with the flag set to true and finally notifies
     * the listener.
     */
    private void onContentClick(AdInfo adInfo, Activity activity, TapBannerAd.BannerInteractionListener interactionListener, View v) {
        if (adInfo.viewInteractionInfo == null) {
            return;
        }
        // 区分点击区域
        if (adInfo.trackBackData != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("click_area", "content_area");
            params.put("click_type", "content");
            params.put("banner_type", "train");
            params.putAll(TrackParamsBuilder.buildAdParams(adInfo));
            params.putAll(TrackParamsBuilder.buildClickParams(v, adInfo, getContext()));
            AnalyticsClient.getInstance().trackClick(adInfo.trackBackData.trackBackId, adInfo.trackId, AdFormat.Banner, params);
        }

        // Click Report Happen (Interaction)
        if (adInfo.tapADTrackerObject != null) {
            adInfo.tapADTrackerObject.reportClick(3);
        } else {
            MonitorReporter.Holder.INSTANCE.reportClickUrls(
                    adInfo.clickMonitorUrls, adInfo.viewInteractionInfo, adInfo.getClickMonitorHeaderListWrapper());
        }

        ClickNavigator.navigate(activity,
                true,
                adInfo,
                presenter);

        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    /**
     * Only download ads (interactionType 1) are changed; other types keep the layout's text. An
     * installed app that is not downloading shows "open". Otherwise not-started or paused shows
     * "download", downloading updates and shows the progress circle while leaving the title as it
     * is, and any other status shows "install".
     */
    public final void updateInteractionState() {
        if (adInfo == null) {
            return;
        }
        if (presenter == null) {
            return;
        }

        if (adInfo.btnInteractionInfo.interactionType == 1) {
            // 下载型广告，根据状态，显示不同的文案与进度
            interactionDescription.setText(R.string.tapad_banner_train_interaction_desc_download);
            int state = presenter.getStatus();
            if (state != ButtonActionHandler.STATUS_DOWNLOADING && AppLaunchUtil.isAppInstalled(getContext(), adInfo.appInfo.packageName)) {
                // 只要app已经安装了，直接显示打开
                interactionTitle.setText(R.string.tapad_banner_train_interaction_title_open);
                downloadProgressContent.setVisibility(GONE);
                return;
            }
            // app未安装时根据状态判断
            int progress = presenter.getProgress();
            if (state == ButtonActionHandler.STATUS_NOT_STARTED || state == ButtonActionHandler.STATUS_PAUSED) {
                interactionTitle.setText(R.string.tapad_banner_train_interaction_title_download);
                downloadProgressContent.setVisibility(GONE);
            } else if (state == ButtonActionHandler.STATUS_DOWNLOADING) {
                downloadProgressBar.setProgress(progress);
                downloadProgressContent.setVisibility(VISIBLE);
            } else {
                // 未安装
                interactionTitle.setText(R.string.tapad_banner_train_interaction_title_install);
                downloadProgressContent.setVisibility(GONE);
            }
        }
    }

    /**
     * clickType 0 comes from the interaction body and 1 from the hot zone. The click is reported
     * first through the tracker or through URLs built from clickType, then through analytics, and
     * only after that is the action performed.
     */
    public final void onButtonClick(Activity activity, int clickType) {
        if (adInfo == null) return;
        if (adInfo.tapADTrackerObject != null) {
            adInfo.tapADTrackerObject.reportClick(clickType);
        } else {
            ArrayList<String> clickUrls = ClickUrlBuilder.buildClickUrls(clickType, adInfo.clickMonitorUrls);
            MonitorReporter.Holder.INSTANCE.reportUrls(clickUrls, null, adInfo.getClickMonitorHeaderListWrapper());
        }
        //用户交互
        if (adInfo.trackBackData != null) {
            // The try keeps an analytics failure from blocking the download, install or open
            // action below.
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("click_area", clickType == 0 ? "button" : "hot_zone");
                params.put("click_type", "interaction");
                params.put("banner_type", "train");
                params.putAll(TrackParamsBuilder.buildAdParams(adInfo));
                if (presenter != null) {
                    params.putAll(TrackParamsBuilder.buildActionParams(presenter));
                }
                // Any is_click_supplement value supplied by the presenter's action params wins;
                // otherwise a hot-zone click counts as a supplement and a button click does not.
                if (!params.containsKey("is_click_supplement")) {
                    params.put("is_click_supplement", clickType != 0);
                }
                AnalyticsClient.getInstance().trackClick(adInfo.trackBackData.trackBackId, adInfo.trackId, AdFormat.Banner, params);
            } catch (Exception e) {
                TapADLogger.e("TrainBannerView: Error tracking standard user_click", e);
            }
        }

        // A running download returns below without calling onAdClick.
        if (adInfo.btnInteractionInfo.interactionType != 1) {
            // 非下载型广告
            ClickNavigator.navigate(activity, false, adInfo, presenter);
        } else {
            // 下载型广告
            int state = presenter.getStatus();
            // The download branch is taken while downloading or when the app is not installed; an
            // installed app that is not downloading is launched instead. Inside the branch,
            // not-started or paused refreshes the UI and resumes the download. Any other status
            // checks the APK on disk: if the file exists it installs, otherwise it starts a new
            // download.
            if ((state == ButtonActionHandler.STATUS_DOWNLOADING) || !AppLaunchUtil.isAppInstalled(activity, adInfo.appInfo.packageName)) {
                if (state == ButtonActionHandler.STATUS_NOT_STARTED || state == ButtonActionHandler.STATUS_PAUSED) {
                    updateInteractionState();
                    presenter.handleAction(new ButtonActionHandler.ResumeDownloadAction(adInfo));
                } else if (state == ButtonActionHandler.STATUS_DOWNLOADING) {
                    // 下载进行中，不处理点击
                    return;
                } else {
                    File file = ApkFileResolver.getApkFile(getContext(), adInfo);
                    if (file.exists()) {
                        // 安装包已存在，执行安装
                        presenter.handleAction(new ButtonActionHandler.InstallAction(adInfo));
                    } else {
                        // 执行下载动作
                        presenter.handleAction(new ButtonActionHandler.StartDownloadAction(adInfo));
                    }
                }
            } else {
                // 执行打开动作
                AppLaunchUtil.launchApp(activity, adInfo.appInfo.packageName);
            }
        }

        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    /**
     * The ad and listener are stored first so that updateInteractionState and the listeners set
     * below see them. The lambdas capture the activity and this adInfo, so a later rebind replaces
     * the listeners.
     */
    public final void bindAd(Activity activity, AdInfo adInfo, TapBannerAd.BannerInteractionListener listener) {
        this.adInfo = adInfo;
        this.interactionListener = listener;
        if (presenter == null) {
            presenter = new ButtonActionHandler(getContext(), new TrainBannerStateListener(this), null, AdFormat.Banner);
        }

        // The component info row shows only for componentInfoType 1.
        adComponentInfo.setVisibility(adInfo.renderStyles.componentInfoType == 1 ? VISIBLE : GONE);

        // Both the success and the failure callback call reportExposure, so exposure tracking does
        // not depend on the icon loading. Returning false lets Glide still place the result or
        // error into appIconView.
        Glide.with(activity.getApplicationContext())
                .load(adInfo.appInfo.appIcon.imageUrl)
                .addListener(new RequestListener<Drawable>() {                                  //设置广告图标加载监听
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        reportExposure(TrainBannerView.this);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        reportExposure(TrainBannerView.this);
                        return false;
                    }
                })
                .into(appIconView);
        Glide.with(getContext())
                .asGif()
                .load(adInfo.getBannerTrainRotateGif())
                .into(rotateView);


        // Title and description are set without null checks, so materialInfo must be present.
        titleTextView.setText(adInfo.materialInfo.title);
        descriptionTextView.setText(adInfo.materialInfo.description);

        // Sets the initial title and progress before any click can happen.
        updateInteractionState();

        // Child views with their own listeners (the interaction body, progress bar, hot zone and
        // links) take their own taps; only the rest of the banner counts as a content click.
        rootView.setOnClickListener(v -> onContentClick(adInfo, activity, listener, v));
        downloadProgressBar.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.handleAction(new ButtonActionHandler.ProgressBarClickAction());
            }
        });
        interactionBodyContent.setOnClickListener(v -> onButtonClick(activity, 0));

        // 显示 tapad 的LOGO
        adLogoIcon.setVisibility(adInfo.logoInfo.logoType == 1 ? VISIBLE : GONE);
        // A logo title is used only when it has 1 to 4 characters; otherwise the default string is
        // shown. For example, "Ad" is used as is, while a 7-character title falls back to the
        // default.
        String brandNameStr = getResources().getString(R.string.tapad_str_ads);
        String inputBrandName = adInfo.logoInfo.logoTitle;
        if (inputBrandName != null && inputBrandName.length() > 0 && adInfo.logoInfo.logoTitle.length() < 5) {
            //最多显示4个字符
            brandNameStr = adInfo.logoInfo.logoTitle;
        }
        adLogoText.setText(brandNameStr);

        // 显示热区
        adHotView.setVisibility(InteractionChecker.isHotAreaEnabled(adInfo.btnInteractionInfo) ? View.VISIBLE : View.GONE);
        adHotView.setOnClickListener(v -> onButtonClick(activity, 1));

        // When the version or supplier name is empty, the layout's own text stays in place.
        if (adInfo.appInfo.versionName != null && adInfo.appInfo.versionName.length() > 0) {
            String versionString = String.format(getResources().getString(R.string.tapad_ad_version_title), adInfo.appInfo.versionName);
            privacyVersionText.setText(versionString);
        }
        if (adInfo.appInfo.supplierName != null && adInfo.appInfo.supplierName.length() > 0) {
            supplierText.setText(adInfo.appInfo.supplierName);
        }

        // 是否展示描述
        describeText.setVisibility(TextUtils.isEmpty(adInfo.appInfo.descriptionUrl) ? GONE : VISIBLE);
        // The listener is set even when the link is hidden. openUrl receives the URL as bound
        // here.
        describeText.setOnClickListener(v -> onDescribeClick(activity, adInfo, v));

        // 是否展示隐私协议
        privacyText.setVisibility(TextUtils.isEmpty(adInfo.appInfo.privacyPolicyUrl) ? GONE : VISIBLE);
        // Same pattern as the description link: visibility follows the URL, and the listener is
        // always set.
        privacyText.setOnClickListener(v -> onPrivacyClick(activity, adInfo, v));

        // 是否展示权限内容
        permissionText.setVisibility(TextUtils.isEmpty(adInfo.appInfo.permissionsUrl) ? GONE : VISIBLE);
        permissionText.setOnClickListener(v -> onPermissionClick(activity, adInfo, v));
    }

    /**
     * Static and keyed on the view's own flag. If the tracker or exposureTracker is missing,
     * exposed stays false, so a later call can still report. The render analytics event is sent
     * only when trackBackData exists, but size exposure tracking runs whenever the tracker does.
     */
    public static void reportExposure(TrainBannerView view) {
        if (!view.exposed
                && view.adInfo != null
                && view.adInfo.tapADTrackerObject != null
                && view.adInfo.tapADTrackerObject.exposureTracker != null) {
            view.exposed = true;
            if (view.adInfo.trackBackData != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("render_type", "banner_train");
                params.put("material_type", "image");
                AnalyticsClient.getInstance().trackRender(
                        view.adInfo.trackBackData.trackBackId, view.adInfo.trackId,
                        params);
            }
            view.adInfo.tapADTrackerObject.exposureTracker.trackSizeExposure(view);
        }
    }

    /**
     * Each of these three link handlers opens its URL through ClickNavigator with the ad; the
     * clicked view is not used.
     */
    public static void onDescribeClick(Activity activity, AdInfo adInfo, View v) {
        ClickNavigator.openUrl(activity, adInfo.appInfo.descriptionUrl, adInfo);
    }

    public static void onPrivacyClick(Activity activity, AdInfo adInfo, View v) {
        ClickNavigator.openUrl(activity, adInfo.appInfo.privacyPolicyUrl, adInfo);
    }

    public static void onPermissionClick(Activity activity, AdInfo adInfo, View v) {
        ClickNavigator.openUrl(activity, adInfo.appInfo.permissionsUrl, adInfo);
    }
}
