package app.topic;

import dialog.MVIIntent;

/**
 * Load and Refresh are singleton intents. MeldeTroViewModel drops either one while a request is
 * marked as running.
 */
public abstract class MeldeTroIntent implements MVIIntent {

    public static final class Load extends MeldeTroIntent {
        public static final Load INSTANCE = new Load();
    }

    public static final class Refresh extends MeldeTroIntent {
        public static final Refresh INSTANCE = new Refresh();
    }
}
