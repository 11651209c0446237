/*
 * Serializable value for a user contact: a type, the contact string and a default
 * CountryCodeModel, exposed only through getters. equals and hashCode cover all three fields and
 * accept nulls, and toString prints them all.
 */
package user.contact;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import model.CountryCodeModel;

public final class UserContactModel implements Serializable {
    private String type;
    private String contact;
    /**
     * Java serialization writes this field too, so a non-null value must itself be Serializable or
     * writing fails with NotSerializableException.
     */
    private CountryCodeModel defaultCountry;


    public String getContact() {
        return contact;
    }

    public CountryCodeModel getDefaultCountry() {
        return defaultCountry;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserContactModel)) return false;

        UserContactModel that = (UserContactModel) o;

        // Intrinsics.areEqual is null-safe: two null fields count as equal and a null never equals
        // a non-null value, so models with missing fields can still be compared.
        if (!Intrinsics.areEqual(type, that.type)) return false;
        if (!Intrinsics.areEqual(contact, that.contact)) return false;
        if (!Intrinsics.areEqual(defaultCountry, that.defaultCountry)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // hashCode treats a null field as 0, matching equals, which accepts null fields.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (defaultCountry != null ? defaultCountry.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserContactModel(type=" + type + ", contact=" + contact + ", " +
                "defaultCountry=" + defaultCountry + ")";
    }
}
