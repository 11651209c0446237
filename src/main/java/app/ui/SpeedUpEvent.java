package app.ui;

import java.util.HashMap;

/** Parameters of the speed-up tap (EarnFragment: invite layout) event that EventReporter2.wrap sends to each of the reporter's targets. */
public final class SpeedUpEvent extends HashMap<String, Object> {
    public final EventReporter2 owner;
    public final String target;

    public SpeedUpEvent(EventReporter2 owner, String target) {
        this.owner = owner;
        this.target = target;
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), target);
    }
}
