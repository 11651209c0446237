/*
 * Keeps one RewardedAdWrapper per placement name and relays SDK initialization results to the
 * native-ad listeners attached to each wrapper's bridge. addListener creates a wrapper on demand
 * and adds a listener at most once, while removeListener and the ready checks only look wrappers
 * up. initialize starts AppLovinInitializer and, on success or failure, walks every wrapper.
 * Lookup and creation both hold the lock monitor, so a placement's check and put cannot interleave
 * with another caller's.
 */
package app.ads4;

import android.content.Context;
import android.text.TextUtils;

import ads.AdRequest2;
import ads.InitListener;
import ads.NativeAdListener2;
import json.JsonBuilder;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiPlacementAdapter extends BaseAdAdapter {

	public final String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
	/**
	 * Raw map from placement name to wrapper; the casts on read hold because getOrCreatePlacement
	 * is the only code here that puts entries.
	 */
	public ConcurrentHashMap placements;


	public final Object lock = new Object();

	public MultiPlacementAdapter(AdRequest2 config, AdEventCallback listener) {
		super(config, listener);
		this.placements = new ConcurrentHashMap();
	}

	@Override
	public final void addListener(String placement, InitListener listener) {

		// Listeners of any other type, or any call without the SDK, are ignored without logging.
		if (AppLovinInitializer.isSdkPresent() && (listener instanceof ads.NativeAdListener2)) {
			RewardedAdWrapper rewardedPlacement = getOrCreatePlacement(placement);
			// Null only when the placement is empty and no wrapper exists yet.
			if (rewardedPlacement == null) {
				StringBuilder builder = new StringBuilder();
				android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder, placement);
				AppLogger.debugWithPrefix(logTag, builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString(), false);
				return;
			}

			NativeAdListener2 nativeListener = (NativeAdListener2) listener;
			if (nativeListener != null) {
				RewardedAdBridge mediationListener = rewardedPlacement.listener;
				// The contains check keeps one listener from being added twice, so it receives
				// each init result once.
				if (!mediationListener.listeners.contains2(nativeListener)) {
					mediationListener.listeners.add2(nativeListener);
				}
			}
			StringBuilder builder = new StringBuilder();
			android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder, placement);
			// Logs the listener count, or 0 when the wrapper has no bridge.
			AppLogger.debugWithPrefix(logTag, builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(rewardedPlacement.listener == null ? 0 : rewardedPlacement.listener.listeners.size2()).toString(), false);
		}
	}

	@Override
	public final boolean isReady(String placement) {
		// An uninitialized SDK or an unknown placement is reported and answers false; otherwise
		// the wrapper's own readiness is reported and returned.
		if (!AppLovinInitializer.isInitialized()) {
			s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), placement, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
			return false;
		}

		RewardedAdWrapper rewardedPlacement = getPlacement(placement);
		if (rewardedPlacement == null) {
			s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), placement, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
			return false;
		}

		boolean isReady = rewardedPlacement.isReady();
		String statusMessage = isReady
				? AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
				: AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
		s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), placement, statusMessage, null);

		return isReady;
	}

	@Override
	public final boolean isReadyWith(String adInstanceId, String placement) {
		if (!AppLovinInitializer.isInitialized()) {
			s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), android.support.v4.media.session.b_2.k(new byte[]{-6}, new byte[]{-91, 11}, JsonBuilder.builderOf(adInstanceId), placement), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
			return false;
		}

		RewardedAdWrapper rewardedPlacement = getPlacement(adInstanceId);
		if (rewardedPlacement == null) {
			s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), android.support.v4.media.session.b_2.k(new byte[]{12}, new byte[]{}, JsonBuilder.builderOf(adInstanceId), placement), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
			return false;
		}

		boolean isReady = rewardedPlacement.isReady();
		String statusMessage = isReady
				? AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
				: AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

		s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), JsonBuilder.builderOf(adInstanceId).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(placement).toString(), statusMessage, null);
		return isReady;
	}

	@Override
	public final void removeListener(String placement, InitListener listener) {
		// Mirrors addListener's guard but never creates a wrapper, so removing from an unknown
		// placement only logs.
		if (!AppLovinInitializer.isSdkPresent() || !(listener instanceof ads.NativeAdListener2)) {
			return;
		}

		RewardedAdWrapper rewardedPlacement = getPlacement(placement);
		if (rewardedPlacement == null) {
			StringBuilder builder = new StringBuilder();
			android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder, placement);
			AppLogger.debugWithPrefix(logTag, builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString(), false);
			return;
		}

		NativeAdListener2 nativeListener = (NativeAdListener2) listener;
		if (nativeListener != null) {
			RewardedAdBridge mediationListener = rewardedPlacement.listener;
			if (mediationListener != null) {
				mediationListener.listeners.remove2(nativeListener);
			}
		}
	}

	/**
	 * With {"a": w}, an empty name returns w, the first value iteration yields; an empty name with
	 * an empty map logs and returns null; "b" creates and stores a new wrapper, and a second "b"
	 * returns that same instance.
	 */
	public final RewardedAdWrapper getOrCreatePlacement(String placement) {
		synchronized (this.lock) {
			if (EmptyUtils.isEmptyCharSequence(placement) && !EmptyUtils.isEmptyMap(this.placements)) {
				return (RewardedAdWrapper) this.placements.values().iterator().next();
			} else if (TextUtils.isEmpty(placement)) {
				AppLogger.errorWithPrefix(logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
				return null;
			} else {
				if (!this.placements.containsKey(placement)) {
					this.placements.put(placement, new RewardedAdWrapper(placement));
				}
				return (RewardedAdWrapper) this.placements.get(placement);
			}
		}
	}

	/**
	 * Never creates: an empty map gives null even for a named placement, an empty name gives the
	 * first value iterated, and an unknown name gives null.
	 */
	public final RewardedAdWrapper getPlacement(String placement) {
		synchronized (this.lock) {
			if (EmptyUtils.isEmptyMap(this.placements)) {
				return null;
			} else if (TextUtils.isEmpty(placement)) {
				return (RewardedAdWrapper) this.placements.values().iterator().next();
			} else {
				return (RewardedAdWrapper) this.placements.get(placement);
			}
		}
	}

	@Override
	public final void initialize(Context context) {
		// The context is not used; the callback walks the wrappers registered when it fires, skips
		// those without a bridge and calls each listener in the list returned by copy().
		AppLovinInitializer.initialize(this.config, new InitCallback2() {
			@Override
			public void onSuccess() {
				for (Map.Entry<String, RewardedAdWrapper> stringRewardedPlacementEntry : ((Set<Map.Entry<String, RewardedAdWrapper>>) placements.entrySet())) {
					RewardedAdBridge mediationListener = stringRewardedPlacementEntry.getValue().listener;
					if (mediationListener == null) {
						continue;
					}

					ArrayList<ads.NativeAdListener2> listenerList = mediationListener.listeners.copy();
					if (!app.util.EmptyUtils.isEmptyCollection(listenerList)) {
						for (ads.NativeAdListener2 listener : listenerList) {
							listener.onInitSuccess();
						}
					}
				}
			}

			@Override
			public void onFailure(String cause) {
				// Same traversal as onSuccess, passing the SDK's failure cause to every listener.
				for (Map.Entry<String, RewardedAdWrapper> stringRewardedPlacementEntry : ((Set<Map.Entry<String, RewardedAdWrapper>>) placements.entrySet())) {
					RewardedAdBridge mediationListener = stringRewardedPlacementEntry.getValue().listener;
					if (mediationListener == null) {
						continue;
					}

					ArrayList<ads.NativeAdListener2> listenerList = mediationListener.listeners.copy();
					if (!app.util.EmptyUtils.isEmptyCollection(listenerList)) {
						for (ads.NativeAdListener2 listener : listenerList) {
							listener.onError(cause);
						}
					}
				}
			}
		});
	}
}
