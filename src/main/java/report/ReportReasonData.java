/*
 * Immutable report reason made of a numeric type, a display description and a selected flag. In
 * the adapter, the type decides the row style and the row's identity. The selected flag is part of
 * equals and hashCode, so toggling it yields a different value that the diff callback treats as
 * changed content.
 */
package report;

import java.io.Serializable;
import java.util.Objects;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class ReportReasonData implements Serializable {
    private final int type;
    @NonNull
    private final String desc;
    private final boolean isSelected;

    public ReportReasonData(int type,@NonNull String desc,boolean isSelected){
        this.type = type;
        this.desc = desc;
        this.isSelected = isSelected;
    }

    @NonNull
    public String getDesc() {
        return this.desc;
    }

    public int getType() {
        return this.type;
    }

    @NonNull
    @Override
    public String toString() {
        return "ReportReasonData(type=" + this.type + ", desc=" + this.desc + ", isSelected=" + this.isSelected + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ReportReasonData)) return false;
        ReportReasonData data = (ReportReasonData) object;
        if (this.type != data.type) return false;
        if (!Objects.equals(this.desc, data.desc)) return false;
        return (this.isSelected == data.isSelected);
    }

    @Override
    public int hashCode() {
        // The hash starts from type and folds in desc, then selected as 1 or 0. For type 3, a desc
        // hash h and selected true, it is (3*31+h)*31+1, wrapping on int overflow.
        int result = this.type;
        result = result * 31 + this.desc.hashCode();
        result = result * 31 + (this.isSelected ? 1 : 0);
        return result;
    }

    public boolean isSelected() {
        return this.isSelected;
    }
}
