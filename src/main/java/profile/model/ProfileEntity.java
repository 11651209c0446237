/*
 * Aggregates one profile response: a UserInfo and a UserStats, lists of ProfileBanner and
 * ProfileIcon, an untyped extLink list, nullable Integer, Long and Boolean values, and the
 * adGroupId and profileAdAb strings. equals compares all twelve fields in one fixed order, and
 * hashCode folds the same twelve in that order, counting each null as 0, so a partly filled
 * instance can still be compared and hashed. toString prints every field. Getters exist for every
 * field except extLink, inviteAuditMode and coinAuditMode, which are read only by equals, hashCode
 * and toString.
 */
package profile.model;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileEntity implements Serializable {
   private String adGroupId;
   private List<ProfileBanner> banner;
   private Integer coinAuditMode;
   private Integer coinRate;
   /**
    * The element type is Object, so equality and hashing of this list rest on whatever element
    * objects it holds.
    */
   private List<Object> extLink;
   private List<ProfileIcon> icons;
   private Integer inviteAuditMode;
   private String profileAdAb;
   /**
    * Boxed Long, so null is a value distinct from zero; equals treats null as equal only to null
    * and hashCode counts it as 0.
    */
   private Long rose_coin_cnt;
   /**
    * Boxed Boolean, so it has three states (true, false, null), and equals and hashCode keep all
    * three apart except that null and false both hash to a value that differs from true.
    */
   private Boolean rose_coin_dot;
   private UserStats stats;
   private UserInfo userInfo;

   /**
    * Each field is copied to a local and appended in the order equals uses; the builder is handed
    * to d_2.i together with adGroupId, profileAdAb and the closing labels to produce the result.
    */
   public final String toString() {
      List extLink = this.extLink;
      UserStats stats = this.stats;
      UserInfo userInfo = this.userInfo;
      Integer inviteAuditMode = this.inviteAuditMode;
      Integer coinAuditMode = this.coinAuditMode;
      Integer coinRate = this.coinRate;
      Long roseCoinCnt = this.rose_coin_cnt;
      Boolean roseCoinDot = this.rose_coin_dot;
      List banner = this.banner;
      List icons = this.icons;
      String adGroupId = this.adGroupId;
      String profileAdAb = this.profileAdAb;
      StringBuilder builder = new StringBuilder("ProfileEntity(extLink=");
      builder.append(extLink);
      builder.append(", stats=");
      builder.append(stats);
      builder.append(", userInfo=");
      builder.append(userInfo);
      builder.append(", inviteAuditMode=");
      builder.append(inviteAuditMode);
      builder.append(", coinAuditMode=");
      builder.append(coinAuditMode);
      builder.append(", coinRate=");
      builder.append(coinRate);
      builder.append(", rose_coin_cnt=");
      builder.append(roseCoinCnt);
      builder.append(", rose_coin_dot=");
      builder.append(roseCoinDot);
      builder.append(", banner=");
      builder.append(banner);
      builder.append(", icons=");
      builder.append(icons);
      builder.append(", adGroupId=");
      return android.support.v4.media.d_2.i(builder, adGroupId, ", profileAdAb=", profileAdAb, ")");
   }

   public final String getAdGroupId() {
      return this.adGroupId;
   }

   public final List<ProfileBanner> getBanner() {
      return this.banner;
   }

   public final Integer getCoinRate() {
      return this.coinRate;
   }

   public final List<ProfileIcon> getIcons() {
      return this.icons;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileEntity)) {
         return false;
      } else {
         ProfileEntity that = (ProfileEntity)other;
         // Fields are checked in the order extLink, stats, userInfo, inviteAuditMode,
         // coinAuditMode, coinRate, rose_coin_cnt, rose_coin_dot, banner, icons, adGroupId,
         // profileAdAb, returning false at the first mismatch; list fields compare element by
         // element under List.equals.
         if (!Intrinsics.areEqual(this.extLink, that.extLink)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stats, that.stats)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userInfo, that.userInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.inviteAuditMode, that.inviteAuditMode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.coinAuditMode, that.coinAuditMode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.coinRate, that.coinRate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rose_coin_cnt, that.rose_coin_cnt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rose_coin_dot, that.rose_coin_dot)) {
            return false;
         } else if (!Intrinsics.areEqual(this.banner, that.banner)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icons, that.icons)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adGroupId, that.adGroupId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.profileAdAb, that.profileAdAb);
         }
      }
   }

   public final String getProfileAdAb() {
      return this.profileAdAb;
   }

   public final Long getRoseCoinCnt() {
      return this.rose_coin_cnt;
   }

   public final Boolean getRoseCoinDot() {
      return this.rose_coin_dot;
   }

   /**
    * A 31-based polynomial over the twelve fields in equals order, with int arithmetic that wraps
    * on overflow. Example with only coinRate = 2 and every other field null: result stays 0 up to
    * coinAuditMode, becomes (0+2)*31 = 62 after coinRate, then five more multiplications by 31
    * give 2*31^6 = 1775007362.
    */
   public final int hashCode() {
      List extLink = this.extLink;
      // Set to 0 up front so a null profileAdAb leaves it at 0 for the final sum.
      int profileAdAbHash = 0;
      int result;
      if (extLink == null) {
         result = 0;
      } else {
         result = extLink.hashCode();
      }

      // Each step adds one field's hash and then multiplies by 31, so earlier fields end up with
      // higher powers of 31 and the same values in different fields rarely collide.
      result *= 31;
      UserStats stats = this.stats;
      int statsHash;
      if (stats == null) {
         statsHash = 0;
      } else {
         statsHash = stats.hashCode();
      }

      result = (result + statsHash) * 31;
      UserInfo userInfo = this.userInfo;
      int userInfoHash;
      if (userInfo == null) {
         userInfoHash = 0;
      } else {
         userInfoHash = userInfo.hashCode();
      }

      result = (result + userInfoHash) * 31;
      Integer inviteAuditMode = this.inviteAuditMode;
      int inviteAuditModeHash;
      if (inviteAuditMode == null) {
         inviteAuditModeHash = 0;
      } else {
         inviteAuditModeHash = inviteAuditMode.hashCode();
      }

      result = (result + inviteAuditModeHash) * 31;
      Integer coinAuditMode = this.coinAuditMode;
      int coinAuditModeHash;
      if (coinAuditMode == null) {
         coinAuditModeHash = 0;
      } else {
         coinAuditModeHash = coinAuditMode.hashCode();
      }

      result = (result + coinAuditModeHash) * 31;
      Integer coinRate = this.coinRate;
      int coinRateHash;
      if (coinRate == null) {
         coinRateHash = 0;
      } else {
         coinRateHash = coinRate.hashCode();
      }

      result = (result + coinRateHash) * 31;
      Long roseCoinCnt = this.rose_coin_cnt;
      int roseCoinCntHash;
      if (roseCoinCnt == null) {
         roseCoinCntHash = 0;
      } else {
         roseCoinCntHash = roseCoinCnt.hashCode();
      }

      result = (result + roseCoinCntHash) * 31;
      Boolean roseCoinDot = this.rose_coin_dot;
      int roseCoinDotHash;
      if (roseCoinDot == null) {
         roseCoinDotHash = 0;
      } else {
         roseCoinDotHash = roseCoinDot.hashCode();
      }

      result = (result + roseCoinDotHash) * 31;
      List banner = this.banner;
      int bannerHash;
      if (banner == null) {
         bannerHash = 0;
      } else {
         bannerHash = banner.hashCode();
      }

      result = (result + bannerHash) * 31;
      List icons = this.icons;
      int iconsHash;
      if (icons == null) {
         iconsHash = 0;
      } else {
         iconsHash = icons.hashCode();
      }

      result = (result + iconsHash) * 31;
      String adGroupId = this.adGroupId;
      int adGroupIdHash;
      if (adGroupId == null) {
         adGroupIdHash = 0;
      } else {
         adGroupIdHash = adGroupId.hashCode();
      }

      String profileAdAb = this.profileAdAb;
      if (profileAdAb != null) {
         profileAdAbHash = profileAdAb.hashCode();
      }

      // The last field is added after the final multiplication, which is why profileAdAbHash is
      // not itself multiplied by 31.
      return (result + adGroupIdHash) * 31 + profileAdAbHash;
   }

   public final UserStats getStats() {
      return this.stats;
   }

   public final UserInfo getUserInfo() {
      return this.userInfo;
   }
}
