/*
 * Two singleton navigation intents, backward and forward, which SignupStartViewModel maps to
 * coroutines.
 */
package app.signup.inputcode;

import dialog.MVIIntent;

public abstract class SignupNavIntent implements MVIIntent {

    public static final class BackwardIntent extends SignupNavIntent {

        public static final BackwardIntent INSTANCE = new BackwardIntent();
    }

    public static final class ForwardIntent extends SignupNavIntent {

        public static final ForwardIntent INSTANCE = new ForwardIntent();
    }
}
