/*
 * MVI intents consumed by LoginViewModel.handleIntent: Initialize starts loading page data,
 * InjectBtyw hands over an AdManager to keep, and LoginGoogle starts login through the given
 * StonesAuth. The two intents that carry data compare, hash and print by their single field.
 */
package login;

import app.ads9.AdManager;

import auth.StonesAuth;

import dialog.MVIIntent;

public abstract class LoginIntent implements MVIIntent {

    public static final class Initialize extends LoginIntent {
        /**
         * handleIntent checks Initialize with instanceof, so any instance works. This shared
         * instance avoids allocating a new one, and without an equals override it compares by
         * identity.
         */
        public static final Initialize instance = new Initialize();
    }

    public static final class InjectBtyw extends LoginIntent {
        public final AdManager btyw;

        public InjectBtyw(AdManager btyw) {
            this.btyw = btyw;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof InjectBtyw)) {
                return false;
            }
            InjectBtyw other = (InjectBtyw) o;
            // Equality rests only on the AdManager, compared null-safely with areEqual.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(btyw, other.btyw)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return btyw.hashCode();
        }

        @Override
        public final String toString() {
            return "InjectBtyw(btyw=" + btyw + ")";
        }
    }

    public static final class LoginGoogle extends LoginIntent {
        public final StonesAuth stonesAuth;

        public LoginGoogle(StonesAuth stonesAuth) {
            this.stonesAuth = stonesAuth;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoginGoogle)) {
                return false;
            }
            LoginGoogle other = (LoginGoogle) o;
            // Likewise, two LoginGoogle intents are equal when their StonesAuth objects are equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(stonesAuth, other.stonesAuth)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return stonesAuth.hashCode();
        }

        @Override
        public final String toString() {
            return "LoginGoogle(stonesAuth=" + stonesAuth + ")";
        }
    }
}
