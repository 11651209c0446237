/*
 * User intents for the bio screen. SubmitBio carries the text to save and is the intent
 * UpdateUserBioViewModel.handleIntent acts on; it has value equality on its bio string.
 */
package profile.update.bio;

import kotlin.jvm.internal.Intrinsics;

import dialog.MVIIntent;

public abstract class UpdateBioIntent implements MVIIntent {

    public static final class SubmitBio extends UpdateBioIntent {

        public final String bio;

        public SubmitBio(String bio) {
            // Null bio is rejected, which hashCode relies on.
            Intrinsics.checkNotNullParameter(bio, "bio");
            this.bio = bio;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SubmitBio)) {
                return false;
            }
            SubmitBio submitBio = (SubmitBio) obj;
            if (!Intrinsics.areEqual(this.bio, submitBio.bio)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.bio.hashCode();
        }

        @Override
        public String toString() {
            // The printed label is UpdateUserBio, not the class name SubmitBio.
            return android.support.v4.media.d_2.f("UpdateUserBio(bio=", this.bio, ")");
        }
    }
}
