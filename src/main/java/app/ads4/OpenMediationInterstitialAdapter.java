/*
 * Relays OpenMediation interstitial initialization results to interstitial listeners. addListener
 * creates a single InterstitialListener2 on first use, registers it with InterstitialAd and then
 * collects listeners inside it. initialize starts OmInitializer and hands success or failure to
 * the collected listeners. Both ready checks ignore their arguments and ask whether the
 * initializer finished and the SDK reports an ad ready.
 */
package app.ads4;

import android.content.Context;

import com.openmediation.sdk.interstitial.InterstitialAd;

import ads.AdRequest2;
import ads.InitListener;
import ads.InterstitialListener;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.SdkHelper;

import java.util.ArrayList;

public final class OpenMediationInterstitialAdapter extends BaseAdAdapter {

	public static final String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
	/**
	 * Null until the first accepted addListener, so removeListener and the init callbacks do
	 * nothing before then.
	 */
	public InterstitialListener2 listener2;
	/**
	 * Guards creation of listener2 and changes to its listener list.
	 */
	public Object lock = new Object();

	public OpenMediationInterstitialAdapter(AdRequest2 config) {
		super(config, null);
	}

	@Override
	public final void addListener(String adUnitId, InitListener listener) {
		synchronized (lock) {
			// Rejects wrong types and a missing SDK before the bridge exists, so the SDK is not
			// given a listener for nothing.
			if (!OmInitializer.isSdkPresent() || !(listener instanceof ads.InterstitialListener)) {
				return;
			}
			// Checked under lock, so InterstitialAd.addAdListener runs once per adapter instance.
			if (listener2 == null) {
				listener2 = new InterstitialListener2();
				InterstitialAd.addAdListener(listener2);
			}
			InterstitialListener interstitialListener = (InterstitialListener) listener;
			if (interstitialListener != null && !listener2.listener.contains2(interstitialListener)) {
				listener2.listener.add2(interstitialListener);
			}
			SdkHelper.logInfo2(logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + listener2.listener.size2());
		}
	}

	@Override
	public final void removeListener(String adUnitId, InitListener listener) {
		synchronized (lock) {
			// Does not check SDK presence, and the bridge stays registered with the SDK even when
			// its list empties.
			if (listener2 == null || !(listener instanceof ads.InterstitialListener)) return;

			InterstitialListener interstitialListener = (InterstitialListener) listener;
			if (interstitialListener != null) {
				listener2.listener.remove2(interstitialListener);
			}
			AppLogger.debugWithPrefix(logTag,AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + listener2.listener.size2(), false);
		}
	}

	@Override
	public final void initialize(Context context) {
		// The callbacks read listener2 without taking lock and iterate the list returned by
		// copy().
		OmInitializer.initialize(this.config, new InitCallback2() {
			@Override
			public void onSuccess() {
				if (listener2 != null) {
					ArrayList<ads.InterstitialListener> listenerList = listener2.listener.copy();
					if (!app.util.EmptyUtils.isEmptyCollection(listenerList)) {
						for (ads.InterstitialListener listener : listenerList) {
							listener.onInitSuccess();
						}
					}
				}
			}

			@Override
			public void onFailure(String cause) {
				if (listener2 != null) {
					ArrayList<ads.InterstitialListener> listenerList = listener2.listener.copy();
					if (!app.util.EmptyUtils.isEmptyCollection(listenerList)) {
						for (ads.InterstitialListener listener : listenerList) {
							listener.onError(cause);
						}
					}
				}
			}
		});
	}

	@Override
	public final boolean isReady(String adInstanceId) {
        // One SDK-wide readiness answers for every adInstanceId.
        return OmInitializer.isInitialized() && InterstitialAd.isReady();
	}

	@Override
	public final boolean isReadyWith(String adInstanceId, String placement) {
        return OmInitializer.isInitialized() && InterstitialAd.isReady();
	}
}
