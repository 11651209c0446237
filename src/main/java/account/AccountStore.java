package account;

/** The signed-in user's id, null while nobody is signed in. */
public final class AccountStore {
    private static AccountStore instance;

    private volatile String userId;

    public static synchronized AccountStore getInstance() {
        if (instance == null) {
            instance = new AccountStore();
        }
        return instance;
    }

    public String userId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
