/*
 * RecyclerView list adapter that shows treasure cards as a chain of steps. Rows are matched by
 * card id and compared for content by full equality. Each row is inflated from the card layout,
 * its children are bound by id, and its holder gets a handler that feeds clicks into the shared
 * click channel. Binding styles the card by its state, sets the step label, coin reward and tag,
 * and picks the arrow segment from the row's place in the list.
 */
package app.treasure.card;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import app.flow.AppContext;
import app.flow.DateFormats;
import app.progressring.GradientRingView;
import app.treasure.card2.CardItem;
import app.ui.treasure.TreasureCardBinding;
import app.ui.view.TextViewExtKt;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.treasure.impl.R$drawable;
import com.albevo.music.modules.treasure.impl.R$id;
import com.albevo.music.modules.treasure.impl.R$layout;
import com.albevo.music.modules.treasure.impl.R$string;
import com.albevo.music.modules.treasure.impl.widget.card.ArrowView;
import com.albevo.music.modules.treasure.impl.widget.card.TreasureCard;
import drawable.DrawableFactory;

public final class TreasureCardAdapter extends ListAdapter<CardItem, CardViewHolder> {
  /**
   * The adapter only sends to this channel, as (item, card view) pairs from each row's handler;
   * reading it is left to whoever passed it in.
   */
  public final kotlinx.coroutines.channels.Channel<kotlin.Pair<CardItem, View>> clickChannel;

