/*
 * Pairs a Login with a Register as one Serializable value; equals, hashCode and toString all take
 * register first and login second.
 */
package app.config3;

import java.io.Serializable;

public final class LoginConfig implements Serializable {
    private Login login;
    private Register register;

    public final Login getLogin() {
        return this.login;
    }

    public final Register getRegister() {
        return this.register;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginConfig)) {
            return false;
        }
        LoginConfig loginConfig = (LoginConfig) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.register, loginConfig.register)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.login, loginConfig.login);
    }

    @Override
    public final int hashCode() {
        // Equals register * 31 + login, the usual 31-based form with register first: register hash
        // 2 and login hash 5 give 5 + 62 = 67. Both fields are dereferenced, so neither may be
        // null.
        return this.login.hashCode() + (this.register.hashCode()*31);
    }

    @Override
    public final String toString() {
        // String concatenation prints a null part as the text null instead of throwing.
        return "LoginConfig(register=" + this.register + ", login=" + this.login + ")";
    }
}
