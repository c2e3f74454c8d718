/*
 * Shows a banner ad over an animated wave background, binds one ad's data to the inflated views,
 * and reports the ad's show, render, click and close events. Construction inflates the layout,
 * starts a GIF load and starts a looping bob animation on the app icon. bindAd must then store the
 * ad and listener, create the button handler, fill the text and wire every click listener. Each
 * attach to a window sizes the layout for the ad's banner style, reports exposure and show, and
 * restarts the animation; each detach sends a close action to the handler and cancels the
 * animation. The button label and the progress bar's visibility follow the handler's status, and
 * button, hot-area and content clicks report to monitors before they navigate or drive a download.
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
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.tapsdk.tapad.InteractionCallback;
import com.tapsdk.tapad.AppLaunchUtil;
import com.tapsdk.tapad.ClickUrlBuilder;
import com.tapsdk.tapad.internal.tracker.ExposureTrackerObject;
import com.tapsdk.tapad.ButtonActionHandler;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.InteractionChecker;
import com.tapsdk.tapad.CloseAction;
import com.tapsdk.tapad.MonitorReporter;
import com.tapsdk.tapad.AnalyticsClient;
import com.tapsdk.tapad.StringUtils;
import com.tapsdk.tapad.TrackParamsBuilder;
import com.tapsdk.tapad.ClickNavigator;

import java.util.HashMap;

public class WavesBannerView extends RelativeLayout {

  public static final int ZERO_VALUE = 0;

  /**
   * Null until bindAd runs; onAttachedToWindow, refreshButtonState and handleButtonClick all
   * return early while it is null, so an attach before binding reports nothing and fires no
   * onAdShow.
   */
  public AdInfo adInfo;
  /**
   * View.inflate with a non-null root returns that root, so this is this banner itself rather than
   * a child, and findViewById on it searches the whole inflated tree.
   */
  public View bannerView;
  public ImageView appIconView;
  public Button interactionButton;
  public TextView titleTextView;
  public TextView descriptionTextView;
  public ProgressBar downloadProgressBar;
  /**
   * Set by bindAd; attach calls onAdShow on it, and button or hot-area clicks call onAdClick on it
   * through handleButtonClick.
   */
  public TapBannerAd.BannerInteractionListener interactionListener;
  public ImageView closeImageView;
  public ImageView adLogoIcon;
  public TextView adLogoText;
  public View adHotView;

  public View adComponentInfo;

  // base info
  public TextView privacyVersionText;
  public TextView supplierText;
  public TextView describeText;
  public TextView privacyText;
  public TextView permissionText;

  public View waveBody;
  public View waveContent;
  public View adContentView;

  /**
   * The -1 to 1 values are never read: the update listener uses getAnimatedFraction, which with
   * the CycleInterpolator set in initViews is the interpolated fraction and so already spans -1 to
   * 1.
   */
  public final ValueAnimator waveAnimator = ValueAnimator.ofFloat(-1, 1);

  /**
   * Created once, in the first bindAd call, and kept across rebinds; it stays null before that,
   * which the null checks in refreshButtonState, the progress bar click and onDetachedFromWindow
   * cover.
   */
  public ButtonActionHandler buttonHandler;

  public WavesBannerView(Activity context) {
    super(context);
    initViews();
  }

  public WavesBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public WavesBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * Called from every constructor. It looks up each child view, loads a default wave GIF, and
   * configures and starts the icon animation that loops until a detach cancels it.
   */
  public final void initViews() {
    bannerView = View.inflate(getContext(), R.layout.tapad_banner_waves, this);

    appIconView = bannerView.findViewById(R.id.app_icon_view);
    interactionButton = bannerView.findViewById(R.id.interaction_button);
    titleTextView = bannerView.findViewById(R.id.title_text_view);
    descriptionTextView = bannerView.findViewById(R.id.description_text_View);
    downloadProgressBar = bannerView.findViewById(R.id.download_progressbar);
    closeImageView = bannerView.findViewById(R.id.close_image_view);
    adLogoIcon = bannerView.findViewById(R.id.ad_log_icon);
    adLogoText = bannerView.findViewById(R.id.ad_log_text);
    adHotView = bannerView.findViewById(R.id.ad_hot_view);

    adComponentInfo = bannerView.findViewById(R.id.ad_component_info);
    privacyVersionText = bannerView.findViewById(R.id.app_privacy_version_text);
    supplierText = bannerView.findViewById(R.id.app_supplier_text);
    describeText = bannerView.findViewById(R.id.app_describe_text);
    privacyText = bannerView.findViewById(R.id.app_privacy_text);
    permissionText = bannerView.findViewById(R.id.app_permission_text);

    // gif view
    waveBody = bannerView.findViewById(R.id.banner_wave_body);
    waveContent = bannerView.findViewById(R.id.banner_wave_content);
    adContentView = bannerView.findViewById(R.id.ad_content_view);
    // The path is joined to ResourceUrls.baseUrl; this GIF shows only until an ad is attached,
    // when onAttachedToWindow loads adInfo.getBannerWaveGif() into the same ImageView.
    String bannerGifUrl = ResourceUrls.resolve(ResourceUrls.baseUrl,
        "/adn_resources/adn-sdk-resources/ui-styles/tapad_banner_waves_landscape_gif.gif");
    ImageView gifView = bannerView.findViewById(R.id.wave_gif);
    Glide.with(getContext())
        .asGif()
        .load(bannerGifUrl)
        .centerCrop()
        .into(gifView);

    // Read once, before any frame runs, so every frame offsets from the icon's starting
    // translation instead of adding to the previous frame's offset.
    float curY = appIconView.getTranslationY();

    // Frames that arrive while the view is not attached to a window return without moving the
    // icon.
    waveAnimator.addUpdateListener(animation -> {
      if (!isAttachedToWindow()) {
        return;
      }
      // The offset is in pixels, not dp: at 750 ms into the 3000 ms cycle the fraction is 1 and
      // the icon sits at curY + 15; at 2250 ms the fraction is -1 and it sits at curY - 15.
      appIconView.setTranslationY(curY + (15 * animation.getAnimatedFraction()));
    });

    waveAnimator.addListener(new Animator.AnimatorListener() {
      // A cancel also ends the animator; the flag keeps that end from restarting it.
      boolean canceled;

      @Override
      public void onAnimationStart(Animator animation) {
        canceled = false;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (!canceled) {
          // Starting again on a normal end makes the 3000 ms cycle repeat until
          // onDetachedFromWindow cancels it.
          waveAnimator.start();
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        canceled = true;
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    // One sine period per run: the fraction goes 0, 1, 0, -1, 0, so the icon moves down 15 px,
    // back, up 15 px and back every 3 seconds.
    waveAnimator.setInterpolator(new CycleInterpolator(1));
    waveAnimator.setDuration(3000);
    waveAnimator.start();
  }

  /**
   * Set once by reportExposure so the render report and the size exposure fire at most once per
   * view, however many icon loads complete.
   */
  public volatile boolean exposureTracked = false;
  // Set on each attach that reports the show, so a close reports how long the banner was up.
  private long showTime;

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (adInfo == null) {
      return;
    }
    showTime = System.currentTimeMillis();
    // bannerStyle 1 keeps the component info row visible and takes the else branch with the larger
    // sizes; any other value hides the row and uses the compact sizes.
    int adStyle = adInfo.renderStyles.bannerStyle;
    adComponentInfo.setVisibility(adStyle != 1 ? View.GONE : View.VISIBLE);

    // Replaces the default GIF from initViews with the ad's own URL on every attach.
    String bannerGifUrl = adInfo.getBannerWaveGif();
    ImageView gifView = bannerView.findViewById(R.id.wave_gif);
    Glide.with(getContext())
        .asGif()
        .load(bannerGifUrl)
        .centerCrop()
        .into(gifView);

    if (adStyle != 1) {
      // Sizes are given in dp and converted for the screen density; the cast truncates, so 68 dp
      // at density 2.625 gives 178.5 and becomes 178 px.
      waveBody.getLayoutParams().height = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          68,
          getResources().getDisplayMetrics());
      waveContent.getLayoutParams().height = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          100,
          getResources().getDisplayMetrics());

      // These writes change the existing LayoutParams objects in place rather than setting new
      // ones.
      ViewGroup.LayoutParams appIconLp = appIconView.getLayoutParams();
      appIconLp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
          getResources().getDisplayMetrics());
      appIconLp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
          getResources().getDisplayMetrics());

      // The cast throws ClassCastException if the view's params are not MarginLayoutParams.
      ViewGroup.MarginLayoutParams adContentLp = (ViewGroup.MarginLayoutParams) adContentView.getLayoutParams();
      int adContentStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88,
          getResources().getDisplayMetrics());
      int adContentEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110,
          getResources().getDisplayMetrics());
      int adContentBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
          getResources().getDisplayMetrics());
      adContentLp.leftMargin = adContentStart;
      adContentLp.rightMargin = adContentEnd;
      adContentLp.bottomMargin = adContentBottom;

      ViewGroup.LayoutParams btnLp = interactionButton.getLayoutParams();
      btnLp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
          getResources().getDisplayMetrics());
      btnLp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
          getResources().getDisplayMetrics());
      // This is the same params object as btnLp, cast to reach its margins, so size and margins
      // land on one object.
      ViewGroup.MarginLayoutParams mBtnLp = (ViewGroup.MarginLayoutParams) interactionButton.getLayoutParams();
      int mBtnEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
          getResources().getDisplayMetrics());
      int mBtnBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
          getResources().getDisplayMetrics());
      mBtnLp.rightMargin = mBtnEnd;
      mBtnLp.bottomMargin = mBtnBottom;
      interactionButton.setBackgroundResource(R.drawable.tapad_banner_btn_background);

      ViewGroup.LayoutParams dProgressLp = downloadProgressBar.getLayoutParams();
      dProgressLp.width = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
      dProgressLp.height = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
      ViewGroup.MarginLayoutParams mdProgressLp = (ViewGroup.MarginLayoutParams) downloadProgressBar.getLayoutParams();
      int mProgressEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
          getResources().getDisplayMetrics());
      int mProgressBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
          getResources().getDisplayMetrics());
      mdProgressLp.rightMargin = mProgressEnd;
      mdProgressLp.bottomMargin = mProgressBottom;

      int paddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9,
          getResources().getDisplayMetrics());
      int paddingEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9,
          getResources().getDisplayMetrics());
      int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11,
          getResources().getDisplayMetrics());
      int paddingBtm = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11,
          getResources().getDisplayMetrics());
      // Padding insets the progress drawable inside its button-sized background: an 80 x 32 dp bar
      // with 9 dp sides and 11 dp top and bottom leaves a 62 x 10 dp track.
      downloadProgressBar.setPadding(paddingStart, paddingTop, paddingEnd, paddingBtm);
      downloadProgressBar.setBackgroundResource(R.drawable.tapad_banner_btn_background);
    } else {
      // Style 1 uses larger values throughout: 81 and 113 dp wave heights, a 56 dp icon, a 114 x
      // 36 dp button and bar, and the landscape background drawables.
      waveBody.getLayoutParams().height = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          81,
          getResources().getDisplayMetrics());
      waveContent.getLayoutParams().height = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          113,
          getResources().getDisplayMetrics());

      ViewGroup.LayoutParams appIconLp = appIconView.getLayoutParams();
      appIconLp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
          getResources().getDisplayMetrics());
      appIconLp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
          getResources().getDisplayMetrics());

      ViewGroup.MarginLayoutParams adContentLp = (ViewGroup.MarginLayoutParams) adContentView.getLayoutParams();
      int adContentStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92,
          getResources().getDisplayMetrics());
      int adContentEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
          getResources().getDisplayMetrics());
      int adContentBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
          getResources().getDisplayMetrics());
      adContentLp.leftMargin = adContentStart;
      adContentLp.rightMargin = adContentEnd;
      adContentLp.bottomMargin = adContentBottom;

      ViewGroup.LayoutParams btnLp = interactionButton.getLayoutParams();
      btnLp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 114,
          getResources().getDisplayMetrics());
      btnLp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
          getResources().getDisplayMetrics());
      ViewGroup.MarginLayoutParams mBtnLp = (ViewGroup.MarginLayoutParams) interactionButton.getLayoutParams();
      int mBtnEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
          getResources().getDisplayMetrics());
      int mBtnBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
          getResources().getDisplayMetrics());
      mBtnLp.rightMargin = mBtnEnd;
      mBtnLp.bottomMargin = mBtnBottom;
      interactionButton.setBackgroundResource(R.drawable.tapad_banner_btn_background_landscape);

      ViewGroup.LayoutParams dProgressLp = downloadProgressBar.getLayoutParams();
      dProgressLp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 114,
          getResources().getDisplayMetrics());
      dProgressLp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
          getResources().getDisplayMetrics());
      ViewGroup.MarginLayoutParams mdProgressLp = (ViewGroup.MarginLayoutParams) downloadProgressBar.getLayoutParams();
      int mProgressEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
          getResources().getDisplayMetrics());
      int mProgressBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
          getResources().getDisplayMetrics());
      mdProgressLp.rightMargin = mProgressEnd;
      mdProgressLp.bottomMargin = mProgressBottom;

      int paddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
          getResources().getDisplayMetrics());
      int paddingEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
          getResources().getDisplayMetrics());
      int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13,
          getResources().getDisplayMetrics());
      int paddingBtm = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13,
          getResources().getDisplayMetrics());
      // With 16 dp sides and 13 dp top and bottom, the 114 x 36 dp bar leaves an 82 x 10 dp track,
      // the same track height as the compact style.
      downloadProgressBar.setPadding(paddingStart, paddingTop, paddingEnd, paddingBtm);
      downloadProgressBar.setBackgroundResource(R.drawable.tapad_banner_btn_background_landscape);
    }

    ExposureTrackerObject exposureTracker;

    // The tracker object path is taken only when the ad carries an exposure tracker flagged
    // isNewViewMonitor; otherwise the plain view monitor URLs are reported with their headers.
    // Either way this runs on every attach, not once per ad.
    if (adInfo.tapADTrackerObject != null && adInfo.tapADTrackerObject.exposureTracker != null
        && adInfo.tapADTrackerObject.exposureTracker.isNewViewMonitor) {
      exposureTracker = adInfo.tapADTrackerObject.exposureTracker;
      exposureTracker.dispatchTrackTimes(exposureTracker.exposureTrackTimes, null,
          ExposureTrackerObject.buildSpaceSizeParams(this));
    } else {
      MonitorReporter.Holder.INSTANCE
          .reportUrls(adInfo.viewMonitorUrls, null, adInfo.getViewMonitorHeaderListWrapper());
    }

    if (adInfo != null && adInfo.trackBackData != null) {
      HashMap<String, Object> extrasInfo = new HashMap<>();
      // bid_price is added only when positive, so a zero bid leaves the key out; time_to_show is
      // the wall-clock time of this attach, not a duration.
      if (adInfo.bidPrice > 0L) {
        extrasInfo.put("bid_price", adInfo.bidPrice);
      }
      extrasInfo.put("render_type", "banner_waves");
      extrasInfo.put("time_to_show", System.currentTimeMillis());

      AnalyticsClient.getInstance().trackShow(adInfo.trackBackData.trackBackId,
          adInfo.trackId, AdFormat.Banner, adInfo.trackBackData.impressionType, extrasInfo);
    }
    if (interactionListener != null) {
      interactionListener.onAdShow();
    }
    // Restarts the loop that onDetachedFromWindow cancelled, so the icon moves again after a
    // re-attach.
    waveAnimator.start();
  }

  /**
   * Must run before the view is attached for the attach-time reports to fire. It stores the ad and
   * listener, creates the button handler only on the first call, loads the icon, fills texts and
   * the button state, and wires every click listener to the given activity; a later call replaces
   * the listeners but keeps the first handler.
   */
  public final void bindAd(
      final Activity context,
      final AdInfo adInfo,
      final TapBannerAd.BannerInteractionListener listener
  ) {
    this.adInfo = adInfo;
    this.interactionListener = listener;

    if (buttonHandler == null) {
      // The handler is built from getContext(), while navigation and app launches below use the
      // activity passed in.
      buttonHandler = new ButtonActionHandler(getContext(), new InteractionCallback(this), null,
          AdFormat.Banner);
    }

    // The icon request uses the application context, so Glide does not tie it to the activity's
    // lifecycle. Success and failure both call reportExposure, so the render report waits until
    // the icon request settles either way; returning false lets Glide still set the image or error
    // on the view.
    Glide.with(context.getApplicationContext())
        .load(adInfo.appInfo.appIcon.imageUrl)
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(
              GlideException e,
              Object model,
              Target<Drawable> target,
              boolean isFirstResource
          ) {
            reportExposure(WavesBannerView.this);
            return false;
          }

          @Override
          public boolean onResourceReady(
              Drawable resource,
              Object model,
              Target<Drawable> target,
              DataSource dataSource,
              boolean isFirstResource
          ) {
            reportExposure(WavesBannerView.this);
            return false;
          }
        })
        .into(appIconView);

    titleTextView.setText(adInfo.materialInfo.title);
    descriptionTextView.setText(adInfo.materialInfo.description);

    // Needs adInfo and buttonHandler, both set above; otherwise it would return without setting a
    // label.
    refreshButtonState();

    // bannerView is this view itself, so any tap that no child consumes goes to
    // handleContentClick.
    bannerView.setOnClickListener(view -> handleContentClick(adInfo, context, listener, view));

    downloadProgressBar.setOnClickListener(
        view -> {
          if (buttonHandler != null) {
            // Progress bar taps go straight to the handler and are neither reported as clicks nor
            // passed to the listener.
            buttonHandler.handleAction(new ButtonActionHandler.ProgressBarClickAction());
          }
        }
    );

    interactionButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // This adInfo is the bindAd parameter captured by the listener, not the field, so it is
        // always the ad this listener was bound with.
        if (adInfo != null && adInfo.trackBackData != null) {
          // 统计点击事件
          HashMap<String, Object> extrasInfo = new HashMap<>();
          extrasInfo.put("click_area", "button");
          extrasInfo.put("click_type", "navigate");
          extrasInfo.put("banner_type", "waves");
          extrasInfo.putAll(TrackParamsBuilder.buildAdParams(adInfo));
          extrasInfo.putAll(TrackParamsBuilder.buildClickParams(view, adInfo, getContext()));
          // button_text is added only when the view has non-empty text; null text becomes an empty
          // string and the key is left out.
          String buttonText = null;
          if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null) {
              buttonText = text.toString();
            }
          }
          if (buttonText == null) {
            buttonText = "";
          }
          if (!buttonText.isEmpty()) {
            extrasInfo.put("button_text", buttonText);
          }
          if (buttonHandler != null) {
            extrasInfo.putAll(TrackParamsBuilder.buildActionParams(buttonHandler));
          }
          AnalyticsClient.getInstance().trackClick(
              adInfo.trackBackData.trackBackId,
              adInfo.trackId,
              AdFormat.Banner,
              extrasInfo
          );
        }

        // Click type 0 marks a button click. The hot area passes 1 and the content area reports 3.
        handleButtonClick(context, 0);
      }
    });

    // The hot area skips the analytics click report and goes straight to monitor reporting and the
    // interaction.
    adHotView.setOnClickListener(view -> handleButtonClick(context, 1));

    closeImageView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (adInfo != null && adInfo.trackBackData != null) {
          // 统计关闭事件
          HashMap<String, Object> extrasInfo = new HashMap<>();
          // Milliseconds since the latest attach set showTime: an attach at 1000 and a close at
          // 6500 report 5500.
          extrasInfo.put("view_duration", System.currentTimeMillis() - showTime);
          extrasInfo.put("banner_type", "waves");
          AnalyticsClient.getInstance().trackClose(
              adInfo.trackBackData.trackBackId,
              adInfo.trackId,
              AdFormat.Banner,
              "manual",
              "close_button",
              extrasInfo
          );
        }
        // Removing the view from an attached parent runs onDetachedFromWindow, sending the close
        // action and stopping the animation before the listener hears onAdClose.
        if (getParent() != null) {
          ((ViewGroup) getParent()).removeView(WavesBannerView.this);
        }
        if (listener != null) {
          listener.onAdClose();
        }
      }
    });
    // logoType 1 shows the logo icon; any other value hides it.
    adLogoIcon.setVisibility(adInfo.logoInfo.logoType == 1 ? VISIBLE : GONE);
    String logoText = getResources().getString(R.string.tapad_str_ads);
    // A custom logo title is used only with 1 to 4 characters; a 5-character title falls back to
    // the built-in ads string.
    if (adInfo.logoInfo.logoTitle != null &&
        adInfo.logoInfo.logoTitle.length() > 0 &&
        adInfo.logoInfo.logoTitle.length() < 5) {
      logoText = adInfo.logoInfo.logoTitle;
    }
    adLogoText.setText(logoText);
    adHotView.setVisibility(
        InteractionChecker.isHotAreaEnabled(adInfo.btnInteractionInfo)
            ? VISIBLE
            : GONE);

    // Version and supplier text are set only when present; otherwise the layout's own text stays.
    if (adInfo.appInfo.versionName != null && adInfo.appInfo.versionName.length() > 0) {
      String version = String.format(getContext().getResources().getString(R.string.tapad_ad_version_title),
          adInfo.appInfo.versionName);
      privacyVersionText.setText(version);
    }
    if (adInfo.appInfo.supplierName != null && adInfo.appInfo.supplierName.length() > 0) {
      supplierText.setText(adInfo.appInfo.supplierName);
    }

    // Each link row is hidden when its URL is null or empty; its click listener is attached
    // regardless and opens the page with the bound activity.
    describeText.setVisibility(TextUtils.isEmpty(adInfo.appInfo.descriptionUrl) ? GONE : VISIBLE);
    describeText.setOnClickListener(v -> openDescribePage(context, adInfo, v));

    privacyText.setVisibility(TextUtils.isEmpty(adInfo.appInfo.privacyPolicyUrl) ? GONE : VISIBLE);
    privacyText.setOnClickListener(v -> openPrivacyPage(context, adInfo, v));
    permissionText.setVisibility(TextUtils.isEmpty(adInfo.appInfo.permissionsUrl) ? GONE : VISIBLE);
    permissionText.setOnClickListener(v -> openPermissionPage(context, adInfo, v));
  }

  /**
   * Sets the button label and, for interactionType 1, which of the button and progress bar shows.
   * It does nothing until both adInfo and buttonHandler exist. An installed app shows Open unless
   * a download is running; otherwise the handler status picks progress, download or install. Other
   * interaction types only set the label, from btnName or the Open string, and leave visibility
   * alone.
   */
  public final void refreshButtonState() {
    if (adInfo == null) {
      return;
    }
    if (buttonHandler == null) {
      return;
    }
    if (adInfo.btnInteractionInfo.interactionType == 1) {
      int interactionStatus = buttonHandler.getStatus();
      if (interactionStatus != ButtonActionHandler.STATUS_DOWNLOADING
          && AppLaunchUtil.isAppInstalled(getContext(), adInfo.appInfo.packageName)) {
        interactionButton.setText(R.string.tapad_banner_open);
        downloadProgressBar.setVisibility(View.GONE);
        interactionButton.setVisibility(View.VISIBLE);
      } else {
        int progress = buttonHandler.getProgress();

        switch (interactionStatus) {
          case ButtonActionHandler.STATUS_DOWNLOADING:
            // The bar never draws below 10, so a progress of 3 shows as 10 while larger values
            // pass unchanged.
            downloadProgressBar.setProgress(Math.max(progress, 10));
            downloadProgressBar.setVisibility(View.VISIBLE);
            interactionButton.setVisibility(View.GONE);
            break;
          case ButtonActionHandler.STATUS_NOT_STARTED:
          case ButtonActionHandler.STATUS_PAUSED:
            // The size appears only when the numeric size is positive and the text form is
            // non-empty; the text, not the number, fills the format string.
            if (adInfo.appInfo.fileSize > 0L && StringUtils.isNotEmpty(adInfo.appInfo.fileSizeText)) {
              interactionButton.setText(
                  String.format(
                      getContext().getString(R.string.tapad_banner_download_with_size),
                      adInfo.appInfo.fileSizeText));
            } else {
              interactionButton.setText(R.string.tapad_banner_download);
            }
            interactionButton.setVisibility(View.VISIBLE);
            downloadProgressBar.setVisibility(View.GONE);
            break;
          // Any status besides downloading, not started or paused shows Install.
          default:
            interactionButton.setText(R.string.tapad_banner_install);
            interactionButton.setVisibility(View.VISIBLE);
            downloadProgressBar.setVisibility(View.GONE);
            break;
        }
      }
    } else {
      if (adInfo.btnName != null && adInfo.btnName.length() > 0) {
        interactionButton.setText(adInfo.btnName);
      } else {
        interactionButton.setText(R.string.tapad_banner_open);
      }
    }
  }

  /**
   * These three open one of the app's info URLs through ClickNavigator with the ad; bindAd hides
   * each row whose URL is empty.
   */
  public static void openDescribePage(Activity activity, AdInfo adInfo, View view) {
    ClickNavigator.openUrl(activity, adInfo.appInfo.descriptionUrl, adInfo);
  }

  public static void openPrivacyPage(Activity activity, AdInfo adInfo, View view) {
    ClickNavigator.openUrl(activity, adInfo.appInfo.privacyPolicyUrl, adInfo);
  }

  public static void openPermissionPage(Activity activity, AdInfo adInfo, View view) {
    ClickNavigator.openUrl(activity, adInfo.appInfo.permissionsUrl, adInfo);
  }

  /**
   * Reports the click to monitoring first, then acts: for interactionType 1 it launches, starts or
   * resumes, installs or redownloads based on the handler status and whether the package is
   * installed; for other types it opens the landing page. The listener then hears onAdClick.
   */
  public final void handleButtonClick(Activity navigatorContext, int clickType) {
    if (adInfo == null) {
      return;
    }
    // 上报点击监控

    if (adInfo.tapADTrackerObject != null) {
      adInfo.tapADTrackerObject.reportClick(clickType);
    } else {
      // Without a tracker object, the click URLs are built from the click type and the ad's
      // monitor URLs before reporting.
      MonitorReporter.Holder.INSTANCE.reportUrls(
          ClickUrlBuilder.buildClickUrls(clickType, adInfo.clickMonitorUrls),
          null, adInfo.getClickMonitorHeaderListWrapper());
    }

    // 处理交互
    if (adInfo.btnInteractionInfo.interactionType == 1) {
      int interactionStatus = buttonHandler.getStatus();

      // An installed package wins over every status except a running download, so a finished
      // download of an already installed app launches it instead of installing.
      if (interactionStatus != ButtonActionHandler.STATUS_DOWNLOADING
          && AppLaunchUtil.isAppInstalled(navigatorContext, adInfo.appInfo.packageName)) {
        AppLaunchUtil.launchApp(navigatorContext, adInfo.appInfo.packageName);
      } else {
        switch (interactionStatus) {
          case ButtonActionHandler.STATUS_NOT_STARTED:
          case ButtonActionHandler.STATUS_PAUSED: {
            // The label is refreshed before the action, while the status still reads not started
            // or paused.
            refreshButtonState();
            buttonHandler.handleAction(new ButtonActionHandler.StartDownloadAction(adInfo));
            break;
          }
          case ButtonActionHandler.STATUS_DOWNLOADING:
            return;
          default: {
            // Any other status installs the APK file if it exists on disk and starts the download
            // again if it does not.
            if (ApkFileResolver.getApkFile(getContext(), adInfo).exists()) {
              buttonHandler.handleAction(new ButtonActionHandler.InstallAction(adInfo));
            } else {
              buttonHandler.handleAction(new ButtonActionHandler.RedownloadAction(adInfo));
            }
            break;
          }
        }
      }

    } else {
      // 打开落地页
      ClickNavigator.navigate(navigatorContext, false, adInfo, buttonHandler);
    }
    // A click during a running download returned above, so it is not reported.
    if (interactionListener != null) {
      interactionListener.onAdClick();
    }
  }

  /**
   * Runs on every detach, including the close button's removal; the cancel sets the animator
   * listener's flag so the end callback does not start the loop again.
   */
  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (buttonHandler != null) {
      buttonHandler.handleAction(new CloseAction());
    }
    waveAnimator.cancel();
  }

  /**
   * Only ads with viewInteractionInfo react to content taps; without it the tap is ignored and
   * nothing is reported. Otherwise it reports analytics and the click monitors with click type 3,
   * navigates, and tells the listener passed to bindAd.
   */
  private void handleContentClick(
      AdInfo adInfo,
      Activity context,
      TapBannerAd.BannerInteractionListener listener,
      View view
  ) {

    if (adInfo.viewInteractionInfo == null) {
      return;
    }

    if (adInfo.trackBackData != null) {
      HashMap<String, Object> extrasInfo = new HashMap<>();
      extrasInfo.put("click_area", "content_area");
      extrasInfo.put("click_type", "ad_content");
      extrasInfo.put("banner_type", "waves");
      extrasInfo.putAll(TrackParamsBuilder.buildAdParams(adInfo));
      AnalyticsClient.getInstance().trackClick(
          adInfo.trackBackData.trackBackId,
          adInfo.trackId,
          AdFormat.Banner,
          extrasInfo);
    }

    // 点击总体曝光区域采用默认行为，即跳转
    if (adInfo.tapADTrackerObject != null) {
      adInfo.tapADTrackerObject.reportClick(3);
    } else {
      // Uses reportClickUrls with viewInteractionInfo, not the ClickUrlBuilder path that button
      // clicks take.
      MonitorReporter.Holder.INSTANCE.reportClickUrls(
          adInfo.clickMonitorUrls, adInfo.viewInteractionInfo, adInfo.getClickMonitorHeaderListWrapper());
    }
    ClickNavigator.navigate(context, true, adInfo, buttonHandler);
    if (listener != null) {
      listener.onAdClick();
    }
  }

  /**
   * Reports only ads with a tracker object and an exposure tracker, and only once per view; for
   * other ads the flag is never set, so each call checks again. The flag is set before reporting,
   * so a later icon load, such as one from a rebind, finds it set and returns.
   */
  public static void reportExposure(WavesBannerView view) {
    if (!view.exposureTracked && view.adInfo != null
        && view.adInfo.tapADTrackerObject != null
        && view.adInfo.tapADTrackerObject.exposureTracker != null) {
      view.exposureTracked = true;
      if (view.adInfo.trackBackData != null) {
        HashMap<String, Object> extrasInfo = new HashMap<>();
        extrasInfo.put("render_type", "banner_waves");
        AnalyticsClient.getInstance().trackRender(
            view.adInfo.trackBackData.trackBackId,
            view.adInfo.trackId,
            extrasInfo);
      }
      view.adInfo.tapADTrackerObject.exposureTracker.trackSizeExposure(view);
    }
  }
}
