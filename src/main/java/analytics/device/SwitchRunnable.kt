/*
 * Runs one action on target, chosen by kind: loading an interstitial ad, refreshing a toolbar
 * menu, reloading a web view, logging a load click and reporting an event, or showing the soft
 * keyboard. Any other kind does nothing.
 */
package analytics.device

import app.braribex.bridge.PageEvent

import androidx.appcompat.widget.Toolbar

import app.ads4.InterstitialListener
import app.ads4.MaxInterstitialWrapper
import app.ads8.WebViewController

import com.albevo.music.foundation.tools.Keyboards
import com.albevo.music.modules.login.reset.ResetEmailActivity

import app.crypto.AppUtils

// Runnable whose action on [target] is selected by [kind].
class SwitchRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                target as InterstitialListener;
                (target.callback as MaxInterstitialWrapper).interstitialAd?.let {
                    // A Throwable from loadAd is printed rather than thrown out of run; a null ad
                    // skips the load.
                    try {
                        it.loadAd();
                    } catch (e: Throwable) {
                        e.printStackTrace();
                    }
                };
            };
            3 -> (target as Toolbar).invalidateMenu();
            4 -> (target as WebViewController).webView.reload();
            23 -> {
                AppUtils.logClickOptional("YowinLoad", 2, null, target as String);
                PageEvent.LoadEarnStartEvent.INSTANCE.report(null);
            };
            24 -> {
                target as ResetEmailActivity;
                Keyboards.showSoftInput(target.inputView);
            };
        }
    }
}
