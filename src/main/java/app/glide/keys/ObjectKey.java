/*
 * Glide cache key wrapping any non-null object. Equality and hashing delegate to that object, and
 * the disk cache key digests the object's toString text.
 */
package app.glide.keys;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import json.JsonBuilder;

public final class ObjectKey implements Key {
    public final Object object;

    /**
     * checkNotNull throws for a null obj, so every method here can dereference object without a
     * check.
     */
    public ObjectKey(@NonNull Object obj) {
        Preconditions.checkNotNull(obj);
        this.object = obj;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The digest input is toString encoded in Key.CHARSET. For an Integer 42 that is the bytes
        // of "42", so objects with equal strings share a disk key even when equals tells them
        // apart.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override // java.lang.Object
    public final String toString() {
        // The object's own toString and a closing brace are appended after the prefix text.
        StringBuilder builder = JsonBuilder.builderOf("ObjectKey{object=");
        builder.append(this.object);
        builder.append('}');
        return builder.toString();
    }
}
