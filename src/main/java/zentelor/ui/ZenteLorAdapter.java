/*
 * Binds each CardItem to a ZenteLorCardView by choosing, from the item's type and state, the
 * background colors and frame, the status button's drawable and label, the free badge, the chest
 * image and the coin count. Rows are matched by id and compared whole for content. A click runs
 * from DebouncedClickListener through the holder's CardClickHandler, which keeps a reference back
 * to this adapter to reach clickChannel. The card builds its children lazily, so each getValue
 * here returns that card's single child instance.
 */
package zentelor.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.AppContext;
import drawable.DrawableFactory;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import app.widget.TickStyles;

import com.albevo.music.modules.treasure_task.impl.R$drawable;
import com.albevo.music.modules.treasure_task.impl.R$string;
import com.albevo.music.modules.treasure_task.impl.widget.shine.ShineView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import reward2.CardItem;
import reward2.CardItem.CardState;
import reward2.CardItem.CardType;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.channels.Channel;

/**
 * Binds CardItem rows to ZenteLorCardView. Each card click is passed on as an (item, view)
 * pair to the channel given here.
 */
public final class ZenteLorAdapter extends ListAdapter {
    /**
     * Shared by every CardClickHandler this adapter creates; the caller supplies it and, being
     * final, it is never replaced.
     */
    public final Channel<Pair<CardItem, View>> clickChannel;
    /**
     * Used to build every new card view; the RecyclerView parent's context is not used.
     */
    public final Context context;

    public ZenteLorAdapter(Context context, Channel<Pair<CardItem, View>> btnClickChannel) {
        super(new DiffUtil.ItemCallback<CardItem>() {

            @Override
            public final boolean areContentsTheSame(CardItem oldItem, CardItem newItem) {
                // Content counts as unchanged only when equals on the whole item returns true, so
                // any changed field rebinds the row.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(CardItem oldItem, CardItem newItem) {
                // Rows keep their identity by id alone; Intrinsics.areEqual also treats two null
                // ids as equal.
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }
        });
        this.context = context;
        this.clickChannel = btnClickChannel;
    }

