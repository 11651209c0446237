/*
 * MVI effect reporting a failed retrieval. It holds the throwable and whether the failure happened
 * during a refresh, and gives data-class style equality, hashing and a readable string over both.
 */
package details;

import dialog.MviEffect;

import kotlin.jvm.internal.Intrinsics;

public final class RetrieveFail implements MviEffect {
    public final Throwable throwable;
    public final boolean isRefresh;

    public RetrieveFail(Throwable throwable, boolean isRefresh) {
        // A null throwable is rejected here, which hashCode depends on.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
        this.isRefresh = isRefresh;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetrieveFail)) {
            return false;
        }
        RetrieveFail retrieveFail = (RetrieveFail) obj;
        // Throwable does not override equals, so unless a subclass does, two failures match only
        // when they share the same throwable object.
        if (!Intrinsics.areEqual(this.throwable, retrieveFail.throwable)) {
            return false;
        }
        if (this.isRefresh != retrieveFail.isRefresh) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the throwable's hash times 31, plus 1 when isRefresh is true; for example, a
        // throwable hash of 10 with isRefresh true gives 311.
        int hashCode = this.throwable.hashCode() * 31;
        boolean z = this.isRefresh;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        Throwable th = this.throwable;
        boolean z = this.isRefresh;
        return "RetrieveFail(throwable=" + th + ", isRefresh=" + z + ")";
    }
}
