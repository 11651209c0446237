/*
 * Holds an int lastId with a list of VideoItem objects; both fields are final and set only in the
 * constructor. withVideoList builds a new instance that keeps the source's lastId but carries a
 * different list, leaving the source as it was. equals, hashCode and toString (labelled
 * ProfileVideoListEntity) cover both fields.
 */
package profile.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileVideoList implements Serializable {
   private final int lastId;
   private final List<VideoItem> videoList;

   public ProfileVideoList(int lastId, List<VideoItem> videoList) {
      // A null list is rejected here, so getVideoList, equals and hashCode can rely on videoList
      // being non-null.
      Intrinsics.checkNotNullParameter(videoList, "videoList");
      this.lastId = lastId;
      this.videoList = videoList;
   }

   /**
    * The list parameter is a raw ArrayList, so its elements are not type-checked as VideoItem
    * here, and a null list fails in the constructor's check; source must be non-null because its
    * lastId is read directly.
    */
   public static ProfileVideoList withVideoList(ProfileVideoList source, ArrayList list) {
      int lastId = source.lastId;
      return new ProfileVideoList(lastId, list);
   }

   public final int getLastId() {
      return this.lastId;
   }

   public final List<VideoItem> getVideoList() {
      return this.videoList;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileVideoList)) {
         return false;
      } else {
         ProfileVideoList that = (ProfileVideoList)other;
         if (this.lastId != that.lastId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.videoList, that.videoList);
         }
      }
   }

   public final int hashCode() {
      // lastId is an int and enters the hash directly: a lastId of 3 with a list hash of 10 gives
      // 3*31+10 = 103.
      return this.videoList.hashCode() + (this.lastId * 31);
   }

   public final String toString() {
      int lastId = this.lastId;
      List videoList = this.videoList;
      StringBuilder builder = new StringBuilder("ProfileVideoListEntity(lastId=");
      builder.append(lastId);
      builder.append(", videoList=");
      builder.append(videoList);
      builder.append(")");
      return builder.toString();
   }
}
