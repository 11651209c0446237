/*
 * Holds one cached entry as a Room entity: a string primary key, a string value and an int
 * version, each in a column of the same name. The constructor rejects a null key or value. equals,
 * hashCode and toString all use the three fields by value, so two entries with the same key but
 * different versions are unequal.
 */
package app.cache;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * 缓存数据
 */
@Entity
public final class CacheLocal {
    /**
     * As primary key, an insert with REPLACE overwrites the entry stored under the same key.
     */
    @ColumnInfo(name = "key")
    @PrimaryKey
    public final String key;

    @ColumnInfo(name = "value")
    public final String value;

    @ColumnInfo(name = "version")
    public final int version;

    public CacheLocal(String key, String value, int version) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
        this.version = version;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, as (key·31 + value)·31 + version, so
        // equal entries always hash alike.
        return ((this.key.hashCode() * 31) + this.value.hashCode()) * 31
                + Integer.hashCode(this.version);
    }

    @Override
    public final String toString() {
        return "CacheLocal(key=" + this.key + ", value=" + this.value + ", version=" + this.version
                + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CacheLocal)) {
            return false;
        } else {
            CacheLocal other = (CacheLocal)o;
            if (!Intrinsics.areEqual(this.key, other.key)) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, other.value)) {
                return false;
            } else {
                return this.version == other.version;
            }
        }
    }
}
