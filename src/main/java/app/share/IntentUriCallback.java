/*
 * Finishes the intent share once an image Uri is known. It adds the loaded Uri, or else the
 * content's own imageUri, to a list placed in a parcelable array extra, changes the intent type,
 * and starts the activity with request code 9001 so that IntentShareHandler.onActivityResult
 * accepts the result. The same four untyped fields also serve the Dispatcher.Callback role, where
 * onResult reads them as a SyncRequester, JSON array, string and ResultListener.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.ads7.Dispatcher;
import app.ads7.SyncRequester;
import app.callback3.ResultListener;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class IntentUriCallback implements NativeFeature.UriCallback, Dispatcher.Callback {
    public final Object handler;
    public final Object content;
    public final Object intent;
    public final Object activity;

    @Override
    public final void onUriReady(Uri uri) {
        NativeFeature handler = (IntentShareHandler) this.handler;
        ShareContent content = (ShareContent) this.content;
        Intent intent = (Intent) this.intent;
        Activity activity = (Activity) this.activity;
        handler.getClass();
        ArrayList list = new ArrayList();
        // The loaded Uri takes priority over content.imageUri. With neither present, the type set
        // in share is kept and no list extra is added.
        if (uri != null || content.imageUri != null) {
            intent.setType(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            list.add(uri != null ? uri : content.imageUri);
            AppLogger.debugWithPrefix(IntentShareHandler.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + uri + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + content.imageUri, false);
        }
        String str = null;
        content.getClass();
        if (!TextUtils.isEmpty(str)) {
            Uri fileUri = NativeFeature.getFileUri(activity, null);
            if (fileUri != null) {
                intent.setType(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                list.add(fileUri);
                AppLogger.debugWithPrefix(IntentShareHandler.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + fileUri, false);
            }
        }
        if (list.size() > 0) {
            intent.putParcelableArrayListExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), list);
        }
        // A launch failure, such as no matching activity, is caught and reported as error code 0
        // with the message appended.
        try {
            activity.startActivityForResult(intent, 9001);
        } catch (Throwable th) {
            handler.reportError(0, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + th.getLocalizedMessage());
        }
    }

    public IntentUriCallback(Object handler, Object content, Object intent, Object activity) {
        this.handler = handler;
        this.content = content;
        this.intent = intent;
        this.activity = activity;
    }

    /**
     * Valid only when the constructor received a SyncRequester, JSONArray, String and
     * ResultListener; otherwise these casts throw.
     */
    @Override
    public final void onResult(List list) {
        ((SyncRequester) handler).onItemsLoaded((JSONArray) content, (String) intent, (ResultListener) activity, (ArrayList) list);
    }
}
