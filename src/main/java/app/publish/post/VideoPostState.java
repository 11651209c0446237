/*
 * States a video post moves through: Loading, Success, or CreateDraftError holding an error
 * message. Loading and Success carry no data and are used as shared instances, while
 * CreateDraftError compares by its message.
 */
package app.publish.post;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoPostState implements MviState {

    public static final class CreateDraftError extends VideoPostState {

        public final String error;

        public CreateDraftError(String error) {
            this.error = error;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two errors are equal when their messages are equal, even when they are distinct
            // objects.
            if ((obj instanceof CreateDraftError) && Intrinsics.areEqual(this.error, ((CreateDraftError) obj).error)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return android.support.v4.media.d_2.f("CreateDraftError(error=", this.error, ")");
        }
    }

    public static final class Loading extends VideoPostState {

        /**
         * Loading does not override equals, so it matches only by identity; reuse INSTANCE rather
         * than creating new ones.
         */
        public static final Loading INSTANCE = new Loading();

        public Loading() {
        }
    }

    public static final class Success extends VideoPostState {

        public static final Success INSTANCE = new Success();

        public Success() {
        }
    }
}