  public TreasureCardAdapter(kotlinx.coroutines.channels.Channel<kotlin.Pair<CardItem, View>> clickChannel) {
    super(new DiffUtil.ItemCallback<CardItem>() {
      @Override
      public boolean areItemsTheSame(CardItem oldItem, CardItem newItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The same id means the same card, so a card whose state changes is reported to DiffUtil
        // as changed, not removed and re-added.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.id, newItem.id);
      }

      @Override
      public boolean areContentsTheSame(CardItem oldItem, CardItem newItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Uses CardItem's equals, so a difference in any compared field causes a rebind.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
      }
    });
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickChannel, "clickChannel");
    this.clickChannel = clickChannel;
  }

  @Override
  public final CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.music_treasure_card_item, parent, false);
    // Holds the id of the view currently looked up, so a missing one can be reported.
    int id = R$id.arrow;
    // Each required child is looked up in turn; the first one missing keeps its id in id and falls
    // through to the exception below.
    ArrowView arrow = (ArrowView) ViewBindings.findChildViewById(view, id);
    if (arrow != null) {
      id = R$id.card;
      TreasureCard card = (TreasureCard) ViewBindings.findChildViewById(view, id);
      if (card != null) {
        id = R$id.coin;
        // The coin image must exist, but the binding does not keep it.
        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
          id = R$id.coin_amount;
          TextView coinAmount = (TextView) ViewBindings.findChildViewById(view, id);
          if (coinAmount != null) {
            id = R$id.tag;
            ConstraintLayout tag = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (tag != null) {
              TreasureCardBinding binding = new TreasureCardBinding((ConstraintLayout) view, arrow, card, coinAmount, tag);
              // Each holder gets its own CardClickHandler tied to this adapter, so its clicks
              // reach clickChannel.
              return new CardViewHolder(binding, new CardClickHandler(this));
            }
          }
        }
      }
    }
    // Names the first child not found; for example, if only the tag is missing, the tag's resource
    // name is reported.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onBindViewHolder(CardViewHolder holder, int position) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    CardItem item = getItem(position);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
    // Read before styling and used below to detect the last row.
    int itemCount = getItemCount();
    TreasureCard card = holder.binding.card;
    TextView stepView = (TextView) card.titleView.getValue();
    Context appContext = AppContext.appContext;
    // AppContext must be set before any bind; if it is not, an uninitialized-property exception is
    // thrown.
    if (appContext == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    // Defaults to the first-row segment and is changed below for later rows.
    int segment = 1;
    // The step label is one-based, so an item with index 0 shows step 1.
    stepView.setText(appContext.getString(R$string.music_treasure_step, String.valueOf(item.index + 1)));
    CardItem.CardState state = item.state;
    // Ready: purple ring, closed box icon, white text on the normal button, and the get label.
    if (state instanceof CardItem.CardState.CardReadyState) {
      GradientRingView ringView = (GradientRingView) card.cardView.getValue();
      int[] colors = card.purpleColors;
      GradientRingView.configure(ringView, colors[0], colors[1], colors[2], R$drawable.bg_card_normal);
      DrawableFactory.setImage(card.getIconView(), DrawableFactory.getDrawable(R$drawable.music_treasure_box));
      TextViewExtKt.setTextColorRes(card.getButtonView(), R$color.music_guidelines_white);
      card.getButtonView().setBackground(DrawableFactory.getDrawable(R$drawable.music_treasure_btn));
      TextViewExtKt.setTextRes(card.getButtonView(), R$string.music_treasure_get);
    } else if (state instanceof CardItem.CardState.CardClaimedState) {
      GradientRingView ringView = (GradientRingView) card.cardView.getValue();
      int[] colors = card.purpleColors;
      GradientRingView.configure(ringView, colors[0], colors[1], colors[2], R$drawable.bg_card_normal);
      DrawableFactory.setImage(card.getIconView(), DrawableFactory.getDrawable(R$drawable.music_treasure_opened_big));
      TextViewExtKt.setTextColorRes(card.getButtonView(), R$color.music_guidelines_80FFFFFF);
      card.getButtonView().setBackground(DrawableFactory.getDrawable(R$drawable.music_treasure_btn));
      TextViewExtKt.setTextRes(card.getButtonView(), R$string.music_treasure_got);
    } else if (state instanceof CardItem.CardState.CardCountdownState) {
      GradientRingView ringView = (GradientRingView) card.cardView.getValue();
      int[] colors = card.grayColors;
      GradientRingView.configure(ringView, colors[0], colors[1], colors[2], R$drawable.bg_card_gray);
      DrawableFactory.setImage(card.getIconView(), DrawableFactory.getDrawable(R$drawable.music_treasure_box_gray));
      TextViewExtKt.setTextColorRes(card.getButtonView(), R$color.music_guidelines_white);
      card.getButtonView().setBackground(DrawableFactory.getDrawable(R$drawable.music_treasure_btn_gray));
      TextView button = card.getButtonView();
      int seconds = ((CardItem.CardState.CardCountdownState) state).seconds;
      // Seconds are turned into milliseconds in long arithmetic, so 90 becomes 90000 with no int
      // overflow.
      String text = DateFormats.timeFormat.format(Long.valueOf(seconds * 1000L));
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "sdf_mmss.format(this * 1000L)");
      button.setText(text);
    } else if (state instanceof CardItem.CardState.CardLockedState) {
      GradientRingView ringView = (GradientRingView) card.cardView.getValue();
      int[] colors = card.grayColors;
      GradientRingView.configure(ringView, colors[0], colors[1], colors[2], R$drawable.bg_card_gray);
      DrawableFactory.setImage(card.getIconView(), DrawableFactory.getDrawable(R$drawable.music_treasure_box_gray));
      TextViewExtKt.setTextColorRes(card.getButtonView(), R$color.music_guidelines_white);
      card.getButtonView().setBackground(DrawableFactory.getDrawable(R$drawable.music_treasure_btn_gray));
      TextViewExtKt.setTextRes(card.getButtonView(), R$string.music_treasure_locked);
    }
    // The arrow takes the active color only for claimed cards; invalidate then redraws it with the
    // new paint color.
    ArrowView arrow = holder.binding.arrow;
    ((Paint) arrow.paint.getValue()).setColor(item.state instanceof CardItem.CardState.CardClaimedState
        ? ArrowView.ACTIVE_COLOR : ArrowView.INACTIVE_COLOR);
    arrow.invalidate();
    ArrowView arrowView = holder.binding.arrow;
    // Arrow segment: 1 for the first card, 3 for the last one, 2 in between.
    int bindingAdapterPosition = holder.getBindingAdapterPosition();
    // With 4 rows, position 0 gives 1, positions 1 and 2 give 2, and position 3 gives 3. A single
    // row sits at position 0 and gets 1.
    if (bindingAdapterPosition != 0) {
      if (bindingAdapterPosition == --itemCount) {
        segment = 3;
      } else {
        segment = 2;
      }
    }
    arrowView.direction = segment;
    // The reward shows the coin amount with a plus sign, so 20 becomes "+20".
    holder.binding.coinAmount.setText("+" + item.coinAmount);
    // The tag gets the normal background only when the card is claimed and the gray one otherwise.
    holder.binding.tag.setBackground(item.state instanceof CardItem.CardState.CardClaimedState
        ? DrawableFactory.getDrawable(R$drawable.bg_coin_tag_normal)
        : DrawableFactory.getDrawable(R$drawable.bg_coin_tag_gray));
    TextView button = holder.binding.card.getButtonView();
    // A new listener is set on every bind, so a recycled button acts on the item and holder of the
    // current bind.
    button.setOnClickListener(new CardClickTask(button, item, holder));
  }
}
