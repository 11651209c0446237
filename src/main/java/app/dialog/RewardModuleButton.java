/*
 * Describes one reward dialog button by type, text and link. The only constructor sets the type to
 * "click" and the link to a fixed literal, so only the text varies between instances built here.
 */
package app.dialog;

import text.Strings;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RewardModuleButton implements Serializable {
    private final String buttonLink;
    private final String buttonTxt;
    private final String buttonType;

    /**
     * Only buttonTxt comes from the caller, and it is not null-checked. buttonType and buttonLink
     * get literals here, which is what lets hashCode dereference them.
     */
    public RewardModuleButton(String buttonTxt) {
        this.buttonType = "click";
        this.buttonTxt = buttonTxt;
        this.buttonLink = "";
    }

    public final String getButtonLink() {
        return buttonLink;
    }

    public final String getButtonTxt() {
        return buttonTxt;
    }

    public final String getButtonType() {
        return buttonType;
    }

    /**
     * For instances built by this constructor, type and link always match, so equality comes down
     * to buttonTxt, with two null texts counting as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RewardModuleButton)) {
            return false;
        }

        RewardModuleButton rewardModuleButton = (RewardModuleButton) other;

        if (!Intrinsics.areEqual(buttonType, rewardModuleButton.buttonType)) {
            return false;
        }
        if (!Intrinsics.areEqual(buttonTxt, rewardModuleButton.buttonTxt)) {
            return false;
        }
        if (!Intrinsics.areEqual(buttonLink, rewardModuleButton.buttonLink)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return buttonLink.hashCode() + androidx.constraintlayout.core.a_2.a(buttonTxt, buttonType.hashCode() * 31, 31);
    }

    public final String toString() {
        String str = buttonType;
        String str2 = buttonTxt;
        String str3 = buttonLink;

        // The printed label is RewardModuleButtonUI, not the class name.
        StringBuilder m = Strings.builderOf("RewardModuleButtonUI(buttonType=", str, ", buttonTxt=", str2, ", buttonLink=");
        return android.support.v4.media.a_2.g(m, str3, ")");
    }
}
