/*
 * Connects the reward dialog's callbacks to the floating reward view and to analytics. show runs
 * the view's start hook. submit records a click event. dismiss runs the view's end hook and then
 * records a close event. Both events carry the same element and page fields and differ only in the
 * remarks value, so reports can tell a click from a close.
 */
package app.reward.widget;

import app.dialog.TaskRewardCallback;
import kotlin.jvm.functions.Function0;
import json.JsonBuilder;
import kotlin.Unit;
import app.tracking2.AnalyticsTracker;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChallengeController implements TaskRewardCallback {
    /**
     * The view whose nullable onPokeStart and onPokeEnd hooks are run; if a hook is unset, that
     * step is skipped.
     */
    public final RewardFloatView screen;

    public ChallengeController(RewardFloatView screen) {
        this.screen = screen;
    }

    @Override // app.dialog.TaskRewardCallback
    public final void show() {
        Function0<Unit> onPokeStart = screen.onPokeStart;
        if (onPokeStart != null) onPokeStart.invoke();
    }

    @Override // app.dialog.TaskRewardCallback
    public final void submit() throws JSONException {
        LinkedHashMap cache = AnalyticsTracker.superProperties;
        JSONObject object = JsonBuilder.jsonOf("element_name", "challenge", "page_title", "home");
        object.put("remarks", "click");
        AnalyticsTracker.queue.track("element_click", object);
    }

    @Override // app.dialog.TaskRewardCallback
    public final void dismiss() {
        try {
            Function0<Unit> onPokeEnd = screen.onPokeEnd;
            if (onPokeEnd != null) onPokeEnd.invoke();
            LinkedHashMap cache = AnalyticsTracker.superProperties;
            JSONObject object = JsonBuilder.jsonOf("element_name", "challenge", "page_title", "home");
            object.put("remarks", "close");
            AnalyticsTracker.queue.track("element_click", object);
        } catch (Throwable thrown) {
            // Any failure from the hook, from building the JSON or from tracking is rethrown
            // unchanged, so a checked JSONException escapes even though dismiss declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as it is; the return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
