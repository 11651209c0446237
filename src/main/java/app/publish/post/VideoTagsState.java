/*
 * States for loading tags and topics on the post screen, starting from TagsLoading. Tags succeed
 * with a PublishTagResultModel and topics with a list of PublishTopicModel, and each error type
 * holds a message. The success and error classes compare by their single field, while TagsLoading
 * has no fields and is shared as one instance. Because tags and topics share one hierarchy, a view
 * state holds only one outcome at a time, tag or topic.
 */
package app.publish.post;

import app.publish.model.PublishTagResultModel;
import app.publish.model.PublishTopicModel;
import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class VideoTagsState implements MviState {

    /**
     * Error from the tag load; equality uses the message, so two errors with the same text are
     * equal.
     */
    public static final class GetAllTagsError extends VideoTagsState {

        public final String error;

        public GetAllTagsError(String error) {
            this.error = error;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof GetAllTagsError) && Intrinsics.areEqual(this.error, ((GetAllTagsError) obj).error)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return android.support.v4.media.d_2.f("GetAllTagsError(error=", this.error, ")");
        }
    }

    /**
     * Success of the tag load. The result may be null; equals and hashCode both allow that, and a
     * null result hashes to 0.
     */
    public static final class GetAllTagsSuccess extends VideoTagsState {

        public final PublishTagResultModel result;

        public GetAllTagsSuccess(PublishTagResultModel model) {
            this.result = model;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof GetAllTagsSuccess) && Intrinsics.areEqual(this.result, ((GetAllTagsSuccess) obj).result)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            PublishTagResultModel publishTagResultModel = this.result;
            if (publishTagResultModel == null) {
                return 0;
            }
            return publishTagResultModel.hashCode();
        }

        public String toString() {
            return "GetAllTagsSuccess(result=" + this.result + ")";
        }
    }

    /**
     * Error from the topic load; it compares by message, like GetAllTagsError, so distinct objects
     * with the same text are equal.
     */
    public static final class GetAllTopicError extends VideoTagsState {

        public final String error;

        public GetAllTopicError(String error) {
            this.error = error;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof GetAllTopicError) && Intrinsics.areEqual(this.error, ((GetAllTopicError) obj).error);
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return android.support.v4.media.d_2.f("GetAllTopicError(error=", this.error, ")");
        }
    }

    /**
     * Success of the topic load. A null list is allowed and hashes to 0, while an empty list
     * hashes to 1, as List.hashCode defines for no elements.
     */
    public static final class GetAllTopicSuccess extends VideoTagsState {

        public final List<PublishTopicModel> result;

        public GetAllTopicSuccess(List<PublishTopicModel> list) {
            this.result = list;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof GetAllTopicSuccess) && Intrinsics.areEqual(this.result, ((GetAllTopicSuccess) obj).result)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            List<PublishTopicModel> list = this.result;
            if (list == null) {
                return 0;
            }
            return list.hashCode();
        }

        public String toString() {
            return "GetAllTopicSuccess(result=" + this.result + ")";
        }
    }

    /**
     * The initial state set by VideoTagsViewModel. It does not override equals, so it matches only
     * by identity; reuse INSTANCE.
     */
    public static final class TagsLoading extends VideoTagsState {

        public static final TagsLoading INSTANCE = new TagsLoading();

        public TagsLoading() {
        }
    }
}
