// Part of the backend stand-in (BackendServer): the endpoints of modules/profile/repository/ProfileApi.
package backend;

public final class ProfileApiRoutes {
    private ProfileApiRoutes() {
    }

    static void register(BackendServer backend) {
    }

    /** A registered account (what a sign-up stores): its own uid and tokens, the nick name given. */
    public static BackendServer.Account register(BackendServer backend, String nickName) {
        synchronized (backend.accounts) {
            long uid = 200001 + backend.accounts.size();
            BackendServer.Account account = new BackendServer.Account(uid, "");
            account.nickName = nickName;
            BackendServer.newTokens(account);
            backend.accounts.put(uid, account);
            return account;
        }
    }
}
