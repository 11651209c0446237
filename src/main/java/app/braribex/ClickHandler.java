/*
 * Click listener whose behavior depends on kind. Only kind 0 is handled: target is a Function1
 * taking a Boolean, and argument is the CheckInBadgeView that was clicked. That case notifies the
 * callback, records an element_click analytics event, then clears and hides the badge.
 */
package app.braribex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.constraintlayout.core.a_2;

import app.tracking2.AnalyticsTracker;

import app.checkin.CheckInBadgeView;

import app.ui.view.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final Object argument;
    public final Object target;
    public final int kind;

    public ClickHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        Object obj2 = this.argument;
        // Any kind other than 0 falls to the default branch and does nothing.
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) obj;
                CheckInBadgeView checkInView = (CheckInBadgeView) obj2;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(checkInView, "$this_apply");
                // Passes the selection state as it was before the click. This call must run before
                // selected is reset below, or the callback would always receive false.
                onClick.invoke(Boolean.valueOf(checkInView.selected));
                LinkedHashMap linkedHashMap = AnalyticsTracker.superProperties;
                JSONObject jSONObject = a_2.j("element_name", "signin", "page_title", "home");
                try {
                    String str = "signin";
                    // A selected badge reports remarks "signin" and an unselected one reports
                    // "signed".
                    if (!checkInView.selected) {
                        str = "signed";
                    }
                    jSONObject.putOpt("remarks", str);
                } catch (JSONException e) {
                    throw rethrow(e);
                }
                AnalyticsTracker.queue.track("element_click", jSONObject);
                // Resets selected so later reads see false, then hides both the dot and the badge
                // itself.
                checkInView.selected = false;
                ViewExtKt.setVisibilityState((View) checkInView.dotView.getValue(), false, false);
                ViewExtKt.setVisibilityState(checkInView, false, false);
                return;
            default:
                return;
        }
    }

    // Passes a checked exception on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
