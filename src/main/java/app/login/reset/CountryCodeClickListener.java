/*
 * Opens a country-code picker each time the view is clicked. Every click builds a new
 * CountryCodeDialogFragment and gives it a CountryCodeSelectListener that holds both the activity
 * and that same dialog. The dialog is then shown through the activity's support fragment manager,
 * tagged with the dialog's class name.
 */
package app.login.reset;

import android.view.View;
import android.widget.TextView;

import app.login.signup.CountryCodeDialogFragment;
import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.login.reset.ResetPhoneActivity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CountryCodeClickListener extends ThrottledClickListener {

    public final View view;
    public final ResetPhoneActivity activity;

    @Override
    public final void onClickThrottled(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CountryCodeDialogFragment dialog = new CountryCodeDialogFragment();
        ResetPhoneActivity resetActivity;
        // The select listener keeps this exact dialog instance so it can dismiss it once a country
        // is picked.
        dialog.selectListener = new CountryCodeSelectListener(resetActivity = this.activity, dialog);
        dialog.show(resetActivity.getSupportFragmentManager(), CountryCodeDialogFragment.class.getName());
    }

    public CountryCodeClickListener(TextView view, ResetPhoneActivity activity) {
        super(1000);
        this.view = view;
        this.activity = activity;
    }
}
