/*
 * Screen state for the treasure cards. Initial is a shared instance with no data, and DataReady
 * holds the card list and the remaining unlock count, comparing and hashing by both.
 */
package app.treasure.card;

import app.treasure.card2.CardItem;
import dialog.MviState;
import java.util.List;

public interface TreasureCardState extends MviState {

  final class Initial implements TreasureCardState {
    public static final Initial INSTANCE = new Initial();
  }

  final class DataReady implements TreasureCardState {
    /**
     * Must be non-null. It is compared by list equality, so two lists with equal items in the same
     * order make equal states.
     */
    public final List<CardItem> cardItems;

    /**
     * DataReadyReducer fills this from the view model's remainUnlockTimes.
     */
    public final int restUnlockTCount;

    public DataReady(List<CardItem> cardItems, int restUnlockTCount) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardItems, "cardItems");
      this.cardItems = cardItems;
      this.restUnlockTCount = restUnlockTCount;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof DataReady)) {
        return false;
      }
      DataReady dataReady = (DataReady) obj;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardItems, dataReady.cardItems)) {
        return false;
      }
      return this.restUnlockTCount == dataReady.restUnlockTCount;
    }

    @Override
    public final int hashCode() {
      // For example, a list hash of 7 and a count of 2 give 7 * 31 + 2 = 219.
      return (this.cardItems.hashCode() * 31) + this.restUnlockTCount;
    }

    @Override
    public final String toString() {
      return "DataReady(cardItems=" + this.cardItems + ", restUnlockTCount=" + this.restUnlockTCount + ')';
    }
  }
}
