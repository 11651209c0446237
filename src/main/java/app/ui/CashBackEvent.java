package app.ui;

import java.util.HashMap;

/** Parameters of the cash-back tap (EarnFragment: top join button) event that EventReporter2.wrap sends to each of the reporter's targets. */
public final class CashBackEvent extends HashMap<String, Object> {
    public final EventReporter2 owner;
    public final String target;

    public CashBackEvent(EventReporter2 owner, String target) {
        this.owner = owner;
        this.target = target;
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), target);
    }
}
