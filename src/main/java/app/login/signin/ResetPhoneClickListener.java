/*
 * Click listener that opens ResetPhoneActivity. It packs the current country code, the numeric
 * code and the typed phone number into a SignResetParams of kind "mobile", attaches it to the
 * intent as an extra, and starts the activity through the host fragment's loginLauncher.
 */
package app.login.signin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.login.reset.SignResetParams;
import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.login.reset.ResetPhoneActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPhoneClickListener extends ThrottledClickListener {
    public final View view;
    public final SignUpInputPhoneFragment2 host;

    public ResetPhoneClickListener(TextView textView, SignUpInputPhoneFragment2 signUpInputPhoneFragment2) {
        super(1000);
        this.view = textView;
        this.host = signUpInputPhoneFragment2;
    }

    @Override
    public final void onClickThrottled(View clickedView) {
        Intrinsics.checkNotNullParameter(clickedView, "view");
        Context context = this.view.getContext();
        Intent intent = new Intent(context, ResetPhoneActivity.class);
        SignUpInputPhoneFragment2 signUpInputPhoneFragment2 = this.host;
        // String.valueOf turns the numeric code into text, so 44 is sent as "44". The phone text
        // is not trimmed, and a null Editable would become the string "null".
        SignResetParams signResetParams = new SignResetParams("mobile", null, signUpInputPhoneFragment2.getPhoneViewModel().countryCode.getCountryCode(), String.valueOf(this.host.getPhoneViewModel().countryCode.getCode()), String.valueOf(this.host.getPhoneInput().getText()), 98);
        intent.putExtra("SignResetDielectric", signResetParams);
        this.host.loginLauncher.launch(intent);
    }
}
