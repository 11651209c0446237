/*
 * Value object for the sign-up page that pairs styled agreement text with a canUse flag. Equality,
 * hash and text form cover both fields, and it implements Serializable.
 */
package app.login.signup;

import android.text.SpannableStringBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SignupPageModel implements Serializable {
    /**
     * Declared as CharSequence but set only from the SpannableStringBuilder the constructor
     * accepts.
     */
    private final CharSequence agreement;
    private final boolean canUse;

    public SignupPageModel(SpannableStringBuilder agreement, boolean canUse) {
        // A null agreement throws here, so hashCode can call agreement.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(agreement, "agreement");
        this.agreement = agreement;
        this.canUse = canUse;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignupPageModel)) {
            return false;
        }
        SignupPageModel signupPageModel = (SignupPageModel) obj;
        // Both the agreement text and canUse must match for two models to be equal.
        return Intrinsics.areEqual(this.agreement, signupPageModel.agreement) && this.canUse == signupPageModel.canUse;
    }

    public final CharSequence getAgreement() {
        return this.agreement;
    }

    /** The Kotlin callers' call form of getCanUse. */
    public final boolean canUse() {
        return this.canUse;
    }

    /**
     * Returns the same field as canUse().
     */
    public final boolean getCanUse() {
        return this.canUse;
    }

    @Override
    public int hashCode() {
        // Hash combines the text hash with canUse as 1 or 0; with a text hash of 10 and canUse
        // true this gives 10*31+1 = 311.
        return (this.agreement.hashCode() * 31) + (this.canUse ? 1 : 0);
    }

    @Override
    public String toString() {
        CharSequence agreement = this.agreement;
        boolean canUse = this.canUse;
        StringBuilder sb = new StringBuilder("SignupPageModel(agreement=");
        // Cast to Object so the append(Object) overload is used, giving the text's toString form.
        sb.append((Object) agreement);
        sb.append(", canUse=");
        sb.append(canUse);
        sb.append(")");
        return sb.toString();
    }
}
