package app.tracking;

/**
 * The account the app logs into the embedded SDK with (BtywImpl.login): user id, channel, whether
 * the account is verified (1) or not (0), account type and the login ticket.
 */
public final class LoginRecord {
    public String userId;
    public int channel;
    public int verified;
    public int accountType;
    public String ticket;
}
