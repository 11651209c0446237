/*
 * Holds the details gathered across the sign-up steps: the sign-up type, email or phone with
 * country and area codes, verification code, birthday, password and nickname. Because it is
 * Serializable, it can travel inside a Bundle or Intent. The constructor takes only the contact
 * fields plus a mask that nulls some of them. Birthday and verifyCode start null and have setters;
 * password and nickName start null and have none. equals, hashCode and toString cover all nine
 * fields.
 */
package app.login.signup;

import java.io.Serializable;

public final class SignUpInfo implements Serializable {
    private String birthday;
    /**
     * SignUpViewModel compares this with "email" to choose the email flow. Any other value, null
     * included, leads to the mobile flow.
     */
    private String signUpType;

    private String email;

    private String countryCode;

    private String areaNumber;

    private String phone;

    private String verifyCode;

    private String password;

    private String nickName;

    // Each set bit in mask replaces the matching argument with null.
    public SignUpInfo(String signUpType, String email, String countryCode, String areaNumber, String phone, int mask) {
        // Bit 2 covers signUpType, 4 email, 8 countryCode, 16 areaNumber and 32 phone; bit 1 is
        // not checked. For example, mask 12 nulls email and countryCode and keeps the rest.
        signUpType = (mask & 2) != 0 ? null : signUpType;
        email = (mask & 4) != 0 ? null : email;
        countryCode = (mask & 8) != 0 ? null : countryCode;
        areaNumber = (mask & 16) != 0 ? null : areaNumber;
        phone = (mask & 32) != 0 ? null : phone;
        // Fields outside the argument list are always null after construction.
        birthday = null;
        this.signUpType = signUpType;
        this.email = email;
        this.countryCode = countryCode;
        this.areaNumber = areaNumber;
        this.phone = phone;
        verifyCode = null;
        password = null;
        nickName = null;
    }

    @Override
    public final String toString() {
        String birthday = this.birthday;
        String signUpType = this.signUpType;
        String email = this.email;
        String countryCode = this.countryCode;
        String areaNumber = this.areaNumber;
        String phone = this.phone;
        String verifyCode = this.verifyCode;
        String password = this.password;
        String nickName = this.nickName;

        // The label differs from the class name. The output includes the password and verification
        // code as they are stored.
        StringBuilder builder = new StringBuilder("SignUpDielectric(birthday=");
        builder.append(birthday);
        builder.append(", signUpType=");
        builder.append(signUpType);
        builder.append(", email=");
        builder.append(email);
        builder.append(", countryCode=");
        builder.append(countryCode);
        builder.append(", areaNumber=");
        builder.append(areaNumber);
        builder.append(", phone=");
        builder.append(phone);
        builder.append(", verifyCode=");
        builder.append(verifyCode);
        builder.append(", password=");
        builder.append(password);
        builder.append(", nickName=");
        builder.append(nickName);
        builder.append(")");
        return builder.toString();
    }

    public SignUpInfo() {
        // 511 has every bit from 1 to 256 set, which includes all five mask bits, so every
        // argument becomes null and the object starts empty.
        this(null, null,null, null, null,511);
    }

    public final String getAreaNumber() {
        return this.areaNumber;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getEmail() {
        return this.email;
    }

    @Override
    public final int hashCode() {
        String birthday = this.birthday;
        // Combines hashes in field order from birthday through nickName with multiplier 31,
        // counting null fields as 0. Reordering the fields changes every hash.
        int result = (birthday == null ? 0 : birthday.hashCode()) * 31;
        String signUpType = this.signUpType;
        result = (result + (signUpType == null ? 0 : signUpType.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String countryCode = this.countryCode;
        result = (result + (countryCode == null ? 0 : countryCode.hashCode())) * 31;

        String areaNumber = this.areaNumber;
        result = (result + (areaNumber == null ? 0 : areaNumber.hashCode())) * 31;
        String phone = this.phone;
        result = (result + (phone == null ? 0 : phone.hashCode())) * 31;
        String verifyCode = this.verifyCode;
        result = (result + (verifyCode == null ? 0 : verifyCode.hashCode())) * 31;
        String password = this.password;
        result = (result + (password == null ? 0 : password.hashCode())) * 31;
        String nickName = this.nickName;
        return result + (nickName != null ? nickName.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpInfo)) {
            return false;
        }
        SignUpInfo signUpInfo = (SignUpInfo) obj;
        // Compares the fields one by one with null-aware equality and returns false at the first
        // difference.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.birthday, signUpInfo.birthday)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.signUpType, signUpInfo.signUpType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, signUpInfo.email)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.countryCode, signUpInfo.countryCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.areaNumber, signUpInfo.areaNumber)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phone, signUpInfo.phone)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.verifyCode, signUpInfo.verifyCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.password, signUpInfo.password)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nickName, signUpInfo.nickName)) {
            return false;
        }
        return true;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getSignUpType() {
        return this.signUpType;
    }

    public final String getVerifyCode() {
        return this.verifyCode;
    }

    public final void setAreaNumber(String areaNumber) {
        this.areaNumber = areaNumber;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setSignUpType(String signUpType) {
        this.signUpType = signUpType;
    }

    public final void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
