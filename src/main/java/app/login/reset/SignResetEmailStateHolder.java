/*
 * Base type for the state of the email reset screen, with a single idle subtype held as a shared
 * singleton.
 */
package app.login.reset;

public abstract class SignResetEmailStateHolder {

    public static final class SignResetEmailIdleState extends SignResetEmailStateHolder {

        //  单例
        public static final SignResetEmailIdleState idleState = new SignResetEmailIdleState();

    }

}
