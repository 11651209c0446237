/*
 * Holds a visitor's uid, access and refresh tokens and examinable flag, with value equality and
 * hashing over all four fields.
 */
package user.model;

import kotlin.jvm.internal.Intrinsics;

public final class VisitorModel {
   public String uid;
   public String accessToken;
   public String refreshToken;
   public boolean examinable;

    /**
     * The three String arguments must be non-null, or Intrinsics.checkNotNullParameter throws;
     * examinable is a primitive.
     */
    public VisitorModel(String uid, String accessToken, String refreshToken, boolean examinable) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.uid = uid;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.examinable = examinable;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-31 chain as the other models, with the flag counting as 1 or 0
        // in the last term, which gets no further multiply.
        return (((((this.uid.hashCode() * 31) + this.accessToken.hashCode()) * 31) + this.refreshToken.hashCode()) * 31) + (this.examinable ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "VisitorModel(uid=" + this.uid + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", examinable=" + this.examinable + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitorModel)) {
            return false;
        }
        VisitorModel visitorModel = (VisitorModel)obj;
        if (!Intrinsics.areEqual(this.uid, visitorModel.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, visitorModel.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, visitorModel.refreshToken)) {
            return false;
        }
        // Once the three strings match, the result depends on the flag alone.
        if (this.examinable == visitorModel.examinable) {
            return true;
        }
        return false;
    }
}
