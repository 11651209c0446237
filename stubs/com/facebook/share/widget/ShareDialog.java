// Stand-in for the Facebook share SDK's share dialog (com.facebook.share.widget, facebook-share): not served by the
// registry. There is no Facebook app or web dialog here: the dialog records each content it is asked to show, and a
// test finishes the share with complete() or cancel().
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog {
    public enum Mode { AUTOMATIC, NATIVE, WEB, FEED }

    /** Every content shown, in order. */
    public static final List<ShareContent> SHOWN = new ArrayList<>();

    private final Activity activity;
    private CallbackManager callbackManager;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** Links go through the web dialog; photos need the Facebook app, which this device lacks. */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        if (this.callbackManager == null) {
            this.callbackManager = callbackManager;
        }
        this.callback = callback;
    }

    public void show(ShareContent content, Mode mode) {
        synchronized (SHOWN) {
            SHOWN.add(content);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /** The user posted: the registered callback gets the post id. */
    public void complete(String postId) {
        if (callback != null) {
            callback.onSuccess(new Sharer.Result(postId));
        }
    }

    /** The user closed the dialog without posting. */
    public void cancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
