/*
 * Builds the profile page shown when logged out: a layout with a login panel and a toolbar, where
 * the login button starts the login flow and the settings icon runs ClearPreferencesAction. The
 * binding is created only on the first onCreateView and kept in a field, so later calls return the
 * same root view with the same listeners, first removing it from the given container. The page has
 * no view models and render ignores state.
 */
package app.profile.logout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.R$layout;
import com.albevo.music.modules.profile.ui.widget.login.LoginLayout;
import com.albevo.music.modules.profile.ui.widget.toolbar.SelfProfileToolbar;

import java.util.ArrayList;
import java.util.List;

import click.ClickActionListener;
import app.profile.databinding.LoginBinding;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;
import ui.fragment.ActivityBinder;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutFragment extends HiltFragment {
    /**
     * Null until the first onCreateView succeeds; then kept for later view creations.
     */
    public LoginBinding binding;
    /**
     * Read by ClearPreferencesAction, which throws if it is still unset.
     */
    public ActivityBinder preferences;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only the first call inflates and wires listeners; later calls skip straight to returning
        // the stored root.
        if (binding == null) {
            View inflate = inflater.inflate(R$layout.music_profile_logout_fragment, viewGroup, false);
            // missingId holds the id being looked up, so the error below names the missing view.
            int missingId = R$id.loginLayout;
            LoginLayout loginLayout = (LoginLayout) ViewBindings.findChildViewById(inflate, missingId);
            if (loginLayout != null) {
                missingId = R$id.toolbar;
                SelfProfileToolbar selfProfileToolbar = (SelfProfileToolbar) ViewBindings.findChildViewById(inflate, missingId);
                if (selfProfileToolbar != null) {
                    binding = new LoginBinding((ConstraintLayout) inflate, loginLayout, selfProfileToolbar);
                    // loginButton and settingIcon are holders read through getValue().
                    TextView loginText = (TextView) loginLayout.loginButton.getValue();
                    loginText.setOnClickListener(new LoginClickListener(loginText, this));
                    SelfProfileToolbar toolbar = binding.toolbar;
                    ClearPreferencesAction clearPreferencesAction = new ClearPreferencesAction(this);
                    ImageView settingsButton = (ImageView) toolbar.settingIcon.getValue();
                    settingsButton.setOnClickListener(new ClickActionListener(settingsButton, clearPreferencesAction));
                }
            }
            // Still unbound only when a required child view was missing; missingId holds its id
            if (binding == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
        // The stored root may still be a child of this container from an earlier view creation;
        // removing it first keeps it from being added while it already has a parent.
        if (viewGroup != null) {
            viewGroup.removeView(binding.root);
        }
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        return root;
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // A new empty list on each call: this page observes no view models.
        return new ArrayList<>();
    }

    @Override
    public final void render(MviState newMVIState) {
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }
}
