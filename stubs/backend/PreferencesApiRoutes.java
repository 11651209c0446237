// Part of the backend stand-in (BackendServer): the endpoints of modules/preferences/api/PreferencesApi.
package backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PreferencesApiRoutes {
    /**
     * The contact each registered account signed up with, by uid, as UserContactModel reads it: type ("email" or
     * "mobile"), contact (the address or number) and defaultCountry (a CountryCodeModel: countryCode, showName, code).
     * Filled by a sign-up, or by a test for an account it registers.
     */
    public static final Map<Long, Map<String, Object>> contacts = new ConcurrentHashMap<>();
    /** The uids of the accounts logged out, in order. */
    public static final List<Long> loggedOut = new CopyOnWriteArrayList<>();

    private PreferencesApiRoutes() {
    }

    static void register(BackendServer backend) {
        // POST /UserCenter/getUserContact: UserContactModel, the contact of the account the access token names; a
        // guest has none.
        backend.route("/UserCenter/getUserContact", r -> {
            BackendServer.Account account = backend.signedIn(r);
            Map<String, Object> contact = contacts.get(account.uid);
            if (contact == null) {
                throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "no contact for this account");
            }
            return contact;
        });
        // POST /Passport/LogOut: ends the session of the account the access token names (its tokens no longer sign
        // in); the device's guest account is not touched.
        backend.route("/Passport/LogOut", r -> {
            BackendServer.Account account = backend.signedIn(r);
            synchronized (backend.accounts) {
                BackendServer.newTokens(account);
            }
            loggedOut.add(account.uid);
            return BackendServer.obj();
        });
    }
}
