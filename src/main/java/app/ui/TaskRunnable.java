/*
 * One Runnable that serves several posted actions, chosen by kind, with target cast to the type
 * that kind expects. Kind 0 dismisses a Dialog and 1 sends due impression reports from a
 * TaskManager cache. Kind 2 shows or hides an EarnFragment's offer container, 3 shows a short
 * toast, 4 dismisses a LazyFragment's loading dialog and 5 hides an EarnDetailDialog's retry text.
 * Any other kind removes an overlay from a ViewGroup. A kind paired with the wrong target type
 * throws ClassCastException when run.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.media.session.h_2;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import app.config2.EventReporter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import app.log.AppLogger;
import app.model.Offer;
import app.net.ApiClient;
import app.net.ClientHolder;
import app.net.JsonObjectCallback;
import app.net.ApiClient2;
import request.RequestFactory;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the action in run; target must be of the type that action casts to.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                ((Dialog) this.target).dismiss();
                return;
            case 1:
                // The flush runs only when the manager is not refreshing, no flush is already
                // running and the cache has entries. syncing is held true for the whole loop and
                // cleared at the end.
                TaskManager taskManager = (TaskManager) this.target;
                // Sends the impression report of each flagged record whose interval has elapsed
                if (!taskManager.refreshing.get() && !taskManager.syncing.get() && taskManager.cache.size() > 0) {
                    taskManager.syncing.set(true);
                    // The loop iterates over a snapshot of the keys, because cache.remove is
                    // called inside it.
                    for (Object key : new ArrayList<>(taskManager.cache.keySet())) {
                        AdRecord adRecord = (AdRecord) taskManager.cache.get(key);
                        // The flag is cleared before the age check. A flagged record that is not
                        // yet due loses its flag but stays cached, so a later run skips it unless
                        // it is flagged again. For example, with a 1000ms interval, a record 400ms
                        // old is unflagged and kept.
                        if (adRecord != null && adRecord.flagged) {
                            adRecord.flagged = false;
                            if (System.currentTimeMillis() - adRecord.timestamp >= taskManager.intervalMs) {
                                Offer offer = adRecord.ad;
                                // The label lets a request-building failure jump straight to
                                // removing the record from the cache.
                                impression:
                                if (offer != null) {
                                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                                    offer.getLandingUrl();
                                    String impressLink = offer.getImpressLink();
                                    // Continue only when the impression link is not empty
                                    if (!(impressLink == null || impressLink.toString().length() == 0
                                            || impressLink.getClass().isArray() && Array.getLength(impressLink) == 0
                                            || (Object) impressLink instanceof Collection
                                            && ((Collection<?>) (Object) impressLink).isEmpty()
                                            || (Object) impressLink instanceof Map && ((Map<?, ?>) (Object) impressLink).isEmpty()
                                            || (Object) impressLink instanceof SimpleArrayMap
                                            && ((SimpleArrayMap<?, ?>) (Object) impressLink).isEmpty()
                                            || (Object) impressLink instanceof SparseArray
                                            && ((SparseArray<?>) (Object) impressLink).size() == 0
                                            || (Object) impressLink instanceof SparseBooleanArray
                                            && ((SparseBooleanArray) (Object) impressLink).size() == 0
                                            || (Object) impressLink instanceof SparseIntArray
                                            && ((SparseIntArray) (Object) impressLink).size() == 0
                                            || (Object) impressLink instanceof SparseLongArray
                                            && ((SparseLongArray) (Object) impressLink).size() == 0
                                            || (Object) impressLink instanceof LongSparseArray
                                            && ((LongSparseArray<?>) (Object) impressLink).size() == 0
                                            || (Object) impressLink instanceof android.util.LongSparseArray
                                            && ((android.util.LongSparseArray<?>) (Object) impressLink).size() == 0)) {
                                        // Reaching this point means the link is neither null nor
                                        // empty; for a String, every other branch of the test
                                        // above is false.
                                        String impressLink2 = offer.getImpressLink();
                                        RequestFactory requestFactory = new RequestFactory();
                                        ApiClient2 responseHandler = new ApiClient2();
                                        JsonObjectCallback jsonObjectCallback = new JsonObjectCallback(responseHandler, impressLink2);
                                        if (impressLink2 != null) {
                                            OkHttpClient netClient = ClientHolder.getInstance().getClient();
                                            // With no shared client, the callback is told of the
                                            // failure and no request is made.
                                            if (netClient == null) {
                                                ApiClient.notifyFailure(jsonObjectCallback, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                            } else {
                                                Headers createHeaders = requestFactory.getHeaders();
                                                StringBuilder sb = new StringBuilder();
                                                h_2.o(new byte[]{}, new byte[]{}, sb, impressLink2);
                                                sb.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                                sb.append(createHeaders);
                                                AppLogger.debug(sb.toString(), false);
                                                Request build;
                                                // A malformed link makes Request.Builder.url throw.
                                                // The callback then gets the failure message, and
                                                // the break skips the send while the record is still
                                                // removed below.
                                                try {
                                                    Request.Builder requestBuilder = new Request.Builder();
                                                    requestBuilder.url(impressLink2);
                                                    requestBuilder.headers(createHeaders);
                                                    build = requestBuilder.build();
                                                } catch (Exception e) {
                                                    ApiClient.notifyFailure(jsonObjectCallback, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                                                    break impression;
                                                }
                                                // The request is sent asynchronously through
                                                // OkHttp's enqueue. Its host and full URL are then
                                                // passed to EventReporter.reportOnce.
                                                netClient.newCall(build).enqueue(jsonObjectCallback);
                                                HttpUrl reportedUrl = build.url();
                                                if (reportedUrl != null) {
                                                    EventReporter.getInstance().reportOnce(reportedUrl.host(), reportedUrl.toString());
                                                }
                                            }
                                        } else {
                                            jsonObjectCallback.onFailure(null, new IOException(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                                        }
                                    }
                                }
                                // The record leaves the cache once it is due, whether the report
                                // was sent or failed, or was skipped for a null offer or empty
                                // link.
                                taskManager.cache.remove(key);
                            }
                        }
                    }
                    taskManager.syncing.set(false);
                    return;
                }
                return;
            case 2:
                EarnFragment earnFragment = (EarnFragment) this.target;
                // 0 is View.VISIBLE and 8 is View.GONE, following the current offerEnabled flag.
                earnFragment.myOfferContainer.setVisibility(earnFragment.offerEnabled.get() ? 0 : 8);
                return;
            case 3:
                String tag = EarnFragment.TAG;
                // The target must be a Context; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((Context) this.target, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0).show();
                return;
            case 4:
                ((LazyFragment) this.target).loadingDialog.dismiss();
                return;
            case 5:
                View view = ((EarnDetailDialog) this.target).retryText;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                OverlayLayout.removeOverlay((ViewGroup) this.target);
                return;
        }
    }
}
