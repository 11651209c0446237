/*
 * Holds four int values, mobile, mobilePassword, email and firebase, as a Serializable object with
 * getters. equals, hashCode and toString all use the order mobile, mobilePassword, email, firebase
 * rather than the declaration order.
 */
package app.config3;

import java.io.Serializable;

public final class Login implements Serializable {
    private int email;
    private int firebase;
    private int mobile;
    private int mobilePassword;

    public final int getEmail() {
        return this.email;
    }

    public final int getFirebase() {
        return this.firebase;
    }

    public final int getMobile() {
        return this.mobile;
    }

    public final int getMobilePassword() {
        return this.mobilePassword;
    }

    @Override
    public final String toString() {
        int mobile = this.mobile;
        int mobilePassword = this.mobilePassword;
        int email = this.email;
        int firebase = this.firebase;
        StringBuilder sb = new StringBuilder("Login(mobile=");
        sb.append(mobile);
        sb.append(", mobilePassword=");
        sb.append(mobilePassword);
        sb.append(", email=");
        sb.append(email);
        sb.append(", firebase=");
        sb.append(firebase);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Login)) {
            return false;
        }
        Login login = (Login) obj;
        // Each nested level returns false on its own mismatch, so true comes only when all four
        // ints are equal.
        if (this.mobile == login.mobile) {
            if (this.mobilePassword == login.mobilePassword) {
                if (this.email == login.email) {
                    return this.firebase == login.firebase;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the value itself: mobile 1, mobilePassword 0, email 1 and firebase 0
        // give ((1 * 31 + 0) * 31 + 1) * 31 + 0 = 29822.
        return (((((Integer.hashCode(this.mobile) * 31) + Integer.hashCode(this.mobilePassword)) * 31) + Integer.hashCode(this.email)) * 31) + Integer.hashCode(this.firebase);
    }
}
