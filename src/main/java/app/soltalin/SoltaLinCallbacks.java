/*
 * Connects the reward dialog's TaskRewardCallback to the float view that owns it. show runs the
 * owner's onShow hook. dismiss runs the onHide hook and then records an element_click event for
 * the challenge element on the home page, with remarks "close". submit records the same event with
 * remarks "click". Both hooks are optional and are skipped when null.
 */
package app.soltalin;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonBuilder;
import app.dialog.TaskRewardCallback;
import app.tracking2.AnalyticsTracker;
import kotlin.jvm.functions.Function0;

public final class SoltaLinCallbacks implements TaskRewardCallback {
    public final RewardBalanceFloatView owner;

    @Override
    public final void dismiss() {
        try {
            Function0 onHide = owner.onHide;
            if (onHide != null) {
                onHide.invoke();
            }
            LinkedHashMap sp = AnalyticsTracker.superProperties;
            JSONObject o = JsonBuilder.jsonOf(
                    "element_name", "challenge",
                    "page_title", "home"
            );
            o.put("remarks", "close");
            // The event is tracked after the hook runs, so an exception from onHide skips the
            // tracking.
            AnalyticsTracker.queue.track("element_click", o);
        } catch (Throwable throwable) {
            // Rethrows anything thrown by the hook or by JSONObject.put unchanged, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void submit() throws JSONException {
        LinkedHashMap sp = AnalyticsTracker.superProperties;
        JSONObject o = JsonBuilder.jsonOf(
                "element_name", "challenge",
                "page_title", "home"
        );
        o.put("remarks", "click");
        AnalyticsTracker.queue.track("element_click", o);
    }

    @Override
    public final void show() {
        Function0 onShow = owner.onShow;
        if (onShow != null) {
            onShow.invoke();
        }
    }

    public SoltaLinCallbacks(RewardBalanceFloatView owner) {
        this.owner = owner;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original throwable is thrown as it
        // is; the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
