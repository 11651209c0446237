/*
 * View-model intents; the adapter dispatches the shared LoadMore instance near the list's end.
 */
package app.imagepick;

import dialog.MVIIntent;

public abstract class ImagePickEvent implements MVIIntent {

    public static final class LoadMore extends ImagePickEvent {
        public static final LoadMore INSTANCE = new LoadMore();
    }

}
