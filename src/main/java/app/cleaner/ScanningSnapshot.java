/*
 * Value effect describing a scan: a path, a progress value and a size, with equals, hashCode and
 * toString built over all three fields.
 */
package app.cleaner;

import dialog.MviEffect;

public final class ScanningSnapshot implements MviEffect {

    public final String path;

    public final float progress;

    public final long size;

    /**
     * The constructor takes size before progress, which is not the order toString prints them in,
     * so callers must pass arguments in this order.
     */
    public ScanningSnapshot(String path, long size, float progress) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.progress = progress;
        this.size = size;
    }

    @Override
    public final String toString() {
        String path = this.path;
        float progress = this.progress;
        long size = this.size;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ScanningSnapshot(path=");
        sb2.append(path);
        sb2.append(", progress=");
        sb2.append(progress);
        sb2.append(", size=");
        return android.support.v4.media.session.h_2.f(sb2, size, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanningSnapshot)) {
            return false;
        }
        ScanningSnapshot scanningSnapshot = (ScanningSnapshot) obj;
        // progress is compared as a boxed Float, so NaN equals NaN, while 0.0 and -0.0 differ.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.path, scanningSnapshot.path) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.progress, (Object) scanningSnapshot.progress) && this.size == scanningSnapshot.size) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.path.hashCode() * 31;
        // Standard 31-multiplier hash: (path hash × 31 + progress hash) × 31 + size hash.
        return Long.hashCode(this.size) + ((Float.hashCode(this.progress) + hashCode) * 31);
    }
}
