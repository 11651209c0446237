/*
 * Holds the account screen's states; only Idle is defined, as one shared instance.
 */
package app.account;

import org.jetbrains.annotations.NotNull;

public abstract class AccountState {

    public static final class Idle extends AccountState {
        @NotNull
        public static final Idle instance = new Idle();
    }
}
