/*
 * Holds the text and styling of a plain web dialog as eighteen nullable values: overlay and
 * background colours and corners, plus text, colour, size and bold flags for the title,
 * description and button. Nothing in this class writes the fields, and the getters only read them,
 * so every value a caller sees may be null and needs a caller-side default. equals and hashCode
 * are built field by field and toString prints each field, which gives the type value semantics
 * for lookups and logging.
 */
package app.web;

import java.io.Serializable;

public final class WebNormalDialogModel implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape.
     * Adding, removing or retyping a field changes it, and instances serialized before the change
     * then fail with InvalidClassException.
     */
    private String bgBottomColor;
    /**
     * Sizes and corner radii are boxed Float and the flags are boxed Boolean, so a value that was
     * never given stays null instead of becoming 0 or false. Unboxing one directly throws
     * NullPointerException.
     */
    private Float bgCorners;
    private String bgTopColor;
    private String buttonBackgroundColor;
    private Boolean buttonBold;
    private Float buttonCorners;
    private String buttonText;
    private String buttonTextColor;
    private Float buttonTextSize;
    private String desc;
    private Boolean descBold;
    private String descTextColor;
    private Float descTextSize;
    private String dimAmountColor;
    private String title;
    private Boolean titleBold;
    private String titleTextColor;
    private Float titleTextSize;

    /**
     * Every field is copied into a local first and then written out in one pass.
     */
    @Override
    public String toString() {
        String str = this.dimAmountColor;
        Float f = this.bgCorners;
        String str2 = this.bgTopColor;
        String str3 = this.bgBottomColor;
        String str4 = this.title;
        String str5 = this.titleTextColor;
        Float f2 = this.titleTextSize;
        Boolean bool = this.titleBold;
        String str6 = this.desc;
        String str7 = this.descTextColor;
        Float f3 = this.descTextSize;
        Boolean bool2 = this.descBold;
        String str8 = this.buttonText;
        String str9 = this.buttonTextColor;
        Float f4 = this.buttonTextSize;
        Boolean bool3 = this.buttonBold;
        String str10 = this.buttonBackgroundColor;
        Float f5 = this.buttonCorners;
        StringBuilder sb2 = new StringBuilder();
        // The printed label is WebNormalDialogFragmentModel, not the class name, so log searches
        // must use that text.
        sb2.append("WebNormalDialogFragmentModel(dimAmountColor=");
        // StringBuilder.append writes the text null for a null value, so unset fields show as
        // =null.
        sb2.append(str);
        sb2.append(", bgCorners=");
        sb2.append(f);
        sb2.append(", bgTopColor=");
        androidx.appcompat.widget.l_2.s(sb2, str2, ", bgBottomColor=", str3, ", title=");
        androidx.appcompat.widget.l_2.s(sb2, str4, ", titleTextColor=", str5, ", titleTextSize=");
        sb2.append(f2);
        sb2.append(", titleBold=");
        sb2.append(bool);
        sb2.append(", desc=");
        androidx.appcompat.widget.l_2.s(sb2, str6, ", descTextColor=", str7, ", descTextSize=");
        sb2.append(f3);
        sb2.append(", descBold=");
        sb2.append(bool2);
        sb2.append(", buttonText=");
        androidx.appcompat.widget.l_2.s(sb2, str8, ", buttonTextColor=", str9, ", buttonTextSize=");
        sb2.append(f4);
        sb2.append(", buttonBold=");
        sb2.append(bool3);
        sb2.append(", buttonBackgroundColor=");
        sb2.append(str10);
        sb2.append(", buttonCorners=");
        return sb2.append(f5).append(")").toString();
    }

    /**
     * Each getter returns the stored value as it is, null included.
     */
    public final String getBgBottomColor() {
        return this.bgBottomColor;
    }

    public final Float getBgCorners() {
        return this.bgCorners;
    }

    public final String getBgTopColor() {
        return this.bgTopColor;
    }

    public final String getButtonBackgroundColor() {
        return this.buttonBackgroundColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null and every other class, so a lookalike object of another
        // type never matches.
        if (!(obj instanceof WebNormalDialogModel)) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise calls equals, so the Float fields
        // follow Float.equals: NaN equals NaN, while 0.0f and -0.0f differ.
        WebNormalDialogModel webNormalDialogModel = (WebNormalDialogModel) obj;
        // Two models are equal only when all eighteen fields match pairwise through Intrinsics.areEqual. No
        // field is ignored.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dimAmountColor, webNormalDialogModel.dimAmountColor) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.bgCorners, (Object) webNormalDialogModel.bgCorners) || !kotlin.jvm.internal.Intrinsics.areEqual(this.bgTopColor, webNormalDialogModel.bgTopColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.bgBottomColor, webNormalDialogModel.bgBottomColor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, webNormalDialogModel.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.titleTextColor, webNormalDialogModel.titleTextColor) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.titleTextSize, (Object) webNormalDialogModel.titleTextSize) || !kotlin.jvm.internal.Intrinsics.areEqual(this.titleBold, webNormalDialogModel.titleBold) || !kotlin.jvm.internal.Intrinsics.areEqual(this.desc, webNormalDialogModel.desc) || !kotlin.jvm.internal.Intrinsics.areEqual(this.descTextColor, webNormalDialogModel.descTextColor) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.descTextSize, (Object) webNormalDialogModel.descTextSize) || !kotlin.jvm.internal.Intrinsics.areEqual(this.descBold, webNormalDialogModel.descBold) || !kotlin.jvm.internal.Intrinsics.areEqual(this.buttonText, webNormalDialogModel.buttonText) || !kotlin.jvm.internal.Intrinsics.areEqual(this.buttonTextColor, webNormalDialogModel.buttonTextColor) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.buttonTextSize, (Object) webNormalDialogModel.buttonTextSize) || !kotlin.jvm.internal.Intrinsics.areEqual(this.buttonBold, webNormalDialogModel.buttonBold) || !kotlin.jvm.internal.Intrinsics.areEqual(this.buttonBackgroundColor, webNormalDialogModel.buttonBackgroundColor) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.buttonCorners, (Object) webNormalDialogModel.buttonCorners)) {
            return false;
        }
        return true;
    }

    public final Boolean getButtonBold() {
        return this.buttonBold;
    }

    public final Float getButtonCorners() {
        return this.buttonCorners;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getButtonTextColor() {
        return this.buttonTextColor;
    }

    public final Float getButtonTextSize() {
        return this.buttonTextSize;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final Boolean getDescBold() {
        return this.descBold;
    }

    public final String getDescTextColor() {
        return this.descTextColor;
    }

    public final Float getDescTextSize() {
        return this.descTextSize;
    }

    public final String getDimAmountColor() {
        return this.dimAmountColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Boolean getTitleBold() {
        return this.titleBold;
    }

    public final String getTitleTextColor() {
        return this.titleTextColor;
    }

    public final Float getTitleTextSize() {
        return this.titleTextSize;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual 31 multiplier in a fixed order, and each null field
        // checked here adds 0. title, desc and buttonText are instead passed to a_2.a with the
        // running value and 31, and int overflow simply wraps.
        String str = this.dimAmountColor;
        int i = 0;
        // With dimAmountColor and bgCorners both null this step gives (0 * 31 + 0) * 31 = 0. With
        // only bgCorners null and a string hash h, it gives (h * 31 + 0) * 31 = 961h.
        int hashCode2 = (((str == null ? 0 : str.hashCode()) * 31) + (this.bgCorners == null ? 0 : this.bgCorners.hashCode())) * 31;
        String str2 = this.bgTopColor;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.bgBottomColor;
        int combine = androidx.constraintlayout.core.a_2.a(this.title, (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31, 31);
        String str4 = this.titleTextColor;
        int hashCode4 = androidx.constraintlayout.core.a_2.a(this.desc, (((((combine + (str4 == null ? 0 : str4.hashCode())) * 31) + (this.titleTextSize == null ? 0 : this.titleTextSize.hashCode())) * 31) + (this.titleBold == null ? 0 : this.titleBold.hashCode())) * 31, 31);
        String str5 = this.descTextColor;
        int hashCode5 = androidx.constraintlayout.core.a_2.a(this.buttonText, (((((hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31) + (this.descTextSize == null ? 0 : this.descTextSize.hashCode())) * 31) + (this.descBold == null ? 0 : this.descBold.hashCode())) * 31, 31);
        String str6 = this.buttonTextColor;
        int hashCode6 = (((((((hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31) + (this.buttonTextSize == null ? 0 : this.buttonTextSize.hashCode())) * 31) + (this.buttonBold == null ? 0 : this.buttonBold.hashCode())) * 31) + (this.buttonBackgroundColor == null ? 0 : this.buttonBackgroundColor.hashCode())) * 31;
        Float f = this.buttonCorners;
        // buttonCorners is added last with no trailing multiply, so it is the lowest-weight term.
        if (f != null) {
            i = f.hashCode();
        }
        return hashCode6 + i;
    }
}
