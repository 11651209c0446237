/*
 * Glide cache key that adds no bytes to the disk cache digest and is shared through INSTANCE.
 * Equality is Object identity, so only references to one instance match.
 */
package app.glide.keys;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    // An empty signature adds nothing to the digest.
    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmptySignature";
    }
}
