/*
 * Tab-screen intents. LoadIntent is one shared instance with no equals override, so equality
 * checks match only that instance.
 */
package app.topic.rank;

import dialog.MVIIntent;

public abstract class TopicRankIntent implements MVIIntent {

    public static final class LoadIntent extends TopicRankIntent {
        public static final LoadIntent INSTANCE = new LoadIntent();
    }
}
