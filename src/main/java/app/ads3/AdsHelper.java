/*
 * Holds two static helpers that share no state. createCustomization builds a FaceTec skin object
 * from three base colours (primary, accent, background) and returns it. It spreads them across the
 * overlay, guidance, ID scan, result, feedback, frame, oval and cancel-button sections. loadBanner
 * looks up the adapter for an ad type in the AdapterRegistry3 singleton and returns quietly when
 * none is registered. For type 3 it creates and caches a fresh OpenMediation BannerAd, and for
 * type 10 it reloads an AppLovin MAX banner held by the adapter; other type codes are ignored.
 */
package app.ads3;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.facetec.sdk.FaceTecCancelButtonCustomization;
import com.facetec.sdk.FaceTecCustomization;
import com.openmediation.sdk.banner.AdSize;
import com.openmediation.sdk.banner.BannerAd;

import ads.AdSize2;

import app.ads4.AdapterRegistry3;
import app.ads4.BaseAdAdapter;
import app.ads4.InterstitialAdapter;
import app.ads4.MaxBannerAdapter;
import app.ads4.BannerAdListener2;

import app.crypto.AppUtils;

import app.ui.SdkHelper;

import io.adjoe.protection.R;

/**
 * 广告工具类
 */
public final class AdsHelper {

