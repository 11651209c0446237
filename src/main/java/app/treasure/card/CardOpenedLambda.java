/*
 * Builds a CardOpened effect on demand from the view model's current items. It scans them to see
 * whether each one is in the claimed state, then pairs that flag with this item's index in the
 * same list.
 */
package app.treasure.card;

import app.treasure.card2.CardItem;
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel;
import java.util.Iterator;

public final class CardOpenedLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
  public final CardItem item;
  public final TreasureCardViewModel viewModel;
  public final kotlinx.coroutines.CoroutineScope scope;

  public CardOpenedLambda(CardItem item, TreasureCardViewModel viewModel, kotlinx.coroutines.CoroutineScope scope) {
    super(0);
    this.scope = scope;
    this.viewModel = viewModel;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    boolean openedAll = true;
    Iterator it = this.viewModel.items.iterator();
    while (it.hasNext()) {
      // Stops at the first unclaimed card; an empty list never enters the loop and leaves
      // openedAll true.
      if (!(((CardItem) it.next()).state instanceof CardItem.CardState.CardClaimedState)) {
        openedAll = false;
        break;
      }
    }
    // indexOf gives -1 if the item is no longer in the list.
    return new CardOpened(this.viewModel.items.indexOf(this.item), openedAll);
  }
}
