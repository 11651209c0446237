package login;

import android.view.View;

import com.albevo.music.modules.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    // Only reads the activity's static field; the click has no other effect.
    @Override
    public final void onClick(View v) {
        int state = LoginActivity.state;
    }
}