    /**
     * 人脸识别的皮肤配置
     *
     * @return FaceTecCustomization 表示自定义皮肤对象
     */
    public static FaceTecCustomization createCustomization() {
        // Each call builds a new customization, edits its sections in place through the getters,
        // and returns it at the end with no further checks.
        FaceTecCustomization customization = new FaceTecCustomization();

        // The three base colours are parsed once and reused across every section below, so each
        // screen draws from the same palette.
        int primaryColor = Color.parseColor("");
        int accentColor = Color.parseColor("");
        int backgroundColor = Color.parseColor("");

        // Both no-interaction timeouts take the same value, 600, so liveness checks and ID scans
        // give up after the same idle period.
        customization.getSessionTimerCustomization().livenessCheckNoInteractionTimeout = 600;
        customization.getSessionTimerCustomization().idScanNoInteractionTimeout = 600;

        // Overlay branding is switched off. 0 is not a valid Android resource id, so turning
        // showBrandingImage back on would also need a real drawable in brandingImage.
        customization.getOverlayCustomization().backgroundColor = backgroundColor;
        customization.getOverlayCustomization().showBrandingImage = false;
        customization.getOverlayCustomization().brandingImage = 0;

        // Guidance buttons invert the palette. Their text is background-coloured on a primary fill
        // in the normal and disabled states, and only the highlighted fill gets its own colour, so
        // a disabled button looks the same as a normal one.
        customization.getGuidanceCustomization().backgroundColors = backgroundColor;
        customization.getGuidanceCustomization().foregroundColor = primaryColor;
        customization.getGuidanceCustomization().buttonTextNormalColor = backgroundColor;
        customization.getGuidanceCustomization().buttonBackgroundNormalColor = primaryColor;
        customization.getGuidanceCustomization().buttonTextHighlightColor = backgroundColor;
        customization.getGuidanceCustomization().buttonBackgroundHighlightColor = Color.parseColor("");
        customization.getGuidanceCustomization().buttonTextDisabledColor = backgroundColor;
        customization.getGuidanceCustomization().buttonBackgroundDisabledColor = primaryColor;
        // Border colour and width are both 0, so guidance buttons have no visible border and only
        // the corner radius of 30 shapes them.
        customization.getGuidanceCustomization().buttonBorderColor = 0;
        customization.getGuidanceCustomization().buttonBorderWidth = 0;
        customization.getGuidanceCustomization().buttonCornerRadius = 30;
        customization.getGuidanceCustomization().readyScreenOvalFillColor = Color.parseColor("");
        customization.getGuidanceCustomization().readyScreenTextBackgroundColor = backgroundColor;
        customization.getGuidanceCustomization().readyScreenTextBackgroundCornerRadius = 5;
        customization.getGuidanceCustomization().retryScreenImageBorderColor = primaryColor;
        customization.getGuidanceCustomization().retryScreenImageBorderWidth = 2;
        customization.getGuidanceCustomization().retryScreenImageCornerRadius = 10;
        customization.getGuidanceCustomization().retryScreenOvalStrokeColor = backgroundColor;
        // The retry screen cycles its images at an interval of 2000 and, with shuffle enabled,
        // shows them in random order.
        customization.getGuidanceCustomization().retryScreenSlideshowInterval = 2000;
        customization.getGuidanceCustomization().enableRetryScreenSlideshowShuffle = true;

        // ID scan screens repeat the guidance scheme: background colour behind, primary
        // foreground, the same inverted button colours, radius 30 and no border.
        customization.getIdScanCustomization().showSelectionScreenBrandingImage = false;
        customization.getIdScanCustomization().selectionScreenBrandingImage = 0;
        customization.getIdScanCustomization().selectionScreenBackgroundColors = backgroundColor;
        customization.getIdScanCustomization().reviewScreenBackgroundColors = backgroundColor;
        customization.getIdScanCustomization().captureScreenForegroundColor = primaryColor;
        customization.getIdScanCustomization().reviewScreenForegroundColor = primaryColor;
        customization.getIdScanCustomization().selectionScreenForegroundColor = primaryColor;
        customization.getIdScanCustomization().captureScreenFocusMessageTextColor = Color.parseColor("");
        customization.getIdScanCustomization().buttonTextNormalColor = backgroundColor;
        customization.getIdScanCustomization().buttonBackgroundNormalColor = primaryColor;
        customization.getIdScanCustomization().buttonTextHighlightColor = backgroundColor;
        customization.getIdScanCustomization().buttonBackgroundHighlightColor = Color.parseColor("");
        customization.getIdScanCustomization().buttonTextDisabledColor = backgroundColor;
        customization.getIdScanCustomization().buttonBackgroundDisabledColor = primaryColor;
        customization.getIdScanCustomization().buttonBorderColor = 0;
        customization.getIdScanCustomization().buttonBorderWidth = 0;
        customization.getIdScanCustomization().buttonCornerRadius = 30;
        // Text panels on the capture and review screens share one look: background fill, a primary
        // border of width 2 and radius 5, the same radius as the ready-screen text panel.
        customization.getIdScanCustomization().captureScreenTextBackgroundColor = backgroundColor;
        customization.getIdScanCustomization().captureScreenTextBackgroundBorderColor = primaryColor;
        customization.getIdScanCustomization().captureScreenTextBackgroundBorderWidth = 2;
        customization.getIdScanCustomization().captureScreenTextBackgroundCornerRadius = 5;
        customization.getIdScanCustomization().reviewScreenTextBackgroundColor = backgroundColor;
        customization.getIdScanCustomization().reviewScreenTextBackgroundBorderColor = primaryColor;
        customization.getIdScanCustomization().reviewScreenTextBackgroundBorderWidth = 2;
        customization.getIdScanCustomization().reviewScreenTextBackgroundCornerRadius = 5;
        // The capture frame is outlined in the primary colour with width 2 and corner radius 12.
        customization.getIdScanCustomization().captureScreenBackgroundColor = backgroundColor;
        customization.getIdScanCustomization().captureFrameStrokeColor = primaryColor;
        customization.getIdScanCustomization().captureFrameStrokeWidth = 2;
        customization.getIdScanCustomization().captureFrameCornerRadius = 12;

        // On the result screen, the activity indicator is primary, and the result animation uses
        // an accent fill with a background-coloured foreground.
        customization.getResultScreenCustomization().backgroundColors = backgroundColor;
        customization.getResultScreenCustomization().foregroundColor = primaryColor;
        customization.getResultScreenCustomization().activityIndicatorColor = primaryColor;
        customization.getResultScreenCustomization().customActivityIndicatorRotationInterval = 800;
        customization.getResultScreenCustomization().resultAnimationBackgroundColor = accentColor;
        customization.getResultScreenCustomization().resultAnimationForegroundColor = backgroundColor;
        // This is the same zero resource id as the branding images, so no specific success
        // drawable is named here.
        customization.getResultScreenCustomization().resultAnimationSuccessBackgroundImage = 0;
        customization.getResultScreenCustomization().showUploadProgressBar = true;
        customization.getResultScreenCustomization().uploadProgressTrackColor = Color.parseColor("");
        // The upload bar fills in the accent colour over its own separately parsed track colour.
        customization.getResultScreenCustomization().uploadProgressFillColor = accentColor;

        // Feedback banners use an accent fill behind background-coloured text, matching the result
        // animation colours.
        customization.getFeedbackCustomization().backgroundColors = accentColor;
        customization.getFeedbackCustomization().textColor = backgroundColor;
        customization.getFeedbackCustomization().cornerRadius = 5;
        customization.getFeedbackCustomization().elevation = 10;

        // The outer frame has zero border width, radius and elevation, so its primary border
        // colour only shows if borderWidth is raised above 0.
        customization.getFrameCustomization().backgroundColor = backgroundColor;
        customization.getFrameCustomization().borderColor = primaryColor;
        customization.getFrameCustomization().borderWidth = 0;
        customization.getFrameCustomization().cornerRadius = 0;
        customization.getFrameCustomization().elevation = 0;

        // The oval outline is primary, while each of the two progress colours is parsed
        // separately.
        customization.getOvalCustomization().strokeColor = primaryColor;
        customization.getOvalCustomization().progressColor1 = Color.parseColor("");
        customization.getOvalCustomization().progressColor2 = Color.parseColor("");

        // The cancel button uses a bundled chevron drawable. Setting the location to CUSTOM is
        // what puts the Rect(20, 30, 25, 25) passed to setCustomLocation into use, and those four
        // values are handed over as given.
        customization.getCancelButtonCustomization().customImage = R.drawable.single_chevron_left_black;
        customization.getCancelButtonCustomization().setLocation(FaceTecCancelButtonCustomization.ButtonLocation.CUSTOM);
        customization.getCancelButtonCustomization().setCustomLocation(new Rect(20, 30, 25, 25));
        return customization;

    }

