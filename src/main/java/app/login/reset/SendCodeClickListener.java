/*
 * Validates the entered phone when the send-code button is clicked. It trims the phone field and
 * dispatches PhoneInputIntent.CheckPhone to SignInPhoneViewModel, along with the country code and
 * the numeric code from the currently selected countryCodeModel.
 */
package app.login.reset;

import android.view.View;

import app.invite.LoadingButton;
import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.login.reset.ResetPhoneActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

// 点击后校验输入的手机号
public final class SendCodeClickListener extends ThrottledClickListener {

    public final View sendCodeView;
    public final ResetPhoneActivity activity;

    @Override
    public final void onClickThrottled(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ResetPhoneActivity resetActivity = this.activity;
        // countryCodeModel is read at click time, so a country picked in the dialog just before
        // the click is the one used. The numeric code is converted to a string for the intent.
        resetActivity.getViewModel().dispatchIntent(new PhoneInputIntent.CheckPhone(
                StringsKt.trim(String.valueOf(this.activity.getPhoneEdit().getText())).toString()
                , this.activity.getViewModel().countryCodeModel.getCountryCode(),
                String.valueOf(this.activity.getViewModel().countryCodeModel.getCode())));
    }

    public SendCodeClickListener(LoadingButton sendCodeView, ResetPhoneActivity activity) {
        super(1000);
        this.sendCodeView = sendCodeView;
        this.activity = activity;
    }
}
