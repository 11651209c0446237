/*
 * User actions the report screen sends to the view model's handleIntent: a tap on the add tile,
 * removal of a picture at an index, and a submit carrying the form values.
 */
package app.report.other;

import androidx.annotation.NonNull;

import dialog.MVIIntent;

public abstract class ReportOtherIntent implements MVIIntent {

    /**
     * One shared instance; the view model recognises it by type, not by identity.
     */
    public static final class ClickUpload extends ReportOtherIntent {

        public static final ClickUpload instance = new ClickUpload();
    }


    /**
     * position is the adapter index read at tap time, and the view model uses it directly as an
     * index into its images list.
     */
    public static final class RemovePic extends ReportOtherIntent {

        public final int position;

        public RemovePic(int position) {
            this.position = position;
        }

        @Override
        public final String toString() {
            return "RemovePic(position=" + position + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RemovePic)) {
                return false;
            }
            RemovePic other = (RemovePic) o;
            return position == other.position;
        }

        @Override
        public final int hashCode() {
            // Hash is the position itself, matching equals on position alone.
            return position;
        }

    }


    /**
     * Carries the form fields to send; the three strings must be non-null, since hashCode calls
     * their hashCode without a check.
     */
    public static final class Submit extends ReportOtherIntent {

        public final int mode;

        @NonNull
        public final String code;

        @NonNull
        public final String type;

        @NonNull
        public final String desc;

        public Submit(int mode, @NonNull String code, @NonNull String type, @NonNull String desc) {
            this.mode = mode;
            this.code = code;
            this.type = type;
            this.desc = desc;
        }

        @Override
        public final int hashCode() {
            // Combines fields as ((mode*31 + code)*31 + type)*31 + desc; for example, mode 2
            // starts at 62 before code's hash is added.
            int result = mode * 31;
            result = (result + code.hashCode()) * 31;
            result = (result + type.hashCode()) * 31;
            return desc.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "Submit(mode=" + mode + ", code=" + code + ", type=" + type + ", desc=" + desc + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Submit)) {
                return false;
            }
            Submit other = (Submit) o;
            // Fields are compared in declaration order, stopping at the first difference.
            if (mode != other.mode) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(code, other.code)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(type, other.type)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(desc, other.desc)) {
                return false;
            }
            return true;
        }

    }


}
