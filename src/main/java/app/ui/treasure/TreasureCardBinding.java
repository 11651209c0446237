/*
 * View binding that holds typed references to a treasure card layout: the root constraint layout,
 * an arrow view, the card, a coin amount text view and a tag container. Every field is non-null
 * and set once at construction. getRoot returns the root so the caller can attach it to a parent.
 */
package app.ui.treasure;

import androidx.annotation.NonNull;

public final class TreasureCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final com.albevo.music.modules.treasure.impl.widget.card.ArrowView arrow;
  @NonNull
  public final com.albevo.music.modules.treasure.impl.widget.card.TreasureCard card;
  @NonNull
  public final android.widget.TextView coinAmount;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tag;

  public TreasureCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull com.albevo.music.modules.treasure.impl.widget.card.ArrowView arrow,
      @NonNull com.albevo.music.modules.treasure.impl.widget.card.TreasureCard card,
      @NonNull android.widget.TextView coinAmount,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout tag) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.card = card;
    this.coinAmount = coinAmount;
    this.tag = tag;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }
}
