package app.ui;

import java.util.HashMap;

/** Parameters of the bind-mail offer (ActionDispatcher, target type 8) event that EventReporter2.wrap sends to each of the reporter's targets. */
public final class RegisterReportTask extends HashMap<String, Object> {
    public final EventReporter2 owner;
    public final String target;

    public RegisterReportTask(EventReporter2 owner, String target) {
        this.owner = owner;
        this.target = target;
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), target);
    }
}
