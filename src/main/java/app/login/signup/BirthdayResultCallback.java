package app.login.signup;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.albevo.music.modules.login.signup.SignUpCreateBirthdayActivity;

/**
 * Result of the sign-up steps the birthday screen starts: a finished sign-up (RESULT_OK) is passed
 * back to whoever opened the birthday screen and closes it; any other result leaves it open.
 */
public final class BirthdayResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SignUpCreateBirthdayActivity activity;

    public BirthdayResultCallback(SignUpCreateBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, result.getData());
            activity.finish();
        }
    }
}
