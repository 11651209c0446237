/*
 * Turns a response into HomeData for WebViewHolder and reports every outcome under id 2. A nonzero
 * code or unparsable JSON becomes notifyError. Otherwise the same JSON is parsed both as UserInfo
 * and as HomeData, and the user info is stored in the shared ResultHolder and attached to the data
 * before notifyResult.
 */
package app.dispatch;

import app.ad.HomeData;
import com.google.gson.JsonSyntaxException;
import app.crypto.AppUtils;
import app.callback.RequestCallback2;
import app.model.ResponseData;

public final class ResponseCallback2 implements RequestCallback2 {
    public final WebViewHolder listener;

    public ResponseCallback2(WebViewHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ResponseData response) {
        if (response.code != 0) {
            listener.notifyError(2, response.message);
            return;
        }
        try {
            WebViewHolder webViewHolder = listener;
            String json = response.json;
            webViewHolder.getClass();
            HomeData.UserInfo userInfo = BaseResponse.parseJson(HomeData.UserInfo.class, json);
            WebViewHolder webViewHolder2 = listener;
            String json2 = response.json;
            webViewHolder2.getClass();
            HomeData data = BaseResponse.parseJson(HomeData.class, json2);
            // The error path needs both parses to be null. If only HomeData is missing, an empty
            // one is used, so user info alone still produces a result.
            if (data == null && userInfo == null) {
                listener.notifyError(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            }
            data = (data == null) ? new HomeData() : data;

            if (userInfo != null) {
                // Lazily create the shared holder (double-checked locking)
                if (ResultHolder.sharedInstance == null) {
                    synchronized (ResultHolder.class) {
                        if (ResultHolder.sharedInstance == null) {
                            ResultHolder.sharedInstance = new ResultHolder();
                        }
                    }
                }
                // The holder is a static shared instance, so this value is visible outside this
                // callback.
                ResultHolder.sharedInstance.pendingResult.set(userInfo);
                data.userInfo = userInfo;
            }

            listener.notifyResult(2, data);
        } catch (JsonSyntaxException exception) {
            listener.notifyError(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(String message) {
        listener.notifyError(2, message);
    }
}
