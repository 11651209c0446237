/*
 * View binding for the large treasure card layout. It holds the root and content constraint
 * layouts, a cover image, a title, the large card view, an icon, a group of reward views and an
 * item list. Every field is non-null and set once at construction, and getRoot returns the root
 * layout.
 */
package app.ui.treasure;

import androidx.annotation.NonNull;

public final class TreasureCardLargeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @NonNull
  public final android.widget.ImageView coverImage;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge treasureCard;
  @NonNull
  public final android.widget.ImageView iconImage;
  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group rewardGroup;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  public TreasureCardLargeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @NonNull android.widget.ImageView coverImage, @NonNull android.widget.TextView titleText,
      @NonNull com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge treasureCard,
      @NonNull android.widget.ImageView iconImage,
      @NonNull androidx.constraintlayout.widget.Group rewardGroup,
      @NonNull androidx.recyclerview.widget.RecyclerView itemList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.treasureCard = treasureCard;
    this.iconImage = iconImage;
    this.rewardGroup = rewardGroup;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }
}
