/*
 * Serializable holder for reset-flow values: the reset type, an email or a phone with its country
 * code and area number, a verification code and a forgot-password flag. The main constructor takes
 * a bit mask in which each set bit replaces one argument with null. The no-argument constructor
 * sets every bit. Equality, hashing and toString cover all seven fields.
 */
package app.login.reset;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignResetParams implements Serializable {

    /**
     * This field is read-only after construction: it has a getter but no setter.
     */
    private String signResetType;

    private String email;

    private String countryCode;

    private String areaNumber;

    private String phone;

    private String verifyCode;

    /**
     * 区分 忘记密码 场景
     */
    private boolean forgetPassword;

    @Nullable
    public final String getSignResetType() {
        return this.signResetType;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    @Nullable
    public final String getCountryCode() {
        return this.countryCode;
    }

    public final void setCountryCode(@Nullable String countryCode) {
        this.countryCode = countryCode;
    }

    @Nullable
    public final String getAreaNumber() {
        return this.areaNumber;
    }

    public final void setAreaNumber(@Nullable String areaNumber) {
        this.areaNumber = areaNumber;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    @Nullable
    public final String getVerifyCode() {
        return this.verifyCode;
    }

    public final void setVerifyCode(@Nullable String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public final boolean getForgetPassword() {
        return this.forgetPassword;
    }


    /**
     * The bits are 1 for signResetType, 2 for email, 4 for countryCode, 8 for areaNumber and 0x10
     * for phone; a set bit discards the matching argument and stores null. Bit 0x20 is not read,
     * and forgetPassword is true exactly when 0x40 is set. For example, mask 6 keeps
     * signResetType, areaNumber and phone but makes email and countryCode null.
     */
    public SignResetParams(String signResetTypeParam, String emailParam, String countryCodeParam, String areaNumberParam, String phoneParam, int mask) {
        String signResetTypeValue = (mask & 1) != 0 ? null : signResetTypeParam;
        String emailValue = (mask & 2) != 0 ? null : emailParam;
        String countryCodeValue = (mask & 4) != 0 ? null : countryCodeParam;
        String areaNumberValue = (mask & 8) != 0 ? null : areaNumberParam;
        String phoneValue = (mask & 0x10) != 0 ? null : phoneParam;
        boolean forgetPasswordValue = (mask & 0x40) != 0;
        this.signResetType = signResetTypeValue;
        this.email = emailValue;
        this.countryCode = countryCodeValue;
        this.areaNumber = areaNumberValue;
        this.phone = phoneValue;
        // verifyCode has no constructor argument and always starts null; only setVerifyCode fills
        // it.
        this.verifyCode = null;
        this.forgetPassword = forgetPasswordValue;
    }


    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SignResetParams)) {
            return false;
        } else {
            SignResetParams other = (SignResetParams) o;
            // Intrinsics.areEqual treats two nulls as equal, so two instances built with the
            // no-argument constructor compare equal.
            if (!Intrinsics.areEqual(this.signResetType, other.signResetType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, other.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.areaNumber, other.areaNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phone, other.phone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.verifyCode, other.verifyCode)) {
                return false;
            } else {
                return this.forgetPassword == other.forgetPassword;
            }
        }
    }

    public int hashCode() {
        int forgetPasswordHash;
        int result;
        label50:
        {
            int signResetTypeHash = this.signResetType == null ? 0 : this.signResetType.hashCode();
            int emailHash = this.email == null ? 0 : this.email.hashCode();
            int countryCodeHash = this.countryCode == null ? 0 : this.countryCode.hashCode();
            int areaNumberHash = this.areaNumber == null ? 0 : this.areaNumber.hashCode();
            int phoneHash = this.phone == null ? 0 : this.phone.hashCode();
            int verifyCodeHash = this.verifyCode == null ? 0 : this.verifyCode.hashCode();
            // Each field hash (0 for null) is folded in with multiplier 31, and the flag then adds
            // 1 or 0. For example, all fields null with forgetPassword true gives 0 + 1 = 1.
            result = (((((signResetTypeHash * 31 + emailHash) * 31 + countryCodeHash) * 31 + areaNumberHash) * 31 + phoneHash) * 31 + verifyCodeHash) * 31;
            boolean forgetPassword = this.forgetPassword;
            // Both branches end with the result plus 1 when the flag is set and plus 0 otherwise;
            // the labeled block only changes which return statement runs.
            if (forgetPassword && forgetPassword) {
                forgetPasswordHash = 1;
            } else {
                forgetPasswordHash = forgetPassword ? 1 : 0;
                break label50;
            }
            return result + forgetPasswordHash;
        }
        return result + forgetPasswordHash;
    }

    @NotNull
    public String toString() {
        return "SignResetDielectric(signResetType=" + this.signResetType + ", email=" + this.email + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ", phone=" + this.phone + ", verifyCode=" + this.verifyCode + ", forgetPassword=" + this.forgetPassword + ")";
    }

    public SignResetParams() {
        // 127 sets all seven bits, so every string field is null and forgetPassword is true.
        this(null, null, null, null, null, 127);
    }

}
