package app.ads8;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.channel.ResultCallback;
import app.crypto.AppUtils;
import app.model.ShareContent;
import app.share.ShareDispatcher;

/**
 * The offer page's share channel: hands a {@link ShareContent} to the {@link ShareDispatcher} and
 * tells the page (its {@link Listener}) how the share went; also names the installed apps the page
 * may share to.
 */
public final class Channel implements ResultCallback {
    /** Package names of the apps the page offers to share to. */
    public static final String SHARE_APP_PATTERN = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public interface Listener {
        void onMessage(String data);
    }

    public WeakReference<Listener> listenerRef;
    public String request;

    /** The app's name as the page knows it: the maker segment of its package name. */
    public static String normalizeName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        String[] parts = packageName.split("\\.");
        return parts.length > 1 ? parts[1] : packageName;
    }

    public final void shareContent(ShareContent content, String json, Listener listener) {
        this.request = json;
        this.listenerRef = new WeakReference<>(listener);
        if (content == null) {
            onError(-1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        ShareDispatcher.getInstance().share(content, this);
    }

    private void send(int code, String message) {
        Listener listener = listenerRef == null ? null : listenerRef.get();
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), code);
            result.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), message);
            result.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onMessage(result.toString());
    }

    @Override
    public final void onProgress(int code) {
        send(code, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onCancel() {
        send(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onError(int code, String message) {
        send(code, message);
    }
}
