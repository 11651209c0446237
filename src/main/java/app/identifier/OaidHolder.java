/*
 * Holds a shared instance slot, an OAID client and an oaid string that starts empty.
 */
package app.identifier;

import com.appsflyer.oaid.OaidClient;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OaidHolder {
    public static OaidHolder instance;
    public OaidClient client;
    public String oaid;

    public OaidHolder() {
        new AtomicBoolean(false);
        oaid = "";
    }
}
