/*
 * Receives the result of an activity launched from the reset-code screen. On success it passes the
 * returned intent data back to whoever started that screen and closes it.
 */
package app.login.resetcode;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.albevo.music.modules.login.reset.inputcode.ResetInputCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetCodeResultListener implements ActivityResultCallback {
    /**
     * This screen receives the forwarded result and is finished; it must be non-null or
     * onActivityResult throws.
     */
    public final ResetInputCodeActivity activity;

    public ResetCodeResultListener(ResetInputCodeActivity resetInputCodeActivity) {
        this.activity = resetInputCodeActivity;
    }

    @Override
    public final void onActivityResult(Object value) {
        Activity resetInputCodeActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) value;
        Intrinsics.checkNotNullParameter(resetInputCodeActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // Any code other than RESULT_OK, including cancel, leaves this screen open.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            activityResult.getData();
            // getData is forwarded unchanged, so the caller receives exactly the extras the
            // launched activity returned, possibly null.
            resetInputCodeActivity.setResult(Activity.RESULT_OK, activityResult.getData());
            resetInputCodeActivity.finish();
        }
    }
}
