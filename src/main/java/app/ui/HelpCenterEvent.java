package app.ui;

import java.util.HashMap;

/** Parameters of the help-centre tap (EarnFragment: top FAQ button) event that EventReporter2.wrap sends to each of the reporter's targets. */
public final class HelpCenterEvent extends HashMap<String, Object> {
    public final EventReporter2 owner;
    public final String target;

    public HelpCenterEvent(EventReporter2 owner, String target) {
        this.owner = owner;
        this.target = target;
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), target);
    }
}
