/*
 * Intents that the report UI sends to its view model through dispatchIntent. RequestReason and
 * SubmitRequest carry a mode. NormalClickRequest carries the adapter position of a tapped
 * selectable row. ContentReportRequest and OtherReportRequest carry the tapped row's type as a
 * string plus its description. Each is a value object whose equals compares its fields and also
 * requires its own class, so requests of different kinds never match even with equal values.
 */
package report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import dialog.MVIIntent;

public abstract class ReportRequest implements MVIIntent {

    public static final class RequestReason extends ReportRequest {
        /**
         * Passed through unchanged; hashCode returns it directly.
         */
        public final int mode;

        public RequestReason(int mode){
            this.mode = mode;
        }

        @NonNull
        @Override
        public String toString() {
            return "RequestReason(mode=" + this.mode + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof RequestReason)) return false;
            RequestReason other = (RequestReason) o;
            return this.mode == other.mode;
        }

        @Override
        public int hashCode() {
            // Equal modes give equal hashes, as equals requires.
            return this.mode;
        }
    }

    public static final class SubmitRequest extends ReportRequest {
        /**
         * SubmitClickListener fills this from the activity's mode.
         */
        public final int mode;

        public SubmitRequest(int mode){
            this.mode = mode;
        }

        @NonNull
        @Override
        public String toString() {
            // The printed name is Submit, not the class name.
            return "Submit(mode=" + this.mode + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof SubmitRequest)) return false;
            SubmitRequest other = (SubmitRequest) o;
            return this.mode == other.mode;
        }

        @Override
        public int hashCode() {
            return this.mode;
        }
    }

    public static final class NormalClickRequest extends ReportRequest {
        /**
         * Taken from getBindingAdapterPosition at click time; it can be -1 if the row had no
         * position then.
         */
        public final int position;

        public NormalClickRequest(int position){
            this.position = position;
        }

        @NonNull
        @Override
        public String toString() {
            return "NormalClick(position=" + this.position + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof NormalClickRequest)) return false;
            NormalClickRequest other = (NormalClickRequest) o;
            return this.position == other.position;
        }

        @Override
        public int hashCode() {
            // The hash is the position itself, so for example position 4 hashes to 4.
            return this.position;
        }
    }

    /**
     * Sent by arrow rows, whose reason type is 11 under the adapter's mapping.
     */
    public static final class ContentReportRequest extends ReportRequest{

        @NonNull
        public final String type;
        @NonNull
        public final String reasonDesc;

        public ContentReportRequest(@NonNull String type,@NonNull String reasonDesc){
            this.type = type;
            this.reasonDesc = reasonDesc;
        }

        @NonNull
        @Override
        public String toString() {
            return "ContentReport(type=" + this.type + ", reasonDesc=" + this.reasonDesc + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof ContentReportRequest)) return false;
            ContentReportRequest other = (ContentReportRequest) o;
            if (!Objects.equals(this.type, other.type)) return false;
            return (Objects.equals(this.reasonDesc, other.reasonDesc));
        }

        @Override
        public int hashCode() {
            // Both fields must be non-null here or hashCode throws. For type "11" the result is
            // "11".hashCode()*31 plus the description's hash.
            int result = this.type.hashCode();
            result = result * 31 + this.reasonDesc.hashCode();
            return result;
        }
    }

    /**
     * Sent by action rows, whose reason type is 99 under the adapter's mapping.
     */
    public static final class OtherReportRequest extends ReportRequest{

        @NonNull
        public final String type;
        @NonNull
        public final String reasonDesc;

        public OtherReportRequest(@NonNull String type,@NonNull String reasonDesc){
            this.type = type;
            this.reasonDesc = reasonDesc;
        }

        @NonNull
        @Override
        public String toString() {
            return "OtherReport(type=" + this.type + ", reasonDesc=" + this.reasonDesc + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof OtherReportRequest)) return false;
            OtherReportRequest other = (OtherReportRequest) o;
            if (!Objects.equals(this.type, other.type)) return false;
            return (Objects.equals(this.reasonDesc, other.reasonDesc));
        }

        @Override
        public int hashCode() {
            // Both fields must be non-null here or hashCode throws, whereas equals would accept
            // nulls.
            int result = this.type.hashCode();
            result = result * 31 + this.reasonDesc.hashCode();
            return result;
        }
    }

}
