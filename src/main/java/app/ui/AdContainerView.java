/*
 * Holds the data behind a floating ad icon and, on a click, builds a JSON message for a host
 * callback. onIconClicked copies payload and adds actionUrl to the copy. It nests that copy in an
 * outer object together with the Offer that TaskManager parses from actionUrl. It then passes a
 * ConfigMap2 built from this view to SdkHelper.postData, and gives the outer object as a string to
 * the StringCallback held in AdCacheHolder slotB. The public fields are read directly, so they
 * must be set before a click.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback2.StringCallback;
import app.crypto.AppUtils;
import app.model.Offer;

public final class AdContainerView extends ConstraintLayout {
    public String actionUrl;
    public Context context;
    public JSONObject payload;
    public String sessionId;
    public String slotId;
    public String configJson;
    public String iconUrl;

    public AdContainerView(@NonNull Activity activity) {
        super(activity);
        context = activity;
    }

    /**
     * 悬浮图标点击：与 FloatingMenu.reportClick 相同，把条目和链接交给宿主回调
     */
    public final void onIconClicked() {
        try {
            JSONObject jsondata = new JSONObject();
            // Copying through toString keeps the caller's payload unchanged when the URL is added;
            // a null payload starts from an empty object.
            JSONObject jsonData = payload == null ? new JSONObject() : new JSONObject(payload.toString());
            jsonData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), actionUrl);
            jsondata.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            jsondata.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), jsonData);
            TaskManager.getInstance();
            Offer offer = TaskManager.parseTask(actionUrl);
            jsondata.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), SdkHelper.toJsonString(offer));
            SdkHelper.postData(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ConfigMap2(this));
            // The callback is held by a SoftReference and may have been cleared; then, or if slotB
            // was never set, the message is dropped after the post has been made.
            SoftReference<StringCallback> callbackRef = AdCacheHolder.getInstance().slotB;
            StringCallback cb = callbackRef == null ? null : callbackRef.get();
            if (cb == null) {
                return;
            }
            cb.onUpdate(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), jsondata.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
