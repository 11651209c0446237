package nativeads;

import android.view.View;

import app.image.ImageSource;

/**
 * The parts of a loaded native ad that the app shows: texts, icon and the SDK's views.
 */
public final class NativeAdContent {
    public String title;
    public String body;
    public ImageSource icon;
    public View adView;
    public View iconView;
    public View optionsView;
    public View mediaView;
}
