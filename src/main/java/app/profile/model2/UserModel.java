/*
 * Holds an optional profile and an optional error supplier side by side; either, both or neither
 * may be present. Equality and hashing are by value over the two references, and the mask
 * constructor lets callers leave either one out.
 */
package app.profile.model2;

import app.publish.error.ThrowableSupplier;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class UserModel {

    @Nullable
    public final UserData userData;

    @Nullable
    public final ThrowableSupplier error;

    public UserModel() {
        // Mask 3 sets both bits, so both fields start as null.
        this(null, null, 3);
    }

    public UserModel(UserData userData, ThrowableSupplier throwable) {
        this.userData = userData;
        this.error = throwable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserModel)) {
            return false;
        }
        UserModel userModel = (UserModel) other;
        if (Intrinsics.areEqual(this.userData, userModel.userData) &&
                Intrinsics.areEqual(this.error, userModel.error)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        UserData userData = this.userData;
        // An absent part contributes 0, so a model with neither part hashes to 0.
        int result = (userData == null ? 0 : userData.hashCode()) * 31;
        ThrowableSupplier throwable = this.error;
        return result + (throwable != null ? throwable.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserModel(userData=" + this.userData + ", error=" + this.error + ')';
    }

    // Each set bit of mask replaces the matching argument with null.
    public UserModel(UserData userInfo, ThrowableSupplier throwable, int mask) {
        this((mask & 1) != 0 ? null : userInfo, (mask & 2) != 0 ? null : throwable);
    }
}
