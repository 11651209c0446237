/*
 * One-shot MVI effects that report the outcome of a topic page request. The two success kinds
 * carry the loaded TopicPageModel, and the two error kinds carry an error string. Each kind is a
 * value type whose equals, hashCode and toString depend only on its single field. Two effects of
 * the same kind with equal payloads are therefore equal, while effects of different kinds never
 * are, even with the same payload.
 */
package app.topic;

import dialog.MviEffect;

import kotlin.jvm.internal.Intrinsics;
import topic.TopicPageModel;

public abstract class TaskPageResult implements MviEffect {

    /**
     * Result of a successful refresh, carrying the page model that was loaded.
     */
    public static final class RefreshedSuccess extends TaskPageResult {
        public final TopicPageModel taskPageModel;

        public RefreshedSuccess(TopicPageModel topicPageModel) {
            // A null model throws here, which is why hashCode can call taskPageModel.hashCode
            // without a null check.
            Intrinsics.checkNotNullParameter(topicPageModel, "taskPageModel");
            this.taskPageModel = topicPageModel;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof rejects null and every other effect type, including a
            // RequestNewDataSuccess that holds the same model.
            if (!(obj instanceof RefreshedSuccess)) {
                return false;
            }
            return Intrinsics.areEqual(this.taskPageModel, ((RefreshedSuccess) obj).taskPageModel);
        }

        @Override
        public final int hashCode() {
            return this.taskPageModel.hashCode();
        }

        @Override
        public final String toString() {
            return "RefreshedSuccess(taskPageModel=" + this.taskPageModel + ")";
        }
    }

    /**
     * Result of a failed refresh, carrying the error text.
     */
    public static final class RefreshedError extends TaskPageResult {
        public final String error;

        public RefreshedError(String error) {
            // A null message is rejected at construction, so hashCode below can call
            // error.hashCode safely.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("RefreshedError(error=", this.error, ")");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // A RequestNewDataError with the same message is still not equal to this effect,
            // because the types differ.
            if (!(obj instanceof RefreshedError)) {
                return false;
            }
            return Intrinsics.areEqual(this.error, ((RefreshedError) obj).error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }
    }

    /**
     * Result of a successful new-data request. It is a separate type from RefreshedSuccess so that
     * handlers can tell the two outcomes apart.
     */
    public static final class RequestNewDataSuccess extends TaskPageResult {
        public final TopicPageModel taskPageModel;

        public RequestNewDataSuccess(TopicPageModel topicPageModel) {
            Intrinsics.checkNotNullParameter(topicPageModel, "taskPageModel");
            this.taskPageModel = topicPageModel;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestNewDataSuccess)) {
                return false;
            }
            return Intrinsics.areEqual(this.taskPageModel, ((RequestNewDataSuccess) obj).taskPageModel);
        }

        @Override
        public final int hashCode() {
            return this.taskPageModel.hashCode();
        }

        @Override
        public final String toString() {
            return "RequestNewDataSuccess(taskPageModel=" + this.taskPageModel + ")";
        }
    }

    /**
     * Result of a failed new-data request. It rejects a null message in the constructor, as
     * RefreshedError does.
     */
    public static final class RequestNewDataError extends TaskPageResult {
        public final String error;

        public RequestNewDataError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;

        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("RequestNewDataError(error=", this.error, ")");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another RequestNewDataError can match, and only when its error string is equal.
            if (!(obj instanceof RequestNewDataError)) {
                return false;
            }
            return Intrinsics.areEqual(this.error, ((RequestNewDataError) obj).error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }
    }
}
