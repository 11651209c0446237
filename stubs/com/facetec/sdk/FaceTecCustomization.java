// Stand-in for the FaceTec face-scan SDK's look settings (com.facetec.sdk), which no registry serves. It only holds the
// values the app sets; there is no face scan behind it.
package com.facetec.sdk;

/** The look of the face-scan screens, one group of settings per part of the screen. */
public class FaceTecCustomization {
    /**
     * All fields of these settings groups start at Java's defaults (0 or false) in this stub,
     * while the FaceTec SDK starts them from its own default look.
     */
    private final FaceTecCancelButtonCustomization cancelButtonCustomization = new FaceTecCancelButtonCustomization();

    public FaceTecCancelButtonCustomization getCancelButtonCustomization() {
        return cancelButtonCustomization;
    }

    private final FaceTecFeedbackCustomization feedbackCustomization = new FaceTecFeedbackCustomization();

    public FaceTecFeedbackCustomization getFeedbackCustomization() {
        return feedbackCustomization;
    }

    public static class FaceTecFeedbackCustomization {
        public int backgroundColors;
        public int cornerRadius;
        public int elevation;
        public int textColor;
    }

    private final FaceTecFrameCustomization frameCustomization = new FaceTecFrameCustomization();

    public FaceTecFrameCustomization getFrameCustomization() {
        return frameCustomization;
    }

    public static class FaceTecFrameCustomization {
        public int backgroundColor;
        public int borderColor;
        public int borderWidth;
        public int cornerRadius;
        public int elevation;
    }

    private final FaceTecGuidanceCustomization guidanceCustomization = new FaceTecGuidanceCustomization();

    public FaceTecGuidanceCustomization getGuidanceCustomization() {
        return guidanceCustomization;
    }

    public static class FaceTecGuidanceCustomization {
        public int backgroundColors;
        public int buttonBackgroundDisabledColor;
        public int buttonBackgroundHighlightColor;
        public int buttonBackgroundNormalColor;
        public int buttonBorderColor;
        public int buttonBorderWidth;
        public int buttonCornerRadius;
        public int buttonTextDisabledColor;
        public int buttonTextHighlightColor;
        public int buttonTextNormalColor;
        public boolean enableRetryScreenSlideshowShuffle;
        public int foregroundColor;
        public int readyScreenOvalFillColor;
        public int readyScreenTextBackgroundColor;
        public int readyScreenTextBackgroundCornerRadius;
        public int retryScreenImageBorderColor;
        public int retryScreenImageBorderWidth;
        public int retryScreenImageCornerRadius;
        public int retryScreenOvalStrokeColor;
        public int retryScreenSlideshowInterval;
    }

    private final FaceTecIdScanCustomization idScanCustomization = new FaceTecIdScanCustomization();

    public FaceTecIdScanCustomization getIdScanCustomization() {
        return idScanCustomization;
    }

    public static class FaceTecIdScanCustomization {
        public int buttonBackgroundDisabledColor;
        public int buttonBackgroundHighlightColor;
        public int buttonBackgroundNormalColor;
        public int buttonBorderColor;
        public int buttonBorderWidth;
        public int buttonCornerRadius;
        public int buttonTextDisabledColor;
        public int buttonTextHighlightColor;
        public int buttonTextNormalColor;
        public int captureFrameCornerRadius;
        public int captureFrameStrokeColor;
        public int captureFrameStrokeWidth;
        public int captureScreenBackgroundColor;
        public int captureScreenFocusMessageTextColor;
        public int captureScreenForegroundColor;
        public int captureScreenTextBackgroundBorderColor;
        public int captureScreenTextBackgroundBorderWidth;
        public int captureScreenTextBackgroundColor;
        public int captureScreenTextBackgroundCornerRadius;
        public int reviewScreenBackgroundColors;
        public int reviewScreenForegroundColor;
        public int reviewScreenTextBackgroundBorderColor;
        public int reviewScreenTextBackgroundBorderWidth;
        public int reviewScreenTextBackgroundColor;
        public int reviewScreenTextBackgroundCornerRadius;
        public int selectionScreenBackgroundColors;
        public int selectionScreenBrandingImage;
        public int selectionScreenForegroundColor;
        public boolean showSelectionScreenBrandingImage;
    }

    private final FaceTecOvalCustomization ovalCustomization = new FaceTecOvalCustomization();

    public FaceTecOvalCustomization getOvalCustomization() {
        return ovalCustomization;
    }

    public static class FaceTecOvalCustomization {
        public int progressColor1;
        public int progressColor2;
        public int strokeColor;
    }

    private final FaceTecOverlayCustomization overlayCustomization = new FaceTecOverlayCustomization();

    public FaceTecOverlayCustomization getOverlayCustomization() {
        return overlayCustomization;
    }

    public static class FaceTecOverlayCustomization {
        public int backgroundColor;
        public int brandingImage;
        public boolean showBrandingImage;
    }

    private final FaceTecResultScreenCustomization resultScreenCustomization = new FaceTecResultScreenCustomization();

    public FaceTecResultScreenCustomization getResultScreenCustomization() {
        return resultScreenCustomization;
    }

    public static class FaceTecResultScreenCustomization {
        public int activityIndicatorColor;
        public int backgroundColors;
        public int customActivityIndicatorRotationInterval;
        public int foregroundColor;
        public int resultAnimationBackgroundColor;
        public int resultAnimationForegroundColor;
        public int resultAnimationSuccessBackgroundImage;
        public boolean showUploadProgressBar;
        public int uploadProgressFillColor;
        public int uploadProgressTrackColor;
    }

    private final FaceTecSessionTimerCustomization sessionTimerCustomization = new FaceTecSessionTimerCustomization();

    public FaceTecSessionTimerCustomization getSessionTimerCustomization() {
        return sessionTimerCustomization;
    }

    public static class FaceTecSessionTimerCustomization {
        public int idScanNoInteractionTimeout;
        public int livenessCheckNoInteractionTimeout;
    }
}
