/*
 * Holds one banner entry as an immutable value: a required id, image URL, link and origin, plus
 * fifteen optional attributes. Two constructors fill it, and the short one leaves every optional
 * field null. equals, hashCode and toString each walk all nineteen fields in declaration order.
 * Two items are therefore equal only when every field matches, nulls included, and equal items
 * always hash alike. A new field must be added to all three methods and to the full constructor to
 * keep that contract.
 */
package app.banner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class BannerItem {

    /**
     * Required, along with imageUrl, link and origin; the full constructor rejects null for these
     * four.
     */
    public final String id;
    public final String imageUrl;
    public final String link;
    /**
     * Untyped payload whose equality and hash come from whatever object is stored, so that
     * object's equals and hashCode decide whether two items match.
     */
    public final Object extra;
    public final String clickType;
    /**
     * The optional fields use boxed types so an absent value stays null instead of collapsing to
     * false or zero.
     */
    public final Boolean closable;
    public final String desc;
    public final String image;
    public final String imageShop;
    public final String landingPage;
    public final String landingShopPage;
    public final Integer orderId;
    public final String subLandingPage;
    public final String title;
    public final String trackUrl;
    public final Integer type;
    public final String version;
    public final Integer inviteUser;
    public final String origin;

    /**
     * Convenience constructor for the three common fields: every optional field becomes null and
     * origin becomes an empty string, which passes the non-null check on origin.
     */
    public BannerItem(String id, String imageUrl, String link) {
        this(id, imageUrl, link, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "");
    }

    public BannerItem(
            @NonNull String id,
            @NonNull String imageUrl,
            @NonNull String link,
            Object extra,
            String clickType,
            Boolean closable,
            String desc,
            String image,
            String imageShop,
            String landingPage,
            String landingShopPage,
            Integer orderId,
            String subLandingPage,
            String title,
            String trackUrl,
            Integer type,
            String version,
            Integer inviteUser,
            @NonNull String origin) {
        // checkNotNullParameter throws with the parameter's name on null, so a missing required
        // value fails here. It does not fail later in hashCode, which calls id.hashCode() and
        // origin.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.id = id;
        this.imageUrl = imageUrl;
        this.link = link;
        this.extra = extra;
        this.clickType = clickType;
        this.closable = closable;
        this.desc = desc;
        this.image = image;
        this.imageShop = imageShop;
        this.landingPage = landingPage;
        this.landingShopPage = landingShopPage;
        this.orderId = orderId;
        this.subLandingPage = subLandingPage;
        this.title = title;
        this.trackUrl = trackUrl;
        this.type = type;
        this.version = version;
        this.inviteUser = inviteUser;
        this.origin = origin;
    }

    @Override
    public java.lang.String toString() {
        java.lang.String id = this.id;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String link = this.link;
        Object extra = this.extra;
        java.lang.String clickType = this.clickType;
        Boolean closable = this.closable;
        java.lang.String desc = this.desc;
        java.lang.String image = this.image;
        java.lang.String imageShop = this.imageShop;
        java.lang.String landingPage = this.landingPage;
        java.lang.String landingShopPage = this.landingShopPage;
        Integer orderId = this.orderId;
        java.lang.String subLandingPage = this.subLandingPage;
        java.lang.String title = this.title;
        java.lang.String trackUrl = this.trackUrl;
        Integer type = this.type;
        java.lang.String version = this.version;
        Integer inviteUser = this.inviteUser;
        java.lang.String origin = this.origin;
        // Label and value pairs follow in declaration order, from "BannerItem(id=" to a closing
        // parenthesis; values appended through StringBuilder.append print a null field as the word
        // null.
        StringBuilder sb = new StringBuilder("BannerItem(id=");
        l_2.s(sb, id, ", imageUrl=", imageUrl, ", link=");
        sb.append(link);
        sb.append(", extra=");
        sb.append(extra);
        sb.append(", clickType=");
        sb.append(clickType);
        sb.append(", closable=");
        sb.append(closable);
        sb.append(", desc=");
        l_2.s(sb, desc, ", image=", image, ", imageShop=");
        l_2.s(sb, imageShop, ", landingPage=", landingPage, ", landingShopPage=");
        sb.append(landingShopPage);
        sb.append(", orderId=");
        sb.append(orderId);
        sb.append(", subLandingPage=");
        l_2.s(sb, subLandingPage, ", title=", title, ", trackUrl=");
        sb.append(trackUrl);
        sb.append(", type=");
        sb.append(type);
        sb.append(", version=");
        sb.append(version);
        sb.append(", inviteUser=");
        sb.append(inviteUser);
        sb.append(", origin=");
        return android.support.v4.media.a_2.g(sb, origin, ")");
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with the usual multiply-by-31 scheme, where each
        // step adds a field's hash, or 0 when it is null, to the running value and then multiplies
        // by 31.
        int idHash = this.id.hashCode();
        int imageUrlHash = androidx.constraintlayout.core.a_2.a(this.imageUrl, idHash * 31, 31);
        int linkHash = androidx.constraintlayout.core.a_2.a(this.link, imageUrlHash, 31);
        Object extra = this.extra;
        // For example, if linkHash is 10 and extra is null, extraHash is (10 + 0) * 31 = 310; with
        // clickType also null, the next step gives 310 * 31 = 9610. Larger values simply wrap
        // around in int arithmetic.
        int extraHash = (linkHash + (extra == null ? 0 : extra.hashCode())) * 31;
        String clickType = this.clickType;
        int clickTypeHash = (extraHash + (clickType == null ? 0 : clickType.hashCode())) * 31;
        Boolean closable = this.closable;
        int closableHash = (clickTypeHash + (closable == null ? 0 : closable.hashCode())) * 31;
        String desc = this.desc;
        int descHash = (closableHash + (desc == null ? 0 : desc.hashCode())) * 31;
        String image = this.image;
        int imageHash = (descHash + (image == null ? 0 : image.hashCode())) * 31;
        String imageShop = this.imageShop;
        int imageShopHash = (imageHash + (imageShop == null ? 0 : imageShop.hashCode())) * 31;
        String landingPage = this.landingPage;
        int landingPageHash = (imageShopHash + (landingPage == null ? 0 : landingPage.hashCode())) * 31;
        String landingShopPage = this.landingShopPage;
        int landingShopPageHash = (landingPageHash + (landingShopPage == null ? 0 : landingShopPage.hashCode())) * 31;
        Integer orderId = this.orderId;
        int orderIdHash = (landingShopPageHash + (orderId == null ? 0 : orderId.hashCode())) * 31;
        String subLandingPage = this.subLandingPage;
        int subLandingPageHash = (orderIdHash + (subLandingPage == null ? 0 : subLandingPage.hashCode())) * 31;
        String title = this.title;
        int titleHash = (subLandingPageHash + (title == null ? 0 : title.hashCode())) * 31;
        String trackUrl = this.trackUrl;
        int trackUrlHash = (titleHash + (trackUrl == null ? 0 : trackUrl.hashCode())) * 31;
        Integer type = this.type;
        int typeHash = (trackUrlHash + (type == null ? 0 : type.hashCode())) * 31;
        String version = this.version;
        int versionHash = (typeHash + (version == null ? 0 : version.hashCode())) * 31;
        Integer inviteUser = this.inviteUser;
        // origin is added last with no further multiplication, which closes the chain; its hash is
        // taken directly because the constructor guarantees it is non-null.
        return this.origin.hashCode() + ((versionHash + (inviteUser != null ? inviteUser.hashCode() : 0)) * 31);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once, and a null or non-BannerItem argument fails the
        // instanceof test.
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerItem)) {
            return false;
        }
        BannerItem bannerItem = (BannerItem) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so fields
        // compare by value; the first mismatch returns false without checking the rest.
        if (!Intrinsics.areEqual(this.id, bannerItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, bannerItem.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, bannerItem.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extra, bannerItem.extra)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickType, bannerItem.clickType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.closable, bannerItem.closable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, bannerItem.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, bannerItem.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageShop, bannerItem.imageShop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.landingPage, bannerItem.landingPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.landingShopPage, bannerItem.landingShopPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, bannerItem.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subLandingPage, bannerItem.subLandingPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, bannerItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackUrl, bannerItem.trackUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, bannerItem.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, bannerItem.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inviteUser, bannerItem.inviteUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.origin, bannerItem.origin)) {
            return false;
        }
        return true;
    }
}
