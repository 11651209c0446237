/*
 * Dialog event callbacks for show, dismiss and submit; submit may throw JSONException.
 */
package app.dialog;

import org.json.JSONException;

public interface TaskRewardCallback {
    void dismiss();

    void show();

    void submit() throws JSONException;
}
