package app.ad;

import app.result.EmptyResult;

/**
 * The daily sign-in state of the earn page (request type 10): whether today is signed and how many
 * days in a row have been signed.
 */
public class SignInStatus extends EmptyResult {
    public boolean signInFlag;
    public int days;

    public boolean isSignInFlag() {
        return signInFlag;
    }

    public int getDays() {
        return days;
    }
}
