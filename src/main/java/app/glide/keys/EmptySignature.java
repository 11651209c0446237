package app.glide.keys;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import imagecache.CacheKey;

public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    // An empty signature adds nothing to the digest.
    @Override // imagecache.CacheKey
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmptySignature";
    }
}
