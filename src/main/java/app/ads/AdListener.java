/*
 * Callbacks an ad client implements to hear about SDK setup, ad fetching, loading, rendering,
 * clicks, rewards, closing, status changes and failures. AdManager's init hands them to its event
 * handlers.
 */
package app.ads;

import android.view.View;

import app.model.Placeholder;

import app.ads8.BannerView2;

import app.model.Slot;

public interface AdListener {
    void onInitSuccess();

    void onAdRendered(String str, String str2, View view);

    void onAdClosed();

    void onAdFetched(Placeholder placeholder);

    void onAdsLoaded(Slot slot);

    void onAdRewarded(String str, String str2);

    void onAdFailed(int i, String str);

    void onError(int i, String str);

    void onAdClicked(String str);

    void onAdStatusChanged(BannerView2 bannerView2, String str);

    void onReady(String str);

    void onAdLoaded(String str);
}
