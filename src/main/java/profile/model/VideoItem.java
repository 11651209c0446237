/*
 * Describes one video entry of a ProfileVideoList: a BasicInfo, a list of VideoInfo, a list of
 * TopicItem, publisher uid, name and avatar, nullable Integer isFollowed and isValid, and the
 * code, type, pvId, shareInfo, ab and adGroupId strings. equals compares all fourteen fields in a
 * fixed order, hashCode folds the same fourteen in that order, and toString prints them under the
 * Video label. Each field has its own getter.
 */
package profile.model;

import androidx.appcompat.widget.l_2;

import app.content.model.BasicInfo;
import app.content.model.TopicItem;
import app.content.model.VideoInfo;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItem implements Serializable {
   private String ab;
   private String adGroupId;
   /**
    * BasicInfo, TopicItem and VideoInfo come from app.content.model; their own equals and hashCode
    * decide how this class compares and hashes those fields.
    */
   private BasicInfo basicInfo;
   private String code;
   /**
    * isFollowed and isValid are boxed Integers, so each can be null, equals another value only if
    * that is also null, and hashes as 0 when null.
    */
   private Integer isFollowed;
   private Integer isValid;
   private String publisherAvatar;
   private String publisherName;
   private String publisherUid;
   private String pvId;
   private String shareInfo;
   private List<TopicItem> topics;
   private String type;
   private List<VideoInfo> videoInfo;

   public final int hashCode() {
      BasicInfo basicInfo = this.basicInfo;
      // The hash starts from basicInfo, and each later ternary swaps in 0 for a null field before
      // adding and multiplying by 31; with basicInfo null and code hashing to 7 the value is 0,
      // then (0+7)*31 = 217 before isFollowed is added.
      int result = (basicInfo == null ? 0 : basicInfo.hashCode()) * 31;
      String code = this.code;
      result = (result + (code == null ? 0 : code.hashCode())) * 31;
      Integer isFollowed = this.isFollowed;
      result = (result + (isFollowed == null ? 0 : isFollowed.hashCode())) * 31;
      String publisherAvatar = this.publisherAvatar;
      result = (result + (publisherAvatar == null ? 0 : publisherAvatar.hashCode())) * 31;
      String publisherName = this.publisherName;
      result = (result + (publisherName == null ? 0 : publisherName.hashCode())) * 31;
      String publisherUid = this.publisherUid;
      result = (result + (publisherUid == null ? 0 : publisherUid.hashCode())) * 31;
      List videoInfo = this.videoInfo;
      result = (result + (videoInfo == null ? 0 : videoInfo.hashCode())) * 31;
      List topics = this.topics;
      result = (result + (topics == null ? 0 : topics.hashCode())) * 31;
      Integer isValid = this.isValid;
      result = (result + (isValid == null ? 0 : isValid.hashCode())) * 31;
      String ab = this.ab;
      result = (result + (ab == null ? 0 : ab.hashCode())) * 31;
      String pvId = this.pvId;
      result = (result + (pvId == null ? 0 : pvId.hashCode())) * 31;
      String shareInfo = this.shareInfo;
      result = (result + (shareInfo == null ? 0 : shareInfo.hashCode())) * 31;
      // type goes to a_2.a together with the running result, then adGroupId's hash, or 0 when
      // null, is added with no further multiply, ending the same field order equals uses.
      result = androidx.constraintlayout.core.a_2.a(this.type, result, 31);
      String adGroupId = this.adGroupId;
      return result + (adGroupId == null ? 0 : adGroupId.hashCode());
   }

   /**
    * Each field is copied to a local and appended in equals order; some segments pass through
    * l_2.s with the builder, and the closing type and adGroupId segment goes through d_2.i, which
    * returns the finished text.
    */
   public final String toString() {
      BasicInfo basicInfo = this.basicInfo;
      String code = this.code;
      Integer isFollowed = this.isFollowed;
      String publisherAvatar = this.publisherAvatar;
      String publisherName = this.publisherName;
      String publisherUid = this.publisherUid;
      List videoInfo = this.videoInfo;
      List topics = this.topics;
      Integer isValid = this.isValid;
      String ab = this.ab;
      String pvId = this.pvId;
      String shareInfo = this.shareInfo;
      String type = this.type;
      String adGroupId = this.adGroupId;
      StringBuilder builder = new StringBuilder("Video(basicInfo=");
      builder.append(basicInfo);
      builder.append(", code=");
      builder.append(code);
      builder.append(", isFollowed=");
      builder.append(isFollowed);
      builder.append(", publisherAvatar=");
      builder.append(publisherAvatar);
      builder.append(", publisherName=");
      l_2.s(builder, publisherName, ", publisherUid=", publisherUid, ", videoInfo=");
      builder.append(videoInfo);
      builder.append(", topics=");
      builder.append(topics);
      builder.append(", isValid=");
      builder.append(isValid);
      builder.append(", ab=");
      builder.append(ab);
      builder.append(", pvId=");
      l_2.s(builder, pvId, ", shareInfo=", shareInfo, ", type=");
      return android.support.v4.media.d_2.i(builder, type, ", adGroupId=", adGroupId, ")");
   }

   public final String getAb() {
      return this.ab;
   }

   public final String getAdGroupId() {
      return this.adGroupId;
   }

   public final BasicInfo getBasicInfo() {
      return this.basicInfo;
   }

   public final String getCode() {
      return this.code;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoItem)) {
         return false;
      } else {
         VideoItem that = (VideoItem)other;
         // basicInfo is checked first and the method returns false at the first differing field;
         // every check accepts nulls through Intrinsics.areEqual, and the list fields compare
         // element by element under List.equals.
         if (!Intrinsics.areEqual(this.basicInfo, that.basicInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isFollowed, that.isFollowed)) {
            return false;
         } else if (!Intrinsics.areEqual(this.publisherAvatar, that.publisherAvatar)) {
            return false;
         } else if (!Intrinsics.areEqual(this.publisherName, that.publisherName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.publisherUid, that.publisherUid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.videoInfo, that.videoInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.topics, that.topics)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isValid, that.isValid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ab, that.ab)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pvId, that.pvId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.shareInfo, that.shareInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.adGroupId, that.adGroupId);
         }
      }
   }

   public final String getPublisherAvatar() {
      return this.publisherAvatar;
   }

   public final String getPublisherName() {
      return this.publisherName;
   }

   public final String getPublisherUid() {
      return this.publisherUid;
   }

   public final String getPvId() {
      return this.pvId;
   }

   public final String getShareInfo() {
      return this.shareInfo;
   }

   public final List<TopicItem> getTopics() {
      return this.topics;
   }

   public final String getType() {
      return this.type;
   }

   public final List<VideoInfo> getVideoInfo() {
      return this.videoInfo;
   }

   public final Integer getIsFollowed() {
      return this.isFollowed;
   }

   public final Integer getIsValid() {
      return this.isValid;
   }
}
