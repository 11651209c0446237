/*
 * An OpenMediation interstitial listener whose only state is a SyncList built with the argument 5.
 */
package app.ads4;

import com.openmediation.sdk.interstitial.InterstitialAdListener;

import app.dispatch.SyncList;

public final class InterstitialListener2 implements InterstitialAdListener {
    public SyncList listener = new SyncList(5);
}
