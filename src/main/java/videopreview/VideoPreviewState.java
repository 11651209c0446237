/*
 * State type for video preview. Its only state, Idle, is a single shared instance.
 */
package videopreview;

import dialog.MviState;

public abstract class VideoPreviewState implements MviState {

    public static final class Idle extends VideoPreviewState {
        public static final Idle INSTANCE = new Idle();
    }
}
