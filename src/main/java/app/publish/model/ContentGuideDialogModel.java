/*
 * Holds the content of a guide dialog: a title, lists of image and rule strings, and a button's
 * text and link. equals, hashCode and toString all use the order title, images, rulesTxt,
 * buttonTxt, buttonLink, which differs from the declaration order. The getters return the stored
 * list references themselves, so changes a caller makes through them alter this object and its
 * hash.
 */
package app.publish.model;

import java.io.Serializable;
import java.util.List;

public final class ContentGuideDialogModel implements Serializable {
    private List<String> images;
    private String buttonLink;
    private String buttonTxt;
    private String title;
    private List<String> rulesTxt;

    @Override
    public final int hashCode() {
        // title.hashCode() starts the chain, then images and rulesTxt are each added after a
        // multiply by 31. Swapping two list entries changes the result, because List.hashCode
        // depends on element order. title, images, rulesTxt and buttonLink must be non-null.
        return this.buttonLink.hashCode() + androidx.constraintlayout.core.a_2.a(this.buttonTxt, (this.rulesTxt.hashCode() + ((this.images.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ContentGuideDialogModel(title=");
        builder.append(this.title);
        builder.append(", images=");
        builder.append(this.images);
        builder.append(", rulesTxt=");
        builder.append(this.rulesTxt);
        builder.append(", buttonTxt=");
        builder.append(this.buttonTxt);
        builder.append(", buttonLink=");
        return android.support.v4.media.a_2.g(builder, this.buttonLink, ")");
    }

    public final String getButtonLink() {
        return this.buttonLink;
    }

    public final String getButtonTxt() {
        return this.buttonTxt;
    }

    public final List<String> getImages() {
        return this.images;
    }

    public final List<String> getRulesTxt() {
        return this.rulesTxt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentGuideDialogModel)) {
            return false;
        }
        ContentGuideDialogModel contentGuideDialogModel = (ContentGuideDialogModel) obj;
        // Lists are compared with List.equals, so images or rulesTxt match only when they hold the
        // same strings in the same order.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, contentGuideDialogModel.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.images, contentGuideDialogModel.images) && kotlin.jvm.internal.Intrinsics.areEqual(this.rulesTxt, contentGuideDialogModel.rulesTxt) && kotlin.jvm.internal.Intrinsics.areEqual(this.buttonTxt, contentGuideDialogModel.buttonTxt) && kotlin.jvm.internal.Intrinsics.areEqual(this.buttonLink, contentGuideDialogModel.buttonLink);
    }

    public final String getTitle() {
        return this.title;
    }
}
