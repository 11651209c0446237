/*
 * Runs one of several UI or callback jobs chosen by the type code, casting payload and target to
 * the types that code expects. Code 21 answers a web callback with a JSON failure state saying the
 * method is outdated. Code 26 calls onDone on each ListCallback in a list. Code 27 places a view
 * in a dialog banner's bottom container, and code 28 sets a task view's title. Any other code
 * dispatches queued EventReporter states. Exceptions from the body, checked ones included, are
 * rethrown unwrapped through sneakyThrow.
 */
package app.ads8;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import app.callback.ListCallback;
import app.display.DensityUtils;
import app.log.AppLogger;
import app.crypto.AppUtils;
import app.model.Offer;
import app.callback2.SessionStore;
import app.ads7.SyncController;
import app.ads7.TaskRegistry;
import app.context.MainThreadUtils;
import app.ui.AdCacheHolder;
import app.ui.AdDialog2;
import app.ui.BannerLayout;
import app.ui.EarnTaskView;
import app.ui.EventReporter;
import app.ui.EventReporter2;
import app.ui.StateHolder;
import app.ui.ViewRegistry;
import app.web.WebBridge;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class TaskRunner2 implements Runnable {
    public final int type;
    public final Object payload;
    public final Object target;

    /**
     * This constructor takes the payload first, while the other one takes the target first. Both
     * store the type, payload and target the same way.
     */
    public TaskRunner2(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            // If the objects do not match the type code, the cast throws ClassCastException, and
            // the outer catch rethrows it unchanged.
            switch (this.type) {
                case 21:
                    WebBridge javascriptInterface = (WebBridge) this.target;
                    String callbackId = (String) this.payload;
                    // Either check throws before any JSON is built if the bridge or the callback
                    // id is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(javascriptInterface, "");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackId, "$callback");
                    JSONObject remarks = new JSONObject();
                    remarks.put("state", "onLoadFailure");
                    remarks.put("remarks", "the method is outdated,don't use");
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    android.support.v4.media.d_2.v(remarks,
                            "JSONObject().apply {\n   \u2026\n            }.toString()", javascriptInterface, callbackId);
                    return;
                case 26:
                    List callbackList = (List) this.payload;
                    Offer offer = (Offer) this.target;
                    SyncController controller = TaskRegistry.registry;
                    // Callbacks run in list order on the current thread. An exception from one
                    // skips the rest and leaves through the outer catch.
                    for (ListCallback listCallback : (List<ListCallback>) callbackList) {
                        Arrays.asList(new Offer[]{offer});
                        listCallback.onDone();
                    }
                    return;
                case 27:
                    AdDialog2 adDialog = (AdDialog2) this.payload;
                    View view = (View) this.target;
                    BannerLayout bannerLayout = adDialog.bannerView;
                    // A null view returns before the container is cleared, so any banner already
                    // shown stays in place.
                    if (view == null) {
                        bannerLayout.getClass();
                        return;
                    }
                    // Existing children are cleared first so the container holds only this banner.
                    bannerLayout.bottomView.removeAllViews();
                    // A view can have only one parent, and addView throws IllegalStateException
                    // for a view that is still attached elsewhere, so it is detached first.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Width fills the container, and the height replaces WRAP_CONTENT with 55 dp
                    // converted to pixels.
                    layoutParams.height = DensityUtils.dpToPx(55.0f);
                    view.setLayoutParams(layoutParams);
                    bannerLayout.bottomView.addView(view);
                    return;
                case 28:
                    EarnTaskView earnTaskView = (EarnTaskView) this.target;
                    String str = (String) this.payload;
                    earnTaskView.titleView.setText(str);
                    return;
                default:
                    EventReporter eventReporter = (EventReporter) this.payload;
                    List states = (List) this.target;
                    String tag = EventReporter.logTag;
                    eventReporter.getClass();
                    try {
                        Iterator iterator = states.iterator();
                        while (iterator.hasNext()) {
                            StateHolder holder2 = (StateHolder) iterator.next();
                            JSONObject json = (JSONObject) holder2.jsonState.value;
                            // Holders whose JSON state is null are skipped. The others are
                            // dispatched with a string read from their own JSON.
                            if (json != null) {
                                EventReporter.dispatchMessage(json.optString(AppUtils.xorDecrypt(new byte[0], new byte[0])), holder2.jsonState.value);
                            }
                        }
                        // running is cleared only when the loop finishes. If a dispatch throws,
                        // the exception is logged and the flag keeps its value.
                        eventReporter.running.set(false);
                    } catch (Exception e) {
                        AppLogger.debugWithPrefix(EventReporter.logTag, AppUtils.xorDecrypt(new byte[0], new byte[0]) + e.getMessage(), false);
                    }
                    // Runs whether or not the loop above failed, so pending work is still
                    // submitted after a logged error.
                    eventReporter.submitPending();
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw only lets Java see that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Target-first constructor, used when the payload is a String.
     */
    public TaskRunner2(Object obj, String str, int i) {
        this.type = i;
        this.target = obj;
        this.payload = str;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the throwable is thrown as it is, checked or
        // not, with no wrapping.
        throw (T) thrown;
    }
}
