// Stand-in for the AppsFlyer OAID helper (not served by the registry): reads the device's OAID through the
// phone maker's identifier service. No such service exists on this host, so fetch() finds none (null), as on
// a device without it.
package com.appsflyer.oaid;

import android.content.Context;

public class OaidClient {
    public final Context context;

    public OaidClient(Context context) {
        this.context = context;
    }

    public Info fetch() {
        return null;
    }

    public static class Info {
        private final String id;
        private final Boolean limitAdTracking;

        public Info(String id, Boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public Boolean getLat() {
            return limitAdTracking;
        }
    }
}
