/*
 * Defines the one-shot effects of the sign-in flow as subclasses of one base type: a web link, a
 * dismissal singleton, and success or error results for sending a code and verifying a phone
 * number. The data-carrying subclasses act as value objects, with equals, hashCode and toString
 * built from all their fields, so two effects made from the same inputs compare equal. The four
 * phone-result constructors check their string fields for null up front, so a bad value fails when
 * the effect is built rather than when it is read.
 */
package app.login.signin;

import dialog.MviEffect;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoginEffect implements MviEffect {

    /**
     * Effect carrying one link string; equality and hash depend only on that string.
     */
    public static final class LoginJumpLinkWeb extends LoginEffect {
        public final String link;

        public LoginJumpLinkWeb(String link) {
            this.link = link;
        }

        @Override
        public final String toString() {
            return "JumpLinkWeb(link=" + this.link + ")";
        }

        @Override
        public final boolean equals(Object other) {
            // Identity short-circuits to true; otherwise only another LoginJumpLinkWeb with an
            // equal link counts as equal, using Intrinsics.areEqual, which also treats two nulls
            // as equal. Any other type, including other LoginEffect subclasses, is unequal.
            if (this != other) {
                if (other instanceof LoginEffect.LoginJumpLinkWeb) {
                    LoginEffect.LoginJumpLinkWeb that = (LoginEffect.LoginJumpLinkWeb) other;
                    if (Intrinsics.areEqual(this.link, that.link)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Matches equals: equal links give equal hashes, as the hashCode contract requires.
            return this.link.hashCode();
        }
    }

    /**
     * Stateless singleton effect with no equals override, so equality is by reference and code
     * should match it against INSTANCE.
     */
    public static final class LoginDismissed extends LoginEffect {
        public static final LoginDismissed INSTANCE;

        static {
            LoginDismissed instance = new LoginDismissed();
            INSTANCE = instance;
        }
    }

    /**
     * Result of a sent code, carrying the phone number, country code and area number it was built
     * with.
     */
    public static final class SendCodeSuccess extends LoginEffect {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;

        public SendCodeSuccess(String phoneNum, String countryCode, String areaNumber) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
        }

        @Override
        public final String toString() {
            return "SendCodeSuccess(phoneNum=" + this.phoneNum + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ")";
        }

        @Override
        public final int hashCode() {
            // Standard 31-multiplier combination in field order: with field hashes p, c and a the
            // result is (p*31 + c)*31 + a, wrapping on int overflow, so swapping the country and
            // area values changes the hash.
            return ((this.phoneNum.hashCode() * 31 + this.countryCode.hashCode()) * 31 + this.areaNumber.hashCode());
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LoginEffect.SendCodeSuccess) {
                    LoginEffect.SendCodeSuccess that = (LoginEffect.SendCodeSuccess) other;
                    // All three strings must match; a SendCodeSuccess never equals a SendCodeError
                    // with the same number, because the instanceof check fails first.
                    if (Intrinsics.areEqual(this.phoneNum, that.phoneNum) && Intrinsics.areEqual(this.countryCode, that.countryCode) && Intrinsics.areEqual(this.areaNumber, that.areaNumber)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Verified phone result; hasRegister is the extra flag that separates two otherwise identical
     * results.
     */
    public static final class VerifyPhoneSuccess extends LoginEffect {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;
        public final boolean hasRegister;

        public VerifyPhoneSuccess(String phoneNum, String countryCode, String areaNumber, boolean hasRegister) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
            this.hasRegister = hasRegister;
        }

        @Override
        public final String toString() {
            return "VerifyPhoneSuccess(phoneNum=" + this.phoneNum + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ", hasRegister=" + this.hasRegister + ")";
        }

        @Override
        public final int hashCode() {
            // The flag adds 1 for true and 0 for false in the last slot, so two results differing
            // only in hasRegister hash exactly one apart.
            return (((this.phoneNum.hashCode() * 31 + this.countryCode.hashCode()) * 31 + this.areaNumber.hashCode()) * 31 + (this.hasRegister ? 1 : 0));
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LoginEffect.VerifyPhoneSuccess) {
                    LoginEffect.VerifyPhoneSuccess that = (LoginEffect.VerifyPhoneSuccess) other;
                    // The three strings are compared first and the flag last; any mismatch falls
                    // through to false.
                    if (Intrinsics.areEqual(this.phoneNum, that.phoneNum) && Intrinsics.areEqual(this.countryCode, that.countryCode) && Intrinsics.areEqual(this.areaNumber, that.areaNumber) && this.hasRegister == that.hasRegister) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Failed code send: keeps the inputs of the attempt together with a non-null error string.
     */
    public static final class SendCodeError extends LoginEffect {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;
        public final String error;

        public SendCodeError(String phoneNum, String countryCode, String areaNumber, String error) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            Intrinsics.checkNotNullParameter(error, "error");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
            this.error = error;
        }

        @Override
        public final String toString() {
            return "SendCodeError(phoneNum=" + this.phoneNum + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ", error=" + this.error + ")";
        }

        @Override
        public final int hashCode() {
            // The error string takes the last slot of the hash, matching its place in equals.
            return (((this.phoneNum.hashCode() * 31 + this.countryCode.hashCode()) * 31 + this.areaNumber.hashCode()) * 31 + this.error.hashCode());
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LoginEffect.SendCodeError) {
                    LoginEffect.SendCodeError that = (LoginEffect.SendCodeError) other;
                    if (Intrinsics.areEqual(this.phoneNum, that.phoneNum) && Intrinsics.areEqual(this.countryCode, that.countryCode) && Intrinsics.areEqual(this.areaNumber, that.areaNumber) && Intrinsics.areEqual(this.error, that.error)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Same shape as SendCodeError but a distinct type, so a send failure and a verify failure with
     * identical fields are never equal.
     */
    public static final class VerifyPhoneError extends LoginEffect {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;
        public final String error;

        public VerifyPhoneError(String phoneNum, String countryCode, String areaNumber, String error) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            Intrinsics.checkNotNullParameter(error, "error");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
            this.error = error;
        }

        @Override
        public final String toString() {
            return "VerifyPhoneError(phoneNum=" + this.phoneNum + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ", error=" + this.error + ")";
        }

        @Override
        public final int hashCode() {
            // Same formula as SendCodeError.hashCode, so the two error types with equal fields
            // share a hash while staying unequal, which the hashCode contract allows.
            return (((this.phoneNum.hashCode() * 31 + this.countryCode.hashCode()) * 31 + this.areaNumber.hashCode()) * 31 + this.error.hashCode());
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LoginEffect.VerifyPhoneError) {
                    LoginEffect.VerifyPhoneError that = (LoginEffect.VerifyPhoneError) other;
                    // All four strings must match for equality.
                    if (Intrinsics.areEqual(this.phoneNum, that.phoneNum) && Intrinsics.areEqual(this.countryCode, that.countryCode) && Intrinsics.areEqual(this.areaNumber, that.areaNumber) && Intrinsics.areEqual(this.error, that.error)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
