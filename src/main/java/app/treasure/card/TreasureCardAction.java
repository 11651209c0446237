/*
 * Closed set of MVI intents for the treasure card screen. Refresh, Retry and Dismiss are single
 * shared instances with no data, compared by identity. UpdateList carries an API response that may
 * be null. ClickGet carries the tapped card item, which may not be null. The two intents that
 * carry data compare, hash and print by their one field, so equal payloads make equal intents.
 */
package app.treasure.card;

import app.treasure.card2.CardItem;
import app.task2.UpdateEntity;
import dialog.MVIIntent;
import repository.ApiResponse;

public interface TreasureCardAction extends MVIIntent {

  final class Refresh implements TreasureCardAction {
    public static final Refresh INSTANCE = new Refresh();
  }

  final class UpdateList implements TreasureCardAction {
    public final ApiResponse<UpdateEntity> entity;

    public UpdateList(ApiResponse<UpdateEntity> entity) {
      this.entity = entity;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof UpdateList)) {
        return false;
      }
      UpdateList updateList = (UpdateList) obj;
      return kotlin.jvm.internal.Intrinsics.areEqual(this.entity, updateList.entity);
    }

    @Override
    public final int hashCode() {
      ApiResponse<UpdateEntity> apiResponse = this.entity;
      // A null response hashes to 0, in line with areEqual, which treats two nulls as equal.
      return apiResponse == null ? 0 : apiResponse.hashCode();
    }

    @Override
    public final String toString() {
      return "UpdateList(entity=" + this.entity + ')';
    }
  }

  final class Retry implements TreasureCardAction {
    public static final Retry INSTANCE = new Retry();
  }

  final class Dismiss implements TreasureCardAction {
    public static final Dismiss INSTANCE = new Dismiss();
  }

  final class ClickGet implements TreasureCardAction {
    public final CardItem item;

    public ClickGet(CardItem item) {
      // Rejecting null here lets hashCode call item.hashCode with no check.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
      this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof ClickGet)) {
        return false;
      }
      ClickGet clickGet = (ClickGet) obj;
      return kotlin.jvm.internal.Intrinsics.areEqual(this.item, clickGet.item);
    }

    @Override
    public final int hashCode() {
      return this.item.hashCode();
    }

    @Override
    public final String toString() {
      return "ClickGet(item=" + this.item + ')';
    }
  }
}
