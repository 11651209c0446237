/*
 * State reducer that ignores the current signup state and replaces it with a DataPrepared state
 * wrapping the page model given at construction.
 */
package app.login.phone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.login.signup.SignupPageModel;

public final class DataPreparedReducer extends Lambda<SignupState> implements Function1<SignupState, SignupState> {
    public final SignupPageModel signupPageModel;

    public DataPreparedReducer(SignupPageModel signupPageModel) {
        super(1);
        this.signupPageModel = signupPageModel;
    }

    public final SignupState invoke(SignupState signupState) {
        // A null receiver throws here, even though its contents are never read.
        Intrinsics.checkNotNullParameter(signupState, "$this$setState");
        return new SignupState(new PhoneInputState.DataPrepared(this.signupPageModel));
    }
}
