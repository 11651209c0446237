package app.sdk;

/**
 * The embedded SDK's task center, made once before the earn and invite tabs are built
 * (BtywImpl.getAdLoader / getInviteLoader).
 */
public final class TaskCenter {
    private static TaskCenter instance;

    public static synchronized TaskCenter getInstance() {
        if (instance == null) {
            instance = new TaskCenter();
        }
        return instance;
    }
}
