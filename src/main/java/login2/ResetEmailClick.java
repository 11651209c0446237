/*
 * Throttled click handler that starts the reset email screen through the fragment's activity
 * launcher, passing along whatever is typed in the email field.
 */
package login2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.login.reset.SignResetParams;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.albevo.music.modules.login.reset.ResetEmailActivity;

public final class ResetEmailClick extends ThrottledClickListener {

    public final View target;
    public final LoginFragment fragment;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = this.target.getContext();
        Intent intent = new Intent(context, ResetEmailActivity.class);
        // The email is taken untrimmed, exactly as typed, unlike the trimmed email used by the
        // submit path.
        String email = String.valueOf(this.fragment.getInputEditText().getText());
        // The params are stored under the "SignResetDielectric" key, so the reset screen must read
        // that same key. The first argument is the literal "email", and the remaining values are
        // passed as given.
        intent.putExtra("SignResetDielectric", new SignResetParams("email", email, (String) null, (String) null, (String) null, 124));
        this.fragment.activityLauncher.launch(intent);
    }

    public ResetEmailClick(TextView textView, LoginFragment loginFragment) {
        // 1000 is the throttle argument handed to ThrottledClickListener.
        super(1000);
        this.target = textView;
        this.fragment = loginFragment;
    }
}
