/*
 * Holds the three styled texts of the login page: the agreement, the login bottom tip and the
 * signup bottom tip. The constructor rejects nulls, and after that the fields never change.
 * Equality, hashing and toString combine all three fields in the same order.
 */
package app.login.model;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPageModel implements Serializable {

    private final CharSequence agreement;
    private final CharSequence loginBottomTip;
    private final CharSequence signupBottomTip;

    /**
     * Each argument must be a SpannableStringBuilder, but it is stored and returned only as a
     * CharSequence.
     */
    public LoginPageModel(SpannableStringBuilder agreement, SpannableStringBuilder loginBottomTip, SpannableStringBuilder signupBottomTip) {
        Intrinsics.checkNotNullParameter(agreement, "agreement");
        Intrinsics.checkNotNullParameter(loginBottomTip, "loginBottomTip");
        Intrinsics.checkNotNullParameter(signupBottomTip, "signupBottomTip");

        this.agreement = agreement;
        this.loginBottomTip = loginBottomTip;
        this.signupBottomTip = signupBottomTip;
    }

    public final CharSequence getAgreement() {
        return this.agreement;
    }

    public final CharSequence getLoginBottomTip() {
        return this.loginBottomTip;
    }

    public final CharSequence getSignupBottomTip() {
        return this.signupBottomTip;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof LoginPageModel)) {
            return false;
        } else {
            LoginPageModel other = (LoginPageModel) object;
            // The fields are compared one at a time in declaration order, and the first mismatch
            // returns false.
            if (!Intrinsics.areEqual(this.agreement, other.agreement)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loginBottomTip, other.loginBottomTip)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.signupBottomTip, other.signupBottomTip);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The three field hashes are folded with a factor of 31. For example, field hashes 1, 2
        // and 3 give (1*31+2)*31+3 = 1026.
        int result = this.agreement.hashCode();
        result = result * 31 + this.loginBottomTip.hashCode();
        return result * 31 + this.signupBottomTip.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation calls each CharSequence's toString, so any spans are dropped from
        // the output.
        return "LoginPageModel(agreement=" + this.agreement + ", loginBottomTip=" + this.loginBottomTip + ", signupBottomTip=" + this.signupBottomTip + ")";
    }
}
