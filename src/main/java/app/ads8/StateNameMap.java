/*
 * Maps each state and mode constant of StateMachine to a decoded display name, which StateMachine
 * uses when logging a new mode, state or transition target. It covers 0, STATE_READY to
 * STATE_STOPPED, MODE_ONE to MODE_THREE and MODE_IDLE to MODE_DONE. Any other value, such as 5,
 * looks up null and is concatenated into the log as the text "null".
 */
package app.ads8;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class StateNameMap extends HashMap<Integer, String> {

    public StateNameMap() {

                // Reading a static field of StateMachine here starts StateMachine's static
                // initialisation if it has not yet run.
                String defaultKey = StateMachine.defaultKey;
                this.put(0, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                this.put(StateMachine.STATE_READY, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                this.put(StateMachine.STATE_STARTED, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                this.put(StateMachine.STATE_PAUSED, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                this.put(StateMachine.STATE_STOPPED, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                this.put(StateMachine.MODE_ONE, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                this.put(StateMachine.MODE_TWO, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                this.put(StateMachine.MODE_THREE, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                this.put(StateMachine.MODE_IDLE, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                this.put(StateMachine.MODE_ACTIVE, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                this.put(StateMachine.MODE_DONE, AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ));

    }
}
