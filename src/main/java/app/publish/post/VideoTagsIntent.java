/*
 * Two argument-free intents for VideoTagsViewModel: LoadTags requests the tag list and LoadTopics
 * the topic list, each used through its shared INSTANCE.
 */
package app.publish.post;

import dialog.MVIIntent;

public abstract class VideoTagsIntent implements MVIIntent {

    public static final class LoadTags extends VideoTagsIntent {

        public static final LoadTags INSTANCE = new LoadTags();

        public LoadTags() {
        }
    }

    public static final class LoadTopics extends VideoTagsIntent {

        public static final LoadTopics INSTANCE = new LoadTopics();

        public LoadTopics() {
        }
    }
}
