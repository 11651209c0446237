/*
 * Handles the Next tap on the birthday sign-up screen. It stores the chosen date in the shared
 * sign-up info, opens the phone-number screen through the activity's result launcher, then queues
 * an element_click analytics event. Taps are throttled by the base class.
 */
package app.login.signup;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.albevo.music.modules.login.signup.SignUpCreateBirthdayActivity;
import com.albevo.music.modules.login.signup.SignUpInputNumberActivity;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;

public final class BirthdayNextClickListener extends ThrottledClickListener {
    public final View target;
    public final SignUpCreateBirthdayActivity activity;

    public BirthdayNextClickListener(TextView view, SignUpCreateBirthdayActivity signUpCreateBirthdayActivity) {
        // 1000 is passed to ThrottledClickListener as its throttle setting; repeat taps inside
        // that window are held back by the base class.
        super(1000);
        target = view;
        activity = signUpCreateBirthdayActivity;
    }

    @Override
    public final void onClickThrottled(View view) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            Intent intent = new Intent(activity, SignUpInputNumberActivity.class);
            // The birthday must be written before the info is attached to the intent, or the next
            // screen would get the info without it; String.valueOf turns a null date into "null".
            activity.signUpInfo.setBirthday(String.valueOf(activity.selectedDate));
            intent.putExtra("SignUpDielectric", activity.signUpInfo);
            activity.activityLauncher.launch(intent);
            JSONObject object = new JSONObject();
            object.putOpt("page_title", "signUp");
            object.putOpt("element_name", "birthday");
            // Tracked after the launch call, so the click is logged even though the next screen is
            // already on its way.
            AnalyticsTracker.queue.track("element_click", object);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is and the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
