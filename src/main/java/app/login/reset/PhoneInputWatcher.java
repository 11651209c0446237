/*
 * Runs after the phone field changes and enables the next button only while the field holds at
 * least one character.
 */
package app.login.reset;

import com.albevo.music.modules.login.reset.ResetPhoneActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 手机号输入 watchers
public final class PhoneInputWatcher extends Lambda implements Function1 {

    public final ResetPhoneActivity activity;

    @Override
    public final Object invoke(Object o) {
        ResetPhoneActivity resetActivity = activity;
        // The text is not trimmed here, so a single space enables the button.
        resetActivity.getNextButton().setEnabled(String.valueOf(activity.getPhoneEdit().getText()).length() > 0);
        return Unit.INSTANCE;
    }

    public PhoneInputWatcher(ResetPhoneActivity activity) {
        super(1);
        this.activity = activity;
    }
}
