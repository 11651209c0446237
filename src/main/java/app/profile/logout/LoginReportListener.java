package app.profile.logout;

/**
 * A parent fragment of LogoutFragment implements this to receive the login outcome.
 */
public interface LoginReportListener {

    /**
     * Receives the result of a login started from the logout page.
     *
     * @param needReport true when the login succeeded, false otherwise
     */
    void onReportVisibility(boolean needReport);
}
