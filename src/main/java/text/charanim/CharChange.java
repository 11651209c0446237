/*
 * Immutable value naming the character an animation is on, the adjacent character it moves toward,
 * and the fraction of the way between them. CharTween creates these and DynamicNumberListener
 * collects them. Equality, hashing and toString all cover the three fields.
 */
package text.charanim;

import kotlin.jvm.internal.Intrinsics;

public final class CharChange {
    public final char previous;
    public final char next;

    /**
     * Fractional part of the progress between {@link #previous} and {@link #next}.
     */
    public final float progress;

    public CharChange(char previous, char next, float progress) {
        this.previous = previous;
        this.next = next;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CharChange)) return false;

        CharChange that = (CharChange) o;

        if (previous != that.previous) return false;
        if (next != that.next) return false;
        // progress is boxed and compared with Float.equals semantics, so NaN equals NaN and 0.0f
        // differs from -0.0f. hashCode uses Float.floatToIntBits, which draws the same lines, so
        // equal objects keep equal hashes.
        if (!Intrinsics.areEqual((Object) progress, (Object) that.progress)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = (int) previous;
        result = 31 * result + (int) next;
        result = 31 * result + Float.floatToIntBits(progress);
        return result;
    }

    @Override
    public String toString() {
        return "CharChange(previous=" + previous + ", next=" + next + ", " +
                "changeProgressing=" + progress + ")";
    }
}
