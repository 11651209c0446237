/*
 * Inflates a native ad layout from an AdSlot's resource ids and wraps it in an OpenMediation
 * NativeAdView. The AdInfo supplies the title, description and call-to-action text, and each child
 * view that is found is registered with the wrapper.
 */
package app.ads4;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.openmediation.sdk.nativead.AdIconView;
import com.openmediation.sdk.nativead.AdInfo;
import com.openmediation.sdk.nativead.MediaView;
import com.openmediation.sdk.nativead.NativeAdView;

import nativeads.AdSlot;

public final class NativeAdViewFactory {

    @NonNull
    public static NativeAdView createNativeAdView(
            @NonNull Application application,
            @NonNull AdSlot data,
            AdInfo info
            ) {
        View view = LayoutInflater.from(application).inflate(data.layoutId, null);

        NativeAdView nativeAdView = new NativeAdView(application);
        nativeAdView.addView(view);

        // Each id lookup may return null, and that element is then left unregistered; info must be
        // non-null whenever the title, body or call-to-action view exists, since its getters are
        // called then.
        TextView adTitle = view.findViewById(data.titleViewId);
        if (adTitle != null) {
            adTitle.setText(info.getTitle());
            nativeAdView.setTitleView(adTitle);
        }
        TextView adDesc = view.findViewById(data.bodyViewId);
        if (adDesc != null) {
            adDesc.setText(info.getDesc());
            nativeAdView.setDescView(adDesc);
        }
        Button ctaButton = view.findViewById(data.callToActionViewId);
        if (ctaButton != null) {
            ctaButton.setText(info.getCallToActionText());
            nativeAdView.setCallToActionView(ctaButton);
        }

        // Media and icon views are registered but not filled here.
        MediaView mediaView = view.findViewById(data.mediaViewId);
        if (mediaView != null) {
            nativeAdView.setMediaView(mediaView);
        }
        AdIconView icon = view.findViewById(data.iconViewId);
        if (icon != null) {
            nativeAdView.setAdIconView(icon);
        }
        return nativeAdView;
    }

}
