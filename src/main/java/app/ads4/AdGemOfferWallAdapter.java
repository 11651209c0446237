/*
 * Connects the AdGem offer wall SDK to the shared adapter base. initialize runs a fixed chain of
 * checks, each reporting code 11, and only the first call that passes them all registers a
 * listener with AdGem, because the static initialized flag is shared by every instance. The ready
 * checks ask AdgemOfferWall first, then the AdGem SDK itself, and report the outcome as an event.
 * onLoadFailed passes selected failure causes to the attached listener as error 11.
 */
package app.ads4;

import android.content.Context;

import com.adgem.android.AdGem;
import com.adgem.android.OfferWallCallback;

import ads.AdRequest2;
import app.crypto.AppUtils;
import app.dispatch.AdEventSink;
import app.ui.SdkHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdGemOfferWallAdapter extends BaseAdAdapter {
	public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

	/**
	 * Process-wide flag claimed by the first initialize that reaches registration; nothing in this
	 * class resets it.
	 */
	public static final AtomicBoolean initialized = new AtomicBoolean(false);
	public static String placement = "";

	public WeakReference<AdGemOfferWallListener> callbackRef2;
	/**
	 * Passes a null event callback to the base and keeps the config's listener only through a weak
	 * reference.
	 */
	public AdGemOfferWallAdapter(AdRequest2 config) {
		super(config, null);
		if (config.listener != null) {
			this.callbackRef = new WeakReference<>(config.listener);
		}
	}

	@Override
	public final void initialize(Context context) {
		// Runs before any check, so the offer wall is marked loaded even when initialization then
		// fails.
		if (this.listener != null) {
			AdgemOfferWall.offerWallLoaded.set(true);
		}
		// Check order matters: missing SDK is an error, an already ready wall succeeds without
		// registering, then a null context and a repeated call are errors.
		if (!AdgemOfferWall.isSdkPresent()) {
			notifyError(11, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
			return;
		}
		if (AdgemOfferWall.isOfferWallReady()) {
			notifyInitSuccess(11);
			return;
		}
		if (context == null) {
			notifyError(11, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
			return;
		}
		// getAndSet claims the flag atomically, so of two concurrent callers only one registers
		// and the other gets an error.
		if (initialized.getAndSet(true)) {
			notifyError(11, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
			return;
		}

		AdGemOfferWallListener callback = new AdGemOfferWallListener();
		this.callbackRef2 = new WeakReference<>(callback);
		AdGem adGem = AdGem.get();
		if (this.callbackRef2.get() != null) {
			adGem.registerOfferWallCallback(this.callbackRef2.get());
		}
	}

	@Override
	public final boolean isReady(String param) {
		// Returns true only when both readiness checks pass and a listener is set; a false first
		// check is reported and ends the call before the SDK is asked.
		boolean ready = AdgemOfferWall.isOfferWallReady();
		if (!ready) {
			s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), param, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
			return false;
		}
		boolean isReadyNow = AdGem.get().isOfferWallReady();
		String statusMessage = isReadyNow
				? AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
				: AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
		s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), param, statusMessage, null);
		return listener != null && isReadyNow;
	}

	@Override
	public final boolean isReadyWith(String param, String extra) {
		boolean ready = AdgemOfferWall.isOfferWallReady();
		if (!ready) {
			s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), param, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
			return false;
		}
		boolean isReadyNow = AdGem.get().isOfferWallReady();

		String message = isReadyNow
				? AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
				: AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

		s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), param, message, null);
		return listener != null && isReadyNow;
	}

	@Override
	public final void onLoadFailed(String cause) {
		if (cause == null) {
			SdkHelper.logDetail(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
			return;
		}

		// A null cause is only logged; only causes containing a specific text reach the listener,
		// which is cast to AdEventSink and given the configured placement.
		if (cause.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) && this.listener != null){
			((AdEventSink) this.listener).onError(11, config.placement);
		}
	}

	/**
	 * Registered with AdGem in initialize; it declares no members of its own.
	 */
	public static final class AdGemOfferWallListener implements OfferWallCallback {
	}
}
