/*
 * A Runnable that carries one of many small jobs, chosen by kind, with target and payload cast to
 * the types that job expects. The creator must pair each kind with matching objects, or run()
 * throws ClassCastException. The jobs include impression and result callbacks, picking an offer
 * for a web view, closing a dialog by key, handling a web task request, querying billing details,
 * logging a button event, notifying an audio listener, running a block on a banner list or a
 * panel's context, and starting an activity. Any kind without its own case, such as 2, falls
 * through to the sign-in update.
 */
package app.ads4;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;



import ads.ImpressionListener;
import app.ad.SignInStatus;
import app.ads10.AdResponseListener;
import app.ads7.TaskRegistry;
import app.ads8.EventDispatcher2;
import app.ads8.JsonResponder;
import app.ads8.JsonResultListener;
import app.ads8.ListenerRegistry;
import app.integrity.AdTracker;
import app.ads8.WebEventReporter;
import app.ads8.WebViewBridge;
import app.ads8.WebViewManager;
import app.ads9.BannerList;
import app.audio.AudioEventListener;
import app.billing.BillingWrapper;
import app.callback.ItemCallback;
import app.config4.SessionInfo;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.crash.ActionWrapper2;
import app.crash.PollfishListeners;
import app.crash.PanelView;
import app.crypto.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.decoder.DecoderStats;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.media.PlatformInfo;
import app.model.Offer;
import app.model.Pricing;
import app.model2.Stage;
import app.model2.TaskKey;
import app.permission.PermissionManager;
import app.result.EmptyResult;
import reporting.ExceptionReporter;
import app.suggest.ButtonEventLogger;
import app.ui.AdClickHandler;
import app.ui.AdUrlBuilder;
import app.ui.EarnFragment;
import app.ui.ViewRegistry;
import app.util.EmptyUtils;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask2 implements Runnable {
    /**
     * Selects the job in run(). Only 0, 1, 3, 4, 5, 6, 19, 20, 21, 23, 25 and 26 have cases; every
     * other value runs the default branch, which expects an EarnFragment and a SignInStatus.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 ignores the payload and only signals the impression; ImpressionTracker queues
            // it this way for each pending listener.
            case 0:
                ((ImpressionListener) this.target).onImpression();
                return;
            case 1:
                ((ItemCallback) this.target).onResult((EmptyResult) this.payload);
                return;
            case 3:
                ((AdResponseListener) this.target).onResponse((Pricing) this.payload);
                return;
            // Looks for an offer whose target type is 15 and asks JsonResponder to fetch it, with
            // a JsonResultListener bound to this manager and that offer. An empty list, or a list
            // with no such offer, ends the job without a fetch.
            case 4: {
                WebViewManager webViewManager = (WebViewManager) this.target;
                List list = (List) this.payload;
                WebViewManager sharedManager = WebViewManager.instance;
                webViewManager.getClass();
                if (EmptyUtils.isEmptyCollection(list)) {
                    return;
                }
                Iterator it = list.iterator();
                Offer next = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Offer offer = (Offer) it.next();
                    // The loop breaks on the first match, so with two type-15 offers only the
                    // earlier one is fetched.
                    if (offer.getTarget().targetType == 15) {
                        next = offer;
                        break;
                    }
                }
                if (next == null) {
                    return;
                }
                JsonResponder jsonResponder = JsonResponder.getInstance();
                JsonResultListener resultListener = new JsonResultListener(webViewManager, next);
                jsonResponder.getClass();
                JsonResponder.fetchItem(next, resultListener);
                return;
            }
            // Here target is a key string and payload is unused. A dialog stored under the key is
            // removed from the map before being dismissed on the main thread. After that, the
            // registry's context is told to close if it is still present.
            case 5: {
                String str = (String) this.target;
                AtomicBoolean atomicBoolean = EventDispatcher2.enabled;
                ViewRegistry viewRegistry = ViewRegistry.getInstance();
                viewRegistry.getClass();
                AdUrlBuilder adUrlBuilder = AdUrlBuilder.getInstance();
                Dialog dialog = (Dialog) adUrlBuilder.dialogs.get(str);
                if (dialog != null) {
                    adUrlBuilder.dialogs.remove(str);
                    MainThreadUtils.runOnMainThread(dialog::dismiss);
                }
                if (viewRegistry.contextRef.get() != null) {
                    viewRegistry.contextRef.get().onClose();
                    return;
                }
                return;
            }
            // Handles a task request from a web view. The payload is parsed, then the offer is
            // looked up by the session uid plus the parsed id and token. Either the offer's action
            // is opened and tracked, or a reply built from the request text goes back to the
            // reporter's listener.
            case 6: {
                WebViewBridge webViewBridge = (WebViewBridge) this.target;
                String str2 = (String) this.payload;
                WebEventReporter webEventReporter = webViewBridge.stateManager;
                webEventReporter.getClass();
                WebEventReporter.ParsedResult parsedResult = WebEventReporter.parseResult(str2);
                // A request that cannot be parsed gets a reply, if a listener is still held, and
                // goes no further.
                if (parsedResult == null) {
                    Reference listenerRef = webEventReporter.listenerRef;
                    if (listenerRef != null && listenerRef.get() != null) {
                        webEventReporter.listenerRef.get()
                                .onMessage(WebEventReporter.buildMessage(str2,
                                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    }
                    return;
                }
                TaskKey taskKey = new TaskKey();
                taskKey.setUid(SessionInfo.getInstance().getUid());
                taskKey.setId(parsedResult.id);
                taskKey.setChannel(parsedResult.token);
                Offer offer2 = TaskRegistry.get(taskKey);
                // A key with no registered offer likewise gets a reply and stops here.
                if (offer2 == null) {
                    Reference listenerRef = webEventReporter.listenerRef;
                    if (listenerRef != null && listenerRef.get() != null) {
                        webEventReporter.listenerRef.get()
                                .onMessage(WebEventReporter.buildMessage(str2,
                                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    }
                    return;
                }
                // ready starts true and is cleared only when the offer has no stages, or when the
                // permission check below finds group 2 alone granted or neither group granted.
                boolean ready = true;
                if (!EmptyUtils.isEmptyCollection(offer2.getStages())) {
                    Iterator it2 = offer2.getStages().iterator();
                    Stage firstStage = null;
                    boolean needsPermission;
                    // Stages whose state equals the compared value are skipped. The scan stops at
                    // the first remaining stage of type 1 or 4, and only that case triggers the
                    // permission check; if no such stage exists, ready stays true.
                    while (true) {
                        if (!it2.hasNext()) {
                            needsPermission = false;
                            break;
                        }
                        Stage stage = (Stage) it2.next();
                        if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState())) {
                            continue;
                        }
                        if (firstStage == null) {
                            firstStage = stage;
                        }
                        if (stage.getType() == 1 || stage.getType() == 4) {
                            needsPermission = true;
                            break;
                        }
                    }
                    if (needsPermission) {
                        Application application = AppState.getApplication();
                        PermissionManager permissionManager = PermissionManager.getInstance();
                        String[] strArr = new String[0];
                        permissionManager.getClass();
                        // bit 1: group 3 granted, bit 2: group 2 granted
                        int granted = PermissionManager.checkPermissions(application, 3, strArr) ? 1 : 0;
                        PermissionManager permissionManager2 = PermissionManager.getInstance();
                        String[] strArr2 = new String[0];
                        permissionManager2.getClass();
                        if (PermissionManager.checkPermissions(application, 2, strArr2)) {
                            granted |= 2;
                        }
                        // Worked through: both groups granted gives 3, nothing is dispatched, and
                        // the task stays ready. Only group 3 gives 1, dispatches event 2 and stays
                        // ready. Only group 2 gives 2, dispatches event 3 and blocks. Neither
                        // gives 0, dispatches 3 then 2, and blocks.
                        if (granted != 0) {
                            if (granted != 2) {
                                if (granted == 1) {
                                    ListenerRegistry.dispatchEvent(2);
                                }
                            } else {
                                ListenerRegistry.dispatchEvent(3);
                                ready = false;
                            }
                        } else {
                            ListenerRegistry.dispatchEvent(3);
                            ListenerRegistry.dispatchEvent(2);
                            ready = false;
                        }
                    }
                } else {
                    // An offer with an empty or missing stage list is treated as not ready and
                    // answered with a reply.
                    ready = false;
                }
                if (!ready) {
                    Reference listenerRef = webEventReporter.listenerRef;
                    if (listenerRef != null && listenerRef.get() != null) {
                        webEventReporter.listenerRef.get()
                                .onMessage(WebEventReporter.buildMessage(str2,
                                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    }
                } else {
                    // Only the ready path opens the offer's action and starts tracking the task
                    // under the same key, with the reporter.
                    AdClickHandler.openAction(offer2);
                    AdTracker.trackTask(taskKey, webEventReporter);
                }
                return;
            }
            // Queries details for a new list copied from the wrapper's product ids and passes the
            // payload runnable along. The job does nothing when ExceptionReporter has disabled
            // BillingWrapper. Any throwable is reported against that class instead of escaping
            // run().
            case 19: {
                BillingWrapper billingWrapper = (BillingWrapper) this.target;
                Runnable runnable = (Runnable) this.payload;
                BillingWrapper.Companion companion = BillingWrapper.Companion;
                if (!ExceptionReporter.isDisabled(BillingWrapper.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(billingWrapper, "");
                        Intrinsics.checkNotNullParameter(runnable, "$queryPurchaseHistoryRunnable");
                        billingWrapper.queryDetails(new ArrayList<>(billingWrapper.productIds), runnable);
                        return;
                    } catch (Throwable th2) {
                        ExceptionReporter.report(BillingWrapper.class, th2);
                        return;
                    }
                }
                return;
            }
            // target is the queried event and payload the button text. Both must be non-null, or
            // the Intrinsics checks throw before anything is logged.
            case 20: {
                String str4 = (String) this.target;
                String str5 = (String) this.payload;
                Intrinsics.checkNotNullParameter(str4, "$queriedEvent");
                Intrinsics.checkNotNullParameter(str5, "$buttonText");
                HashSet processedEvents = ButtonEventLogger.processedEvents;
                ButtonEventLogger.Companion.logEvent(str4, str5, new float[0]);
                return;
            }
            case 21: {
                // Hands the decoder stats to the dispatcher's listener through onDisabled.
                AudioEventListener.Dispatcher dispatcher = (AudioEventListener.Dispatcher) this.target;
                DecoderStats decoderStats = (DecoderStats) this.payload;
                dispatcher.getClass();
                // only takes and releases the lock on the stats
                synchronized (decoderStats) {
                }
                AudioEventListener listener = dispatcher.listener;
                int sdkVersion = PlatformInfo.sdkVersion;
                listener.onDisabled(decoderStats);
                return;
            }
            // Runs the block with the banner list as its argument; a null block fails the
            // Intrinsics check first.
            case 23: {
                Function1 block = (Function1) this.target;
                BannerList bannerList = (BannerList) this.payload;
                Intrinsics.checkNotNullParameter(block, "$block");
                block.invoke(bannerList);
                return;
            }
            // Wraps the Function0 in an ActionWrapper2 and passes it to UiThread.doOnContext
            // together with the panel view's context.
            case 25: {
                View surveyView = (PanelView) this.target;
                Function0 block0 = (Function0) this.payload;
                int defaultState = PanelView.DEFAULT_FLAG;
                ActionWrapper2 action = new ActionWrapper2(block0);
                app.runtime.UiThread.doOnContext(surveyView.getContext(), action);
                return;
            }
            // Starts the activity described by the payload intent from the target context.
            case 26:
                ((Context) this.target).startActivity((Intent) this.payload);
                return;
            // Copies the sign-in day count into the fragment, then sets signedIn from the status
            // flag. The top bar's check point is shown while not signed in and hidden once signed
            // in. If the check point view is absent, only the visibility change is skipped.
            default: {
                EarnFragment owner = (EarnFragment) this.target;
                SignInStatus signInStatus = (SignInStatus) this.payload;
                owner.signInDays.set(signInStatus.getDays());
                if (!signInStatus.isSignInFlag()) {
                    owner.signedIn.set(false);
                    View view = owner.topBar.checkPoint;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    owner.signedIn.set(true);
                    View view2 = owner.topBar.checkPoint;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }

    /**
     * Arguments come as target, payload, kind; ImpressionTracker passes the listener as target and
     * an AdStrings as payload with kind 0.
     */
    public DispatchTask2(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
