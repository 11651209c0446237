/*
 * MVI intents for the topic list; Load keeps Object equality, so only Load.INSTANCE passes the
 * view model's equality check.
 */
package app.topic.video;

import dialog.MVIIntent;

public abstract class TopicIntent implements MVIIntent {
    public TopicIntent() {
    }
    
    public static final class Load extends TopicIntent {
        public static final Load INSTANCE = new Load();
        
        public Load() {
        }
    }
}