    /**
     * Each bind rewrites every visible child property and the click listener, so a recycled card
     * keeps nothing from the item it showed before.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ZenteLorViewHolder holder = (ZenteLorViewHolder) viewHolder;
        CardItem item = (CardItem) getItem(position);

        getItemCount();
        ZenteLorCardView view = (ZenteLorCardView) holder.itemView;
        // The card constructor has already created and added every child, so these lookups return
        // existing views.
        ShineView shineView = (ShineView) view.shineView.getValue();
        // Indices 0, 1 and 2 of getGradientColors feed the primary, secondary and shine colors, so
        // it must return at least three entries.
        int primaryColor = TickStyles.getGradientColors(item)[0];
        int[] gradientColors = TickStyles.getGradientColors(item);
        int secondaryColor = gradientColors[1];
        int shineColor = TickStyles.getGradientColors(item)[2];
        int cardFrame;
        // Expired takes priority over type: every expired card gets one frame whatever its type,
        // and only the other states pick a frame per type.
        if (item.getState() instanceof CardState.Expired) {
            cardFrame = R$drawable.music_treasure_task_card_rect_gray;
        } else {
            // A type outside the four cases reaches default and throws
            // NoWhenBranchMatchedException, aborting the bind.
            switch (item.getType()) {
                case FREE:
                    cardFrame = R$drawable.music_treasure_task_card_rect_green;
                    break;
                case VIDEO:
                    cardFrame = R$drawable.music_treasure_task_card_rect_purple;
                    break;
                case LOGIN1:
                    cardFrame = R$drawable.music_treasure_task_rect_yellow;
                    break;
                case LOGIN2:
                    cardFrame = R$drawable.music_treasure_task_card_rect_red;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // The same radius goes to the view outline and to the ShineView's own cornerRadius, so
        // both use one value.
        float cornerRadius = ScreenMetrics.dpToPx(5.5f);
        ViewExtKt.setRoundedOutline(shineView, cornerRadius);
        shineView.primaryColor = primaryColor;
        shineView.secondaryColor = secondaryColor;
        shineView.shineColor = shineColor;
        shineView.cornerRadius = cornerRadius;
        // Called after the three colors and the radius are assigned, so the shader is rebuilt from
        // this item's values.
        shineView.updateShader();
        // The frame is laid over the shine as its foreground, loaded through the ShineView's own
        // context.
        shineView.setForeground(shineView.getContext().getDrawable(cardFrame));

        // The status TextView acts as the button: its background is picked from the state here and
        // its label from the state below.
        TextView textView = (TextView) view.statusText.getValue();
        CardState cardState = item.getState();
        int buttonBackground;
        // Locked and Completed share the "get" button. Any state outside the four listed throws.
        if (Intrinsics.areEqual(cardState, CardState.Expired.INSTANCE)) {
            buttonBackground = R$drawable.music_treasure_task_btn_gray;
        } else if (Intrinsics.areEqual(cardState, CardState.Locked.INSTANCE)) {
            buttonBackground = R$drawable.music_treasure_task_btn_get;
        } else if (Intrinsics.areEqual(cardState, CardState.Completed.INSTANCE)) {
            buttonBackground = R$drawable.music_treasure_task_btn_get;
        } else {
            if (!Intrinsics.areEqual(cardState, CardState.InProgress.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            buttonBackground = R$drawable.music_treasure_task_btn_open;
        }
        textView.setBackground(DrawableFactory.getDrawable(buttonBackground));

        TextView textView2 = (TextView) view.statusText.getValue();
        CardState cardState2 = item.getState();
        String string;
        if (Intrinsics.areEqual(cardState2, CardState.Expired.INSTANCE)) {
            string = AppContext.appContext.getString(R$string.music_treasure_task_card_done);
        } else if (Intrinsics.areEqual(cardState2, CardState.Locked.INSTANCE)) {
            string = AppContext.appContext.getString(R$string.music_treasure_task_card_get);
        } else if (Intrinsics.areEqual(cardState2, CardState.Completed.INSTANCE)) {
            // Completed shows a countdown when one is present and otherwise day progress.
            Integer countDown = item.getCountDown();
            if (countDown != null) {
                int seconds = countDown;
                // Seconds become milliseconds in long arithmetic, so 90 gives 90000L for
                // timeFormat and large counts do not overflow int.
                string = TickStyles.timeFormat.format(Long.valueOf(seconds * 1000L));
            } else {
                Object[] formatArgs = new Object[1];
                Integer currentDay = item.getCurrentDay();
                Integer totalDay = item.getTotalDay();
                // String concatenation builds the single format argument, e.g. day 2 of 7 gives
                // 2/7; a null day is written as the text null.
                formatArgs[0] = currentDay + "/" + totalDay;
                string = AppContext.appContext.getString(R$string.music_treasure_task_card_day, formatArgs);
            }
        } else {
            // This is the same four-state check as for the button background and the chest image,
            // so a new state must be handled in all three or the bind throws.
            if (!Intrinsics.areEqual(cardState2, CardState.InProgress.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            string = AppContext.appContext.getString(R$string.music_treasure_task_card_open);
        }
        textView2.setText(string);

        // The badge is shown only when getTextColor returns nonzero, and that same value becomes
        // the badge fill, so a zero color hides it.
        ViewExtKt.setVisibilityState((FreeBadgeView) view.freeBadge.getValue(), TickStyles.getTextColor(item) != 0, false);
        FreeBadgeView freeBadgeView = (FreeBadgeView) view.freeBadge.getValue();
        int textColor = TickStyles.getTextColor(item);
        freeBadgeView.badgeColor = textColor;
        // Needed because FreeBadgeView picks up badgeColor only when it redraws.
        freeBadgeView.invalidate();

        ImageView imageView = (ImageView) view.chestImage.getValue();
        int chestDrawable;
        // FREE shows the open chest in every non-expired state. The other types keep the closed
        // chest until InProgress. Every type goes gray when expired.
        switch (item.getType()) {
            // Each type branch tests the states in the same order and throws when none of the four
            // singletons match.
            case FREE: {
                CardState chestState = item.getState();
                if (Intrinsics.areEqual(chestState, CardState.Locked.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest1_open;
                    break;
                }
                if (Intrinsics.areEqual(chestState, CardState.Completed.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest1_open;
                    break;
                }
                if (Intrinsics.areEqual(chestState, CardState.InProgress.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest1_open;
                    break;
                }
                if (!Intrinsics.areEqual(chestState, CardState.Expired.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                chestDrawable = R$drawable.music_treasure_task_chest1_gray;
                break;
            }
            case VIDEO: {
                CardState chestState = item.getState();
                if (Intrinsics.areEqual(chestState, CardState.Locked.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest2_close;
                    break;
                }
                if (Intrinsics.areEqual(chestState, CardState.Completed.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest2_close;
                    break;
                }
                if (Intrinsics.areEqual(chestState, CardState.InProgress.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest2_open;
                    break;
                }
                if (!Intrinsics.areEqual(chestState, CardState.Expired.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                chestDrawable = R$drawable.music_treasure_task_chest2_gray;
                break;
            }
            case LOGIN1: {
                CardState chestState = item.getState();
                if (Intrinsics.areEqual(chestState, CardState.Locked.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest3_close;
                    break;
                }
                if (Intrinsics.areEqual(chestState, CardState.Completed.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest3_close;
                    break;
                }
                if (Intrinsics.areEqual(chestState, CardState.InProgress.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest3_open;
                    break;
                }
                if (!Intrinsics.areEqual(chestState, CardState.Expired.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                chestDrawable = R$drawable.music_treasure_task_chest3_gray;
                break;
            }
            case LOGIN2: {
                CardState chestState = item.getState();
                if (Intrinsics.areEqual(chestState, CardState.Locked.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest4_close;
                    break;
                }
                if (Intrinsics.areEqual(chestState, CardState.Completed.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest4_close;
                    break;
                }
                if (Intrinsics.areEqual(chestState, CardState.InProgress.INSTANCE)) {
                    chestDrawable = R$drawable.music_treasure_task_chest4_open;
                    break;
                }
                if (!Intrinsics.areEqual(chestState, CardState.Expired.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                chestDrawable = R$drawable.music_treasure_task_chest4_gray;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        DrawableFactory.setImage(imageView, DrawableFactory.getDrawable(chestDrawable));

        TextView countTextView = (TextView) view.countText.getValue();
        boolean expired = Intrinsics.areEqual(item.getState(), CardState.Expired.INSTANCE);
        boolean showCount = true;
        // The double negation reduces to showing the count only for a non-expired card whose type
        // is not FREE: VIDEO in progress shows it, while FREE or any expired card hides it.
        if (!(!expired && item.getType() != CardType.FREE)) {
            showCount = false;
        }
        ViewExtKt.setVisibilityState(countTextView, showCount, false);
        ((TextView) view.countText.getValue()).setText(String.valueOf(item.getCoinAmount()));

        // A new listener per bind captures this item, so a recycled card reports the item it
        // currently shows.
        view.setOnClickListener(new DebouncedClickListener(view, holder, item));
    }

    /**
     * viewType and parent are unused; every holder gets a fresh card view and its own
     * CardClickHandler pointing back at this adapter.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        return new ZenteLorViewHolder(context, new CardClickHandler(this));
    }
}
