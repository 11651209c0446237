/*
 * Serializable pair of button text and link, read through getters and compared by value.
 */
package app.task.model;

import java.io.Serializable;

public final class ButtonUI implements Serializable {

    private String buttonLink;

    private String buttonTxt;

    @Override
    public final String toString() {
        return androidx.appcompat.widget.l_2.h("ButtonUI(buttonTxt=", this.buttonTxt, ", buttonLink=", this.buttonLink, ")");
    }

    public final String getButtonLink() {
        return this.buttonLink;
    }

    public final String getButtonTxt() {
        return this.buttonTxt;
    }

    /**
     * Compares text, then link, with null-safe Intrinsics.areEqual; an object that is not a
     * ButtonUI is never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonUI)) {
            return false;
        }
        ButtonUI buttonUI = (ButtonUI) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.buttonTxt, buttonUI.buttonTxt)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.buttonLink, buttonUI.buttonLink)) {
            return false;
        }
        return true;
    }

    /**
     * Classic 31-multiplier hash: with buttonTxt "a" (97) and buttonLink "b" (98) it gives 97 * 31
     * + 98 = 3105. Neither field may be null here.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.buttonTxt.hashCode() * 31;
        return this.buttonLink.hashCode() + hashCode;
    }
}
