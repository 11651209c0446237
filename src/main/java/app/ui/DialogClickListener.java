/*
 * Handles a click on a dialog button in three steps: it reports the click through LrReporter, then
 * possibly finishes the current activity, and finally dismisses the dialog. The report payload
 * comes from JsonPayload.buildPayload over a TitledParams built from the host, action name and
 * page name. The activity step runs only when a named plugin is present, and it follows the ad
 * rule registered for targetType. Each handled type (2, 4, 5, 7, 11) acts only if AdRegistry holds
 * an entry under that same key. Any other value goes straight to the dismissal.
 */
package app.ui;

import static app.crypto.AppUtils.xorDecrypt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;

import app.ad.ActivityTracker;
import app.ads4.AdRegistry;
import app.ad.AnyActivityRule;
import app.ad.FixedActivityRule;
import app.ad.IntentActivityRule;
import app.ad.IntentProvider;
import app.ad.NamedActivityRule;
import app.ad.TopActivityRule;
import app.ads3.ConfigHost;
import app.log.JsonPayload;
import app.plugin.PluginManager;
import app.config2.LrReporter;
import app.context.AppState;

public final class DialogClickListener implements View.OnClickListener {

    public final ViewRefs host;
    public final String actionName;
    public final String pageName;
    /**
     * Selects both the AdRegistry key and the matching rule that onClick applies; only 2, 4, 5, 7
     * and 11 have an effect.
     */
    public final int targetType;
    public final Dialog dialog;

    public DialogClickListener(ViewRefs host, String actionName, String pageName, int value, AlertDialog dialog) {
        this.host = host;
        this.actionName = actionName;
        this.pageName = pageName;
        this.targetType = value;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        JSONObject jsonData = JsonPayload.buildPayload(
                null,
                xorDecrypt(new byte[]{}, new byte[]{}),
                new TitledParams(this.host, this.actionName, this.pageName)
        );
        // buildPayload may return null; then nothing is sent, but the plugin check and the
        // dismissal still run.
        if (jsonData != null) {
            LrReporter.send(null, jsonData);
        }

        // When this plugin is absent, no activity is finished; the result of the getConfig call is
        // not kept.
        if (PluginManager.getInstance().hasPlugin(xorDecrypt(new byte[]{}, new byte[]{}))) {
            ((ConfigHost) PluginManager.getInstance().getPlugin(
                    xorDecrypt(new byte[]{}, new byte[]{})
            )).getConfig();
            AdRegistry registry = AdRegistry.getInstance();
            // Types 2 and 5 finish whatever activity is current with no name check; types 7, 11
            // and 4 first compare the activity's local class name with a target name.
            if (this.targetType == 2) {
                if (registry.entries.get(2) != null) {
                    Activity currentActivity = AppState.getCurrentActivity();
                    if (currentActivity == null) {
                        LogUtil.log(TopActivityRule.TAG, xorDecrypt(new byte[]{}, new byte[]{}));
                    } else {
                        ActivityTracker.getInstance();
                        currentActivity.finish();
                    }
                }
            } else if (this.targetType == 7) {
                if (registry.entries.get(7) != null) {
                    // Type 7 takes its target name from the component of the provided intent; a
                    // null intent or a missing current activity only logs.
                    Intent intent = IntentProvider.getIntent();
                    if (intent == null) {
                        LogUtil.log(IntentActivityRule.TAG, xorDecrypt(new byte[]{}, new byte[]{}));
                    } else {
                        Activity currentActivity = AppState.getCurrentActivity();
                        if (currentActivity == null) {
                            LogUtil.log(IntentActivityRule.TAG, xorDecrypt(new byte[]{}, new byte[]{}));
                        } else if (intent.getComponent().getClassName().equals(currentActivity.getLocalClassName())) {
                            ActivityTracker.getInstance();
                            currentActivity.finish();
                        }
                    }
                }
            } else if (this.targetType == 11) {
                if (registry.entries.get(11) != null) {
                    Activity currentActivity = AppState.getCurrentActivity();
                    if (currentActivity == null) {
                        LogUtil.log(FixedActivityRule.TAG, xorDecrypt(new byte[]{}, new byte[]{}));
                    } else if (xorDecrypt(new byte[]{}, new byte[]{}).equals(currentActivity.getLocalClassName())) {
                        ActivityTracker.getInstance();
                        currentActivity.finish();
                    }
                }
            } else if (this.targetType == 4) {
                // Type 4 reads its target name from the registered NamedActivityRule, so the entry
                // under key 4 must be of that type or the cast throws.
                NamedActivityRule rule = (NamedActivityRule) registry.entries.get(4);
                if (rule != null) {
                    // A rule with no activity name only logs, so nothing is finished.
                    if (rule.activityName == null) {
                        LogUtil.log(NamedActivityRule.TAG, xorDecrypt(new byte[]{}, new byte[]{}));
                    } else {
                        Activity currentActivity = AppState.getCurrentActivity();
                        if (currentActivity == null) {
                            LogUtil.log(NamedActivityRule.TAG, xorDecrypt(new byte[]{}, new byte[]{}));
                        } else if (rule.activityName.equals(currentActivity.getLocalClassName())) {
                            ActivityTracker.getInstance();
                            currentActivity.finish();
                        }
                    }
                }
            } else if (this.targetType == 5) {
                if (registry.entries.get(5) != null) {
                    Activity currentActivity = AppState.getCurrentActivity();
                    if (currentActivity == null) {
                        LogUtil.log(AnyActivityRule.TAG, xorDecrypt(new byte[]{}, new byte[]{}));
                    } else {
                        ActivityTracker.getInstance();
                        currentActivity.finish();
                    }
                }
            }
        }

        // Dismissal happens on every click, whether or not a plugin or rule matched; the isShowing
        // check skips a dialog that is already gone.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
