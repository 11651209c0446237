/*
 * Holds an enable flag, a min/max pair named interval, a min/max pair named number, a title and a
 * text as one Serializable value. Getters expose these values, and equals, hashCode and toString
 * all work in the order enable, intervalMin, intervalMax, numberMin, numberMax, title, text.
 */
package app.config3;

import java.io.Serializable;

public final class LocalDot implements Serializable {
    private boolean enable;
    /**
     * Nothing in this class ties intervalMin to intervalMax or numberMin to numberMax; the getters
     * return the raw stored ints.
     */
    private int intervalMax;
    private int intervalMin;
    private int numberMax;
    private int numberMin;
    private String text;
    private String title;

    @Override
    public final int hashCode() {
        // Computes a 31-based polynomial in the shared order, with enable counted as 1 or 0:
        // enable true and intervalMin 2 give 1 * 31 + 2 = 33 before the next multiply. title and
        // text are dereferenced, so both must be non-null.
        return ((((((((((((this.enable ? 1 : 0) * 31) + Integer.hashCode(this.intervalMin)) * 31) + Integer.hashCode(this.intervalMax)) * 31) + Integer.hashCode(this.numberMin)) * 31) + Integer.hashCode(this.numberMax)) * 31) + this.title.hashCode()) * 31) + this.text.hashCode();
    }

    @Override
    public final String toString() {
        boolean enable = this.enable;
        int intervalMin = this.intervalMin;
        int intervalMax = this.intervalMax;
        int numberMin = this.numberMin;
        int numberMax = this.numberMax;
        String title = this.title;
        String text = this.text;
        StringBuilder sb = new StringBuilder("LocalDot(enable=");
        sb.append(enable);
        sb.append(", intervalMin=");
        sb.append(intervalMin);
        sb.append(", intervalMax=");
        androidx.constraintlayout.core.a_2.n(sb, intervalMax, ", numberMin=", numberMin, ", numberMax=");
        sb.append(numberMax);
        sb.append(", title=");
        sb.append(title);
        sb.append(", text=");
        sb.append(text);
        sb.append(")");
        return sb.toString();
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final int getIntervalMax() {
        return this.intervalMax;
    }

    public final int getIntervalMin() {
        return this.intervalMin;
    }

    public final int getNumberMax() {
        return this.numberMax;
    }

    /**
     * The flag and four ints are compared with != first; title and text follow through the
     * null-safe areEqual, matching the hashCode order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalDot)) {
            return false;
        }
        LocalDot localDot = (LocalDot) obj;
        if (this.enable != localDot.enable) {
            return false;
        }
        if (this.intervalMin != localDot.intervalMin) {
            return false;
        }
        if (this.intervalMax != localDot.intervalMax) {
            return false;
        }
        if (this.numberMin != localDot.numberMin) {
            return false;
        }
        if (this.numberMax != localDot.numberMax) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, localDot.title)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, localDot.text);
    }

    public final int getNumberMin() {
        return this.numberMin;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }
}
