// Part of the backend stand-in (BackendServer): the endpoints of foundation/http/repository/TokenApi (/Passport/GetToken).
package backend;

public final class TokenApiRoutes {
    private TokenApiRoutes() {
    }

    static void register(BackendServer backend) {
    }

    /**
     * A registered account with its own tokens, as a sign-up stores it (the sign-up itself is LoginApi's part): the
     * tokens name it to every endpoint, as the guest's do.
     */
    public static BackendServer.Account registered(BackendServer backend, String nickName) {
        synchronized (backend.accounts) {
            long uid = 900001 + backend.accounts.size();
            BackendServer.Account account = new BackendServer.Account(uid, "");
            account.nickName = nickName;
            BackendServer.newTokens(account);
            backend.accounts.put(uid, account);
            return account;
        }
    }
}
