/*
 * Models a banner payload as nested Serializable value types. BannerList holds a type string and a
 * BannerData, BannerData holds a list of BannerItem, and each BannerItem holds one entry's texts,
 * images, pages and flags. Every level defines equals, hashCode and toString over its fields with
 * null-safe comparisons, so whole payloads compare by value. In this code only setOrigin changes a
 * value after construction, and the getters return the stored references unchanged.
 */
package app.ads9;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class BannerList implements Serializable {
    private String type;
    /**
     * Returns the stored BannerData, or null when none is set.
     */
    public final BannerData getData() {
        return data;
    }

    private  BannerData data;

    /**
     * Matches only another BannerList with equal type and data, each compared null-safely, so two
     * lists with both fields null are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerList)) {
            return false;
        }
        BannerList bannerList = (BannerList) obj;
        if (!Intrinsics.areEqual(type, bannerList.type)) {
            return false;
        }
        return Intrinsics.areEqual(data, bannerList.data);
    }

    /**
     * The hash is type*31 + data, with each null counting as 0. For example, a null type with data
     * hashing to 5 gives 5.
     */
    @Override
    public final int hashCode() {
        int hash = (type == null ? 0 : type.hashCode()) * 31;
        return (data == null ? 0 : data.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        return "BannerList(type=" + type + ", data=" + data + ")";
    }

    /**
     * Wraps the banner list. Its equals and hash defer to List, so element order and each
     * BannerItem's equality decide the result.
     */
    public static final class BannerData implements Serializable {
        /**
         * Can be null as well as empty: hashCode gives 0 for a null list and 1 for an empty one,
         * per the List hash contract.
         */
        private List<BannerItem> banner;

        /**
         * Returns the stored list itself, or null, so callers must handle null before iterating.
         */
        public final List<BannerItem> getBanner() {
            return banner;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BannerData)) {
                return false;
            }
            BannerData bannerData = (BannerData) obj;
            // List.equals compares the lists element by element in order, so the same items in a
            // different order are not equal.
            return Intrinsics.areEqual(banner, bannerData.banner);
        }

        @Override
        public final int hashCode() {
            return banner == null ? 0 : banner.hashCode();
        }

        /**
         * The output starts with Data( rather than with the class name.
         */
        @Override
        public final String toString() {
            return "Data(banner=" + banner + ")";
        }
    }

    /**
     * Describes one banner entry. Every field except origin is final, so after construction only
     * origin can change.
     */
    public static final class BannerItem implements Serializable {
        private final String clickType;
        /**
         * The boxed Boolean and Integer fields allow null alongside real values, and equals and
         * hashCode treat null as a distinct value.
         */
        private final Boolean closable;
        private final String desc;
        private final String image;
        private final String imageShop;
        private final String landingPage;
        private final String landingShopPage;
        private final Integer orderId;
        private final String subLandingPage;
        private final String title;
        private final String trackUrl;
        private final Integer type;
        private final String version;
        private final Integer inviteUser;
        /**
         * The only mutable field, and it is left out of equals, hashCode and toString, so setting
         * it never changes how an item behaves in sets or maps.
         */
        private String origin;

        /**
         * Sets image and origin to empty strings and every other field to null.
         */
        public BannerItem(int i){
            this.image = "";
            this.clickType = null;
            this.closable = null;
            this.desc = null;
            this.imageShop = null;
            this.landingPage = null;
            this.landingShopPage = null;
            this.orderId = null;
            this.subLandingPage = null;
            this.title = null;
            this.trackUrl = null;
            this.type = null;
            this.version = null;
            this.inviteUser = null;
            this.origin = "";
        };

        /**
         * Delegates to the int constructor, so both constructors produce the same defaults.
         */
        public BannerItem() {
            this(0);
        };

        public final String getClickType() {
            return this.clickType;
        }

        public final Boolean getClosable() {
            return this.closable;
        }

        public final String getDesc() {
            return this.desc;
        }

        /**
         * Returns an empty string after construction, whereas the other final text getters return
         * null.
         */
        public final String getImage() {
            return this.image;
        }

        public final String getImageShop() {
            return this.imageShop;
        }

        /**
         * A boxed Integer, so null and 0 are distinct values.
         */
        public final Integer getInviteUser() {
            return this.inviteUser;
        }

        public final String getLandingPage() {
            return this.landingPage;
        }

        public final String getLandingShopPage() {
            return this.landingShopPage;
        }

        public final Integer getOrderId() {
            return this.orderId;
        }

        public final String getOrigin() {
            return this.origin;
        }

        /**
         * Stores the value as given, null included.
         */
        public final void setOrigin(String origin) {
            this.origin = origin;
        }

        public final String getSubLandingPage() {
            return this.subLandingPage;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTrackUrl() {
            return this.trackUrl;
        }

        public final Integer getType() {
            return this.type;
        }

        public final String getVersion() {
            return this.version;
        }

        /**
         * Compares the fourteen final fields in declaration order and stops at the first mismatch;
         * origin is not compared.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BannerItem)) {
                return false;
            }
            BannerItem bannerItem = (BannerItem) obj;
            if (!Intrinsics.areEqual(clickType, bannerItem.clickType)) {
                return false;
            } else if (!Intrinsics.areEqual(closable, bannerItem.closable)) {
                return false;
            } else if (!Intrinsics.areEqual(desc, bannerItem.desc)) {
                return false;
            } else if (!Intrinsics.areEqual(image, bannerItem.image)) {
                return false;
            } else if (!Intrinsics.areEqual(imageShop, bannerItem.imageShop)) {
                return false;
            } else if (!Intrinsics.areEqual(landingPage, bannerItem.landingPage)) {
                return false;
            } else if (!Intrinsics.areEqual(landingShopPage, bannerItem.landingShopPage)) {
                return false;
            } else if (!Intrinsics.areEqual(orderId, bannerItem.orderId)) {
                return false;
            } else if (!Intrinsics.areEqual(subLandingPage, bannerItem.subLandingPage)) {
                return false;
            } else if (!Intrinsics.areEqual(title, bannerItem.title)) {
                return false;
            } else if (!Intrinsics.areEqual(trackUrl, bannerItem.trackUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(type, bannerItem.type)) {
                return false;
            } else if (!Intrinsics.areEqual(version, bannerItem.version)) {
                return false;
            } else if (!Intrinsics.areEqual(inviteUser, bannerItem.inviteUser)) {
                return false;
            }
            return true;
        }

        /**
         * Builds one running value from the same fields in the same order, multiplying by 31
         * between steps, with image passed through a helper. Each null field tested here adds 0.
         */
        @Override
        public final int hashCode() {
            String str = clickType;
            int i = 0;
            int iHashCode = str == null ? 0 : str.hashCode();
            Boolean bool = closable;
            int iHashCode2 = (((iHashCode * 31) + (bool == null ? 0 : bool.hashCode())) * 31);
            String str2 = desc;
            int hashCode =(androidx.constraintlayout.core.a_2.a(image, (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31, 31) + (imageShop == null ? 0 : imageShop.hashCode())) * 31;
            String str3 = landingPage;
            int iHashCode3 = (hashCode + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = landingShopPage;
            int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
            Integer num = orderId;
            int iHashCode5 = (iHashCode4 + (num == null ? 0 : num.hashCode())) * 31;
            String str5 = subLandingPage;
            int iHashCode6 = (iHashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
            String str6 = title;
            int iHashCode7 = (iHashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
            String str7 = trackUrl;
            int iHashCode8 = (iHashCode7 + (str7 == null ? 0 : str7.hashCode())) * 31;
            Integer num2 = type;
            int iHashCode9 = (iHashCode8 + (num2 == null ? 0 : num2.hashCode())) * 31;
            String str8 = version;
            int iHashCode10 = (iHashCode9 + (str8 == null ? 0 : str8.hashCode())) * 31;
            Integer num3 = inviteUser;
            // inviteUser is added last, without another *31 step; i stays 0 when inviteUser is
            // null.
            if (num3 != null) {
                i = num3.hashCode();
            }
            return iHashCode10 + i;
        }

        /**
         * The output starts with Item( rather than with the class name, and origin is not
         * included.
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Item(clickType=");
            sb.append(clickType);
            sb.append(", closable=");
            sb.append(closable);
            sb.append(", desc=");
            androidx.appcompat.widget.l_2.s(sb, desc, ", image=", image, ", imageShop=");
            androidx.appcompat.widget.l_2.s(sb, imageShop, ", landingPage=", landingPage, ", landingShopPage=");
            sb.append(landingShopPage);
            sb.append(", orderId=");
            sb.append(orderId);
            sb.append(", subLandingPage=");
            androidx.appcompat.widget.l_2.s(sb, subLandingPage, ", title=", title, ", trackUrl=");
            sb.append(trackUrl);
            sb.append(", type=");
            sb.append(type);
            sb.append(", version=");
            sb.append(version);
            sb.append(", inviteUser=");
            return sb.append(inviteUser).append(")").toString();
        }
    }
}
