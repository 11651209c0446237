/*
 * Holds the self-profile toolbar under a ConstraintLayout root for the login screen, built through
 * the constructor.
 */
package app.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.albevo.music.modules.profile.ui.widget.login.LoginLayout;
import com.albevo.music.modules.profile.ui.widget.toolbar.SelfProfileToolbar;

public final class LoginBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SelfProfileToolbar toolbar;

    public LoginBinding(@NonNull ConstraintLayout root, @NonNull LoginLayout loginLayout, @NonNull SelfProfileToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root ConstraintLayout is returned as a plain View.
        return this.root;
    }
}
