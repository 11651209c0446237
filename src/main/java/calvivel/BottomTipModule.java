package calvivel;

import java.io.Serializable;

/**
 * The publish-layer tip window shown above the bottom bar: an icon (img), a text (desc) and how
 * long it stays before dismissing itself, in seconds (0 or less: it stays).
 */
public final class BottomTipModule implements Serializable {

    private String img;

    private String desc;

    private int duration;

    public final String getImg() {
        return this.img;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getDuration() {
        return this.duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomTipModule)) {
            return false;
        }
        BottomTipModule module = (BottomTipModule) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.img, module.img)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.desc, module.desc)
                && this.duration == module.duration;
    }

    @Override
    public int hashCode() {
        int result = this.img != null ? this.img.hashCode() : 0;
        result = result * 31 + (this.desc != null ? this.desc.hashCode() : 0);
        return result * 31 + this.duration;
    }

    @Override
    public String toString() {
        return "BottomTipModule(img=" + this.img + ", desc=" + this.desc + ", duration=" + this.duration + ")";
    }
}
