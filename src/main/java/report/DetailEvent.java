/*
 * One-shot effects for the report detail screen, each of them an MviEffect. IdleEvent,
 * DismissEvent and ResetEvent carry no data, are reached through INSTANCE, and compare by identity
 * because they do not override equals. The two report events carry a type string and a reason
 * description and act as value objects. Their equals methods compare both fields and also require
 * their own class, so a content event and an other event with the same fields are never equal.
 */
package report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import dialog.MviEffect;

public abstract class DetailEvent implements MviEffect {

    public static final class IdleEvent extends DetailEvent {
        /**
         * Shared instance; with no equals override, a match depends on every caller using
         * INSTANCE.
         */
        public static final IdleEvent INSTANCE = new IdleEvent();
    }

    public static final class DismissEvent extends DetailEvent {
        public static final DismissEvent INSTANCE = new DismissEvent();
    }

    /**
     * Built by ContentReportEventFactory; two instances with equal type and reasonDesc are equal.
     */
    public static final class ContentReportEvent extends DetailEvent{

        @NonNull
        public final String type;
        @NonNull
        public final String reasonDesc;

        public ContentReportEvent(@NonNull String type,@NonNull String reasonDesc){
            this.type = type;
            this.reasonDesc = reasonDesc;
        }

        @NonNull
        @Override
        public String toString() {
            // The printed name starts with GoDetailContentReport, not the class name, which
            // matters when searching logs.
            return "GoDetailContentReport(type=" + this.type + ", reasonDesc=" + this.reasonDesc + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof ContentReportEvent)) return false;
            ContentReportEvent other = (ContentReportEvent) o;
            if (!Objects.equals(this.type, other.type)) return false;
            return (Objects.equals(this.reasonDesc, other.reasonDesc));
        }

        @Override
        public int hashCode() {
            // hashCode calls methods on both fields directly, so both must be non-null here,
            // whereas equals would accept nulls.
            int result = this.type.hashCode();
            result = result * 31 + this.reasonDesc.hashCode();
            return result;
        }
    }

    /**
     * Same shape as ContentReportEvent, built by OtherReportEventFactory instead.
     */
    public static final class OtherReportEvent extends DetailEvent{

        @NonNull
        public final String type;
        @NonNull
        public final String reasonDesc;

        public OtherReportEvent(@NonNull String type,@NonNull String reasonDesc){
            this.type = type;
            this.reasonDesc = reasonDesc;
        }

        @NonNull
        @Override
        public String toString() {
            // The printed name starts with GoDetailOtherReport, not the class name.
            return "GoDetailOtherReport(type=" + this.type + ", reasonDesc=" + this.reasonDesc + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof OtherReportEvent)) return false;
            OtherReportEvent other = (OtherReportEvent) o;
            if (!Objects.equals(this.type, other.type)) return false;
            return (Objects.equals(this.reasonDesc, other.reasonDesc));
        }

        @Override
        public int hashCode() {
            int result = this.type.hashCode();
            result = result * 31 + this.reasonDesc.hashCode();
            return result;
        }
    }

    /**
     * Shared instance with no data, compared by identity like IdleEvent.
     */
    public static final class ResetEvent extends DetailEvent{
        public static final ResetEvent INSTANCE = new ResetEvent();
    }
}
