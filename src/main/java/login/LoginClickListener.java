package login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {

    // The click has no effect.
    @Override
    public final void onClick(View v) {
    }
}
