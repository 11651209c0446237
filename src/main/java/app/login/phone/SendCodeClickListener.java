/*
 * Handles a tap on the send code button. It trims the phone field, dispatches a CheckPhone intent
 * built with the view model's selected country, then queues an element_click analytics event. Any
 * throwable from these steps is rethrown unchanged.
 */
package app.login.phone;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import app.invite.LoadingButton;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;
import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class SendCodeClickListener extends ThrottledClickListener {
    public final View target;
    public final SignUpInputPhoneFragment fragment;

    public SendCodeClickListener(LoadingButton loadingButton, SignUpInputPhoneFragment signUpInputPhoneFragment) {
        super(1000);
        this.target = loadingButton;
        this.fragment = signUpInputPhoneFragment;
    }

    @Override
    public final void onClickThrottled(View view) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            SignupViewModel viewModel = this.fragment.getViewModel();
            // The intent is dispatched before the analytics JSON is built, so a failure while
            // building the JSON still leaves the check running. The area number is the selected
            // country's code converted to text.
            viewModel.dispatchIntent(new PhoneSignupIntent.CheckPhone(StringsKt.trim(String.valueOf(this.fragment.getPhoneEditText().getText())).toString(), this.fragment.getViewModel().selectedCountry.getCountryCode(), String.valueOf(this.fragment.getViewModel().selectedCountry.getCode())));
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("page_title", "sign_phoneOrEmail");
            jSONObject.putOpt("channel", "phone");
            // The remarks join the code and the trimmed number with an underscore; e.g. code 44
            // and " 7700 " give "44_7700".
            jSONObject.putOpt("remarks", this.fragment.getViewModel().selectedCountry.getCode() + "_" + StringsKt.trim(String.valueOf(this.fragment.getPhoneEditText().getText())).toString());
            jSONObject.putOpt("element_name", "sendCode");
            AnalyticsTracker.queue.track("element_click", jSONObject);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
