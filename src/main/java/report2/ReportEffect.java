/*
 * One-off effects the report flow emits to its view: submission success, missing content, no
 * reason selected, a failed submission carrying its error, and whether the newly selected reason
 * needs content. The three effects without data are single shared instances. SubmitFailed and
 * SelectedWithContent carry a value and compare by it.
 */
package report2;

import kotlin.jvm.internal.Intrinsics;
import app.publish.error.CodedError;
import app.publish.error.ThrowableSupplier;
import dialog.MviEffect;

public interface ReportEffect extends MviEffect {

    /**
     * Submitted, MissingContent and NoItemSelected have no equals override, so they compare by
     * reference; compare against their instance fields.
     */
    public final class Submitted implements ReportEffect {
        public static final Submitted instance = new Submitted();
    }

    public final class MissingContent implements ReportEffect {
        public static final MissingContent instance = new MissingContent();
    }

    public final class NoItemSelected implements ReportEffect {
        public static final NoItemSelected instance = new NoItemSelected();
    }

    public final class SubmitFailed implements ReportEffect {

        /**
         * Stored as a ThrowableSupplier, although the constructor only accepts a CodedError.
         */
        public final ThrowableSupplier error;

        public SubmitFailed(CodedError codedError) {
            Intrinsics.checkNotNullParameter(codedError, "error");
            this.error = codedError;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SubmitFailed)) {
                return false;
            }
            SubmitFailed submitFailed = (SubmitFailed) obj;
            return Intrinsics.areEqual(this.error, submitFailed.error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return "SubmitFail(error=" + this.error + ")";
        }
    }

    public final class SelectedWithContent implements ReportEffect {

        /**
         * True when the selected reason's type is "99", the type for which ReportViewModel
         * requires content.
         */
        public final boolean withContent;

        public SelectedWithContent(boolean withContent) {
            this.withContent = withContent;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectedWithContent)) {
                return false;
            }
            SelectedWithContent selectedWithContent = (SelectedWithContent) obj;
            return this.withContent == selectedWithContent.withContent;
        }

        @Override
        public final int hashCode() {
            // true hashes to 1 and false to 0, which agrees with equals comparing only the flag.
            int value = this.withContent ? 1 : 0;
            return value != 0 ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "Selected(withContent=" + this.withContent + ")";
        }
    }
}
