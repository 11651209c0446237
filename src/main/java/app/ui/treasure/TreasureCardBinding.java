package app.ui.treasure;

import androidx.annotation.NonNull;

/**
 * View binding for the treasure card layout. All five views are non-null and assigned once.
 */
public final class TreasureCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final com.albevo.music.modules.treasure.impl.widget.card.ArrowView arrowView;
  @NonNull
  public final com.albevo.music.modules.treasure.impl.widget.card.TreasureCard treasureCard;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public TreasureCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull com.albevo.music.modules.treasure.impl.widget.card.ArrowView arrowView,
      @NonNull com.albevo.music.modules.treasure.impl.widget.card.TreasureCard treasureCard,
      @NonNull android.widget.TextView titleText,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.treasureCard = treasureCard;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  /**
   * The root is the outer layout; contentLayout is a separate inner view.
   */
  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }
}
