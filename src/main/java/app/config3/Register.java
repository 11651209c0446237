/*
 * Carries three integer settings, mobile, email and firebase, as a serializable value with
 * field-by-field equality and a combined hash.
 */
package app.config3;

import java.io.Serializable;

public final class Register implements Serializable {
    private int mobile;
    private int email;
    private int firebase;

    public final int getEmail() {
        return this.email;
    }

    public final int getFirebase() {
        return this.firebase;
    }

    public final int getMobile() {
        return this.mobile;
    }

    public String toString() {
        int mobile = this.mobile;
        int email = this.email;
        int firebase = this.firebase;
        return "Register(mobile=" + mobile + ", email=" + email + ", firebase=" + firebase + ")";
    }

    /**
     * Standard 31-based fold in declaration order. For mobile=1, email=0 and firebase=1 it gives
     * 1, then 1*31+0=31, then 31*31+1=962. Int overflow simply wraps around.
     */
    public int hashCode() {
        int result = this.mobile;
        result = result * 31 + this.email;
        result = result * 31 + this.firebase;
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Register)) {
            return false;
        } else {
            Register that = (Register) other;
            // Two records are equal only when all three values match.
            if (this.mobile != that.mobile) {
                return false;
            } else if (this.email != that.email) {
                return false;
            } else {
                return this.firebase == that.firebase;
            }
        }
    }
}
