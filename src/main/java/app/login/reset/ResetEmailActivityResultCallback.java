/*
 * Handles the result of an activity launched from the reset-email screen and closes that screen
 * either way. On RESULT_OK it passes the returned intent data back as its own OK result; otherwise
 * it reports result code 1000 with no data.
 */
package app.login.reset;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.modules.login.reset.ResetEmailActivity;

public final class ResetEmailActivityResultCallback implements ActivityResultCallback {
    public final ResetEmailActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        ResetEmailActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        result.toString();
        if(result.getResultCode() == Activity.RESULT_OK) {
        	result.getData();
            // setResult must come before finish so that the caller receives this code and data.
            activity.setResult(Activity.RESULT_OK,result.getData());
            activity.finish();
        }else{
            activity.setResult(1000);
            activity.finish();
        }
    }

    public ResetEmailActivityResultCallback(ResetEmailActivity resetEmailActivity) {
        this.activity = resetEmailActivity;
    }
}
