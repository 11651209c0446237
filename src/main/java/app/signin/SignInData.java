/*
 * Holds a sign-in method and contact details (an email, or a country code, area number and phone)
 * as a Serializable value compared field by field. The full constructor can leave any field null
 * through a bitmask, and the no-argument form uses this to start with every field empty. Only the
 * three phone-related fields have setters; the type changes only through markAsMobile, and the
 * email is fixed once constructed.
 */
package app.signin;

import java.io.Serializable;
import java.util.Objects;

public final class SignInData implements Serializable {
    private java.lang.String signInType;
    private java.lang.String email;
    private java.lang.String countryCode;
    private java.lang.String areaNumber;
    private java.lang.String phone;

    /**
     * Each set bit in defaultsMask (1, 2, 4, 8, 16 in parameter order) leaves the matching field null.
     */
    public SignInData(java.lang.String signInType, java.lang.String email, java.lang.String countryCode,
            java.lang.String areaNumber, java.lang.String phone, int defaultsMask) {
        super();
        // For example, mask 6 sets bits 2 and 4, so email and countryCode become null while
        // signInType, areaNumber and phone keep their arguments.
        this.signInType = (defaultsMask & 1) != 0 ? null : signInType;
        this.email = (defaultsMask & 2) != 0 ? null : email;
        this.countryCode = (defaultsMask & 4) != 0 ? null : countryCode;
        this.areaNumber = (defaultsMask & 8) != 0 ? null : areaNumber;
        this.phone = (defaultsMask & 0x10) != 0 ? null : phone;
    }

    public SignInData() {
        // 31 is 1+2+4+8+16, so all five fields start null, whatever is passed.
        this(null, null, null, null, null, 31);
    }

    public final void markAsMobile() {
        // Replaces any type given at construction.
        signInType = "mobile";
    }

    public final java.lang.String getSignInType() {
        return signInType;
    }

    public final java.lang.String getEmail() {
        return email;
    }

    public final java.lang.String getCountryCode() {
        return countryCode;
    }

    public final void setCountryCode(java.lang.String countryCode) {
        this.countryCode = countryCode;
    }

    public final java.lang.String getAreaNumber() {
        return areaNumber;
    }

    public final void setAreaNumber(java.lang.String areaNumber) {
        this.areaNumber = areaNumber;
    }

    public final java.lang.String getPhone() {
        return phone;
    }

    public final void setPhone(java.lang.String phone) {
        this.phone = phone;
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object obj) {
        // Objects.equals treats two nulls as equal, so two instances made with the no-argument
        // constructor compare equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInData)) {
            return false;
        }
        SignInData other = (SignInData) obj;
        if (!Objects.equals(signInType, other.signInType)) {
            return false;
        }
        if (!Objects.equals(email, other.email)) {
            return false;
        }
        if (!Objects.equals(countryCode, other.countryCode)) {
            return false;
        }
        if (!Objects.equals(areaNumber, other.areaNumber)) {
            return false;
        }
        if (!Objects.equals(phone, other.phone)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Uses the same five fields as equals and counts each null as 0, so equal objects get
        // equal hashes; an all-null instance hashes to 0.
        int result = (signInType == null ? 0 : signInType.hashCode()) * 31;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        result = (result + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        result = (result + (areaNumber == null ? 0 : areaNumber.hashCode())) * 31;
        return result + (phone != null ? phone.hashCode() : 0);
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        return "SignInDielectric(signInType=" + signInType + ", email=" + email + ", countryCode="
                + countryCode + ", areaNumber=" + areaNumber + ", phone=" + phone + ")";
    }
}
