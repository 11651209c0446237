/*
 * An immutable Room entity for a visitor session: a uid primary key, access and refresh tokens,
 * and a flag. The constructor rejects null strings. equals and hashCode use the same four fields,
 * so equal visitors hash equally. The adapter and getVisitor depend on the field order uid,
 * accessToken, refreshToken, examinable.
 */
package app.localdb;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class VisitorLocal {
    /**
     * Because uid is the primary key, insertVisitor replaces any visitor row with the same uid.
     */
    @PrimaryKey
    @ColumnInfo(name = "uid")
    @NonNull
    public final String uid;

    @ColumnInfo(name = "accessToken")
    @NonNull
    public final String accessToken;

    @ColumnInfo(name = "refreshToken")
    @NonNull
    public final String refreshToken;

    @ColumnInfo(name = "examinable")
    public final boolean examinable;

    public VisitorLocal(@NonNull String uid, @NonNull String accessToken, @NonNull String refreshToken, boolean examinable) {
        // Each check throws, naming the parameter, before any field is assigned.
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
        // The flag is added last with no further multiply. Example: two visitors that differ only
        // in examinable have hashes exactly 1 apart.
        return (((this.uid.hashCode() * 31 + this.accessToken.hashCode()) * 31 + this.refreshToken.hashCode()) * 31 + (this.examinable ? 1 : 0));
    }

    @Override
    public final String toString() {
        return "VisitorLocal(uid=" + this.uid + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", examinable=" + this.examinable + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VisitorLocal)) return false;
        var v = (VisitorLocal) other;
        // Strings are compared with Intrinsics.areEqual and the flag with ==, in the same order as
        // hashCode.
        return Intrinsics.areEqual(this.uid, v.uid)
                && Intrinsics.areEqual(this.accessToken, v.accessToken)
                && Intrinsics.areEqual(this.refreshToken, v.refreshToken)
                && this.examinable == v.examinable;
    }
}
