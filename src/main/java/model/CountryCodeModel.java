/*
 * Describes a country dialing option with its country code, display name, dialing code, number
 * rule and a mutable checked flag. The constructor takes only the rule; country code, name and
 * dialing code are fixed to BR, Brazil and 55 for every instance. equals and hashCode include
 * checked, so toggling it changes both.
 */
package model;

import androidx.annotation.NonNull;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeModel implements Serializable {

    @NonNull
    private final String countryCode;

    @NonNull
    private final String showName;

    private final int code;

    @NonNull
    private final CountryCodeRule rule;

    /**
     * The only mutable field; with no getter, it shows only through toString, equals and hashCode.
     */
    private boolean checked = false;

    public CountryCodeModel(@NonNull CountryCodeRule rule) {
        this.countryCode = "BR";
        this.showName = "Brazil";
        this.code = 55;
        this.rule = rule;
    }

    @NonNull
    public String getCountryCode() {
        return countryCode;
    }

    @NonNull
    public String getShowName() {
        return showName;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public CountryCodeRule getRule() {
        return rule;
    }

    /**
     * Changing checked while the object is in a hash-based set, or is a map key, changes its hash,
     * so it can no longer be found there.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "CountryCodeModel(countryCode=" + countryCode +
                ", showName=" + showName +
                ", code=" + code +
                ", rule=" + rule +
                ", checked=" + checked +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountryCodeModel)) return false;
        if (!Intrinsics.areEqual(countryCode, ((CountryCodeModel) other).countryCode)) return false;
        if (!Intrinsics.areEqual(showName, ((CountryCodeModel) other).showName)) return false;
        if (code != ((CountryCodeModel) other).code) return false;
        if (!Intrinsics.areEqual(rule, ((CountryCodeModel) other).rule)) return false;
        if (checked != ((CountryCodeModel) other).checked) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: two models with equal rules have hashes that differ only when checked differs,
        // and then by exactly 1.
        int result = countryCode.hashCode();
        result = 31 * result + showName.hashCode();
        result = 31 * result + code;
        result = 31 * result + rule.hashCode();
        result = 31 * result + (checked ? 1 : 0);
        return result;
    }
}
