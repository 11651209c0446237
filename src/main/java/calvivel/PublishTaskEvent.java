/*
 * MVI intents for a publish task: the shared Idle instance, or Progress carrying an int progress
 * value.
 */
package calvivel;

import dialog.MVIIntent;

public abstract class PublishTaskEvent implements MVIIntent {

    public static final class Idle extends PublishTaskEvent {

        public static final Idle INSTANCE = new Idle();
    }

    public static final class Progress extends PublishTaskEvent {

        public final int progress;

        public Progress(int progress) {
            this.progress = progress;
        }
    }
}
