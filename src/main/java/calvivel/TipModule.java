/*
 * Serializable value holding an image string, a description and an int width and height, exposed
 * only through getters. Equality, hashing and the string form cover all four fields.
 */
package calvivel;

import android.support.v4.media.d_2;
import androidx.constraintlayout.core.a_2;
import am.OutlineHelpers;

import java.io.Serializable;

public final class TipModule implements Serializable {

    private String img;

    private String desc;
    private int width;
    private int height;

    /**
     * Compares img and desc with null-aware equality, then width and height, and returns false at
     * the first field that differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TipModule)) {
            return false;
        }
        TipModule tipModule = (TipModule) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.img, tipModule.img)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.desc, tipModule.desc)) {
            return false;
        }
        if (this.width != tipModule.width) {
            return false;
        }
        return this.height == tipModule.height;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getImg() {
        return this.img;
    }

    public final int getWidth() {
        return this.width;
    }

    public int hashCode() {
        // img's hashCode is called directly, so hashing requires a non-null img, while equals
        // accepts null there through areEqual.
        return ((a_2.a(this.desc, this.img.hashCode() * 31, 31) + this.width) * 31) + this.height;
    }

    public String toString() {
        String img = this.img;
        String desc = this.desc;
        int width = this.width;
        int height = this.height;
        return d_2.g(OutlineHelpers.startToString("TipModule(img=", img, ", desc=", desc, ", width="), width,
                ", height=", height, ")");
    }
}