    /**
     * 加载Banner广告视图
     *
     * @param adType    int 表示广告类型
     * @param adId      String 表示广告ID
     * @param alId      String 表示广告位置
     * @param adSize    ads.BannerSize 表示广告尺寸
     */
    public static void loadBanner(final int adType, String adId, String alId, final AdSize2 adSize) {
        int defaultAdType = AdapterRegistry3.TYPE_NONE;
        // The registry is the shared singleton from InstanceHolder, so adapters registered
        // elsewhere are visible here. A null adapter for the type ends the call with nothing
        // logged or loaded.
        final AdapterRegistry3 registry = AdapterRegistry3.InstanceHolder.INSTANCE;
        BaseAdAdapter adAdapter = registry.getAdapter(adType);
        if (adAdapter == null) {
            return;
        }

        // adType selects the network, and each case casts the adapter without checking. A type
        // code registered with a different adapter class throws ClassCastException.
        switch (adType) {
            // OpenMediation 广告平台
            case 3:
                InterstitialAdapter omInterstitialAdapter = (InterstitialAdapter) adAdapter;
                // The log line goes out before the readiness check, so it appears even when no
                // banner is created.
                SdkHelper.logInfo2(InterstitialAdapter.tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + adId);
                // A banner is created only when the adapter reports adId as ready; otherwise the
                // call does nothing more.
                if (omInterstitialAdapter.isReady(adId)) {
                    BannerAd bannerAd;
                    // Lookup, destroy, creation and put all run under cacheLock. Two concurrent
                    // calls for the same id therefore cannot both destroy the old banner or leave
                    // two live banners for one id. loadAd runs after the lock is released, so the
                    // load request does not hold it.
                    synchronized (omInterstitialAdapter.cacheLock) {
                        BannerAd oldAd = (BannerAd) omInterstitialAdapter.cache.get(adId);
                        // An earlier banner for the same id is destroyed before it is replaced, so
                        // the cache keeps at most one banner per id.
                        if (oldAd != null) {
                            oldAd.destroy();
                        }
                        bannerAd = new BannerAd(adId, omInterstitialAdapter.manager);
                        AdSize omAdSize;
                        // AdSize2 maps to the OpenMediation size: 320x50 becomes BANNER, 728x90
                        // becomes LEADERBOARD and 300x250 becomes MEDIUM_RECTANGLE. Any other
                        // value, and null, fall back to SMART. For example, LEADERBOARD_728X90
                        // yields AdSize.LEADERBOARD, while a null adSize yields SMART.
                        if (adSize != null) {
                            if (AdSize2.BANNER_320X50.equals(adSize)) {
                                omAdSize = AdSize.BANNER;
                            } else if (AdSize2.LEADERBOARD_728X90.equals(adSize)) {
                                omAdSize = AdSize.LEADERBOARD;
                            } else if (AdSize2.MEDIUM_RECTANGLE_300X250.equals(adSize)) {
                                omAdSize = AdSize.MEDIUM_RECTANGLE;
                            } else {
                                omAdSize = AdSize.SMART;
                            }
                        } else {
                            omAdSize = AdSize.SMART;
                        }
                        bannerAd.setAdSize(omAdSize);
                        // The banner is cached before loadAd, so a later call for the same id
                        // finds and destroys it even if this load has not finished.
                        omInterstitialAdapter.cache.put(adId, bannerAd);
                    }
                    bannerAd.loadAd();
                }
                break;
            // Applovin Max 广告平台
            case 10:
                // For MAX the banner listener is found by adId, and alId serves only as the
                // placement.
                MaxBannerAdapter maxBannerAdapter = (MaxBannerAdapter) adAdapter;
                SdkHelper.logInfo2(MaxBannerAdapter.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + alId);
                BannerAdListener2 adListener = maxBannerAdapter.getAdView(adId);
                if (adListener != null) {
                    // With no banner view yet, the listener's own loadBanner is used. Otherwise
                    // the existing view is reused: the stored placement is updated, the view's
                    // placement is set only for a non-empty alId, and the view reloads.
                    if (adListener.bannerView == null) {
                        adListener.loadBanner();
                    } else {
                        adListener.updatePlacement(alId);
                        if (!TextUtils.isEmpty(alId)) {
                            adListener.bannerView.setPlacement(alId);
                        }
                        adListener.bannerView.loadAd();
                    }
                }
                break;
            // Unknown type codes do nothing, even when an adapter is registered for them.
            default:
                break;
        }
    }

}
