/*
 * Defines the intents sent to the video post view model. PostWork carries everything needed to
 * publish one video: the video metadata, the trimmed post text, and the selected tag and topic,
 * each as a list of zero or one items. The click handlers build it, and VideoPostViewModel unpacks
 * it to launch the post coroutine. Value equality makes two identical posts compare equal.
 */
package app.publish.post;

import com.albevo.music.modules.publish.pick.VideoMeta;

import app.publish.model.PublishTagModel;
import app.publish.model.PublishTopicModel;
import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class PostIntent implements MVIIntent {

    public static final class PostWork extends PostIntent {

        public final String title;

        public final List<PublishTagModel> tags;

        public final List<PublishTopicModel> topics;

        public final VideoMeta videoMeta;

        /**
         * title, tags and topics throw on null. videoMeta is not checked here, but both click
         * handlers build PostWork only after confirming it is set.
         */
        public PostWork(VideoMeta videoMeta, String title, List<PublishTagModel> tags, List<PublishTopicModel> topics) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(tags, "tags");
            Intrinsics.checkNotNullParameter(topics, "topics");
            this.videoMeta = videoMeta;
            this.title = title;
            this.tags = tags;
            this.topics = topics;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PostWork)) {
                return false;
            }
            PostWork postWork = (PostWork) obj;
            // Compares all four fields with null-tolerant equality, so the fields it uses match
            // the ones hashCode combines.
            if (!Intrinsics.areEqual(this.videoMeta, postWork.videoMeta) || !Intrinsics.areEqual(this.title, postWork.title) || !Intrinsics.areEqual(this.tags, postWork.tags) || !Intrinsics.areEqual(this.topics, postWork.topics)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines the hashes of videoMeta, title, tags and topics with multiplier 31, so
            // equal PostWork values hash equally.
            return this.topics.hashCode() + ((this.tags.hashCode() + androidx.constraintlayout.core.a_2.a(this.title, this.videoMeta.hashCode() * 31, 31)) * 31);
        }

        public String toString() {
            VideoMeta videoMeta = this.videoMeta;
            String str = this.title;
            List<PublishTagModel> list = this.tags;
            List<PublishTopicModel> list2 = this.topics;
            return "PostWork(videoMeta=" + videoMeta + ", title=" + str + ", tags=" + list + ", topics=" + list2 + ")";
        }
    }
}
