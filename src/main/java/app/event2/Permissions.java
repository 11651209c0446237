/*
 * Wraps a string array of permission names, giving it content-based equality, hashing and printing
 * through java.util.Arrays.
 */
package app.event2;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class Permissions implements Serializable {
    private final String[] permissions;

    public Permissions(String[] permissions) {
        // Stores the caller's array without copying, and getPermissions returns that same array,
        // so changing its elements changes the results of equals and hashCode.
        this.permissions = permissions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Permissions)) {
            return false;
        } else {
            Permissions that = (Permissions) other;
            // Compares element by element: wrappers around two separate arrays {"a","b"} are
            // equal.
            return Arrays.equals(this.permissions, that.permissions);
        }
    }

    public final String[] getPermissions() {
        return this.permissions;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.permissions);
    }

    @Override
    public final String toString() {
        return "Permissions(permissions=" + Arrays.toString(this.permissions) + ")";
    }
}
