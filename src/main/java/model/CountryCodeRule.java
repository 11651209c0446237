/*
 * Wraps a non-null list of integers named length, with value equality over that list. equals and
 * hashCode delegate to the list, so two rules match only when their lists hold the same values in
 * the same order.
 */
package model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeRule implements Serializable {

    @NonNull
    private final List<Integer> length;

    public CountryCodeRule(@NonNull List<Integer> length) {
        Intrinsics.checkNotNullParameter(length, "length");
        // The list is stored as given and returned by getLength. Changes made to it elsewhere
        // therefore show in this rule and in its hash.
        this.length = length;
    }

    @NonNull
    public List<Integer> getLength() {
        return length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountryCodeRule)) return false;
        if (!Intrinsics.areEqual(length, ((CountryCodeRule) other).length)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return length.hashCode();
    }

    @Override
    public String toString() {
        return "CountryCodeRule(length=" + length + ")";
    }
}
