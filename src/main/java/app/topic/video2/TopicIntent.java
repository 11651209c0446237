/*
 * Intents for the topic view model; LoadIntent is a shared singleton, matched by identity.
 */
package app.topic.video2;

import dialog.MVIIntent;

public abstract class TopicIntent implements MVIIntent {

    public static final class LoadIntent extends TopicIntent {
        public static final LoadIntent instance = new LoadIntent();
    }
}
