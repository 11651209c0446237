/*
 * Builds the VerifyPhoneError effect for a phone number that fails the length check. The message
 * comes from the app's string resources, read through the global application context.
 */
package app.login.phone;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.flow.AppContext;
import com.albevo.music.modules.login.R$string;
import kotlin.jvm.functions.Function0;

public final class PhoneInvalidErrorProvider extends Lambda<PhoneSignupEvent> implements Function0<PhoneSignupEvent> {
    public static final PhoneInvalidErrorProvider INSTANCE = new PhoneInvalidErrorProvider();

    public PhoneInvalidErrorProvider() {
        super(0);
    }

    @Override
    public final PhoneSignupEvent invoke() {
        Context context = AppContext.appContext;
        if (context != null) {
            String string = context.getString(R$string.music_login_signup_phone_no_valid);
            Intrinsics.checkNotNullExpressionValue(string, "Apps.appContext.getStrin…in_signup_phone_no_valid)");
            return new PhoneSignupEvent.VerifyPhoneError(string);
        }
        // A null global context means it was never set, and this call throws. The throw null below
        // only satisfies the compiler and is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
}
