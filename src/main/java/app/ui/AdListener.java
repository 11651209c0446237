/*
 * Declares the callbacks an ad load reports: loaded user data, a ready view, shown, closed, named
 * events and failures with a code and message.
 */
package app.ui;

import android.view.View;

import app.ad.UserData;

public interface AdListener {
    void onLoaded(UserData userData);

    void onViewReady(View view);

    void onShown();

    void onClose();
    void onEvent(String awardType, String eventType);

    void onFailed(String code, String message);
}
