/*
 * Holds a lastId string with a list of FollowUser entries and gives the pair value semantics.
 * equals compares both fields with Intrinsics.areEqual, hashCode combines the same two, and
 * toString prints them under the label FollowsListEntity.
 */
package profile.model;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FollowList implements Serializable {
   private String lastId;
   private List<FollowUser> list;

   public final String getLastId() {
      return this.lastId;
   }

   public final List<FollowUser> getList() {
      return this.list;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FollowList)) {
         return false;
      } else {
         FollowList that = (FollowList)other;
         if (!Intrinsics.areEqual(this.lastId, that.lastId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.list, that.list);
         }
      }
   }

   /**
    * lastId is weighted by 31 and the list hash added, in the order equals checks them; for
    * example, a lastId hash of 2 and a list hash of 5 give 2*31+5 = 67.
    */
   public final int hashCode() {
      return this.list.hashCode() + (this.lastId.hashCode() * 31);
   }

   public final String toString() {
      return (new StringBuilder("FollowsListEntity(lastId=")).append(this.lastId).append(", list=").append(this.list).append(")").toString();
   }
}
