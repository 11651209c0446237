/*
 * Adapts a list of FeedItem entries to a RecyclerView with four row kinds: offer rows (type 1),
 * banners (10), an empty view (30), and a footer tip bubble (any other type, 20 by default).
 * Binding an offer row fills its texts, tag chips, reward amounts and action label from the Offer.
 * If the offer is time-limited or cooling down, binding also starts a RetryTimer, which is
 * recorded in countdownTimers. Offer and banner rows store their position in the view tag, and
 * onClick uses it to send the item to ActionDispatcher. The footer's back-to-top view calls
 * FeedItemListener.scrollToTop.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import analytics.device.ActionRunnable;
import app.ad.HomeData;
import app.context.AppState;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.display.DensityUtils;
import app.image.ImageLoader;
import app.model.Offer;
import app.model2.Stage;
import albevo.tick.kypolaris.R;

public final class FeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * The adapter list; positions index it directly, and callers replace or mutate it.
     */
    public ArrayList<FeedItem> items = new ArrayList<>();
    /**
     * This may be null; clicks and back-to-top taps are then ignored.
     */
    public FeedItemListener listener;
    /**
     * Timers are keyed by the hash code of the holder's icon view, so rebinding a recycled holder
     * overwrites its own entry.
     */
    public SparseArray<CountDownTimer> countdownTimers;

    public FeedListAdapter(FragmentActivity activity) {
        context = activity;
        countdownTimers = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // An offer wins over a banner, which wins over an explicit viewType. For example, an item
        // with both an offer and viewType 30 still becomes an offer row.
        if (items.size() > 0 && items.get(pos).item != null) {
            return 1;
        }
        if (items.size() > 0 && items.get(pos).advert != null) {
            return 10;
        }
        if (items.get(pos).viewType != 0) {
            return items.get(pos).viewType;
        }
        // Items with no offer, no banner and viewType 0 fall back to the footer type 20.
        return 20;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new EarnItemViewHolder(new TaskEarnItemView(context));
        }
        if (viewType == 10) {
            EarnBannerViewHolder holder = new EarnBannerViewHolder(new EarnBannerView(context));
            // Banner rows get the click listener once here, while offer rows get it on every bind.
            holder.itemView.setOnClickListener(this);
            return holder;
        }
        if (viewType == 30) {
            return new EmptyViewHolder(new NoDataView(context));
        }
        // Every type other than 1, 10 and 30, including 20, builds the footer tip view.
        FinalBubbleViewHolder finalBubbleViewHolder = new FinalBubbleViewHolder(new FinalTipView(context));
        finalBubbleViewHolder.backToTopView.setOnClickListener(v -> {
            if (listener != null) {
                listener.scrollToTop();
            }
        });
        return finalBubbleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EarnItemViewHolder) {
            // onClick reads this tag to find the item.
            holder.itemView.setTag(position);
            final Offer task = items.get(position).item;
            boolean highlighted = items.get(position).highlighted;
            EarnItemViewHolder viewHolder = (EarnItemViewHolder) holder;
            viewHolder.task = task;
            // The section title depends on which of the first five TextFormat.items the bundle id
            // contains, and the first match wins. If none matches, the title is still shown,
            // holding whatever text the recycled view last had.
            if (highlighted) {
                if (task.getBundleId().contains(TextFormat.items.get(0))) {
                    viewHolder.oneTitle.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                } else if (task.getBundleId().contains(TextFormat.items.get(1))) {
                    viewHolder.oneTitle.setText(SdkHolder.applyFilter(viewHolder.itemView.getContext().getString(R.string.bonus_title)));
                } else if (task.getBundleId().contains(TextFormat.items.get(2))) {
                    viewHolder.oneTitle.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                } else if (task.getBundleId().contains(TextFormat.items.get(3))) {
                    viewHolder.oneTitle.setText(SdkHolder.applyFilter(viewHolder.itemView.getContext().getString(R.string.new_user_title)));
                } else if (task.getBundleId().contains(TextFormat.items.get(4))) {
                    viewHolder.oneTitle.setText(SdkHolder.applyFilter(AppState.getApplication().getString(R.string.game_title)));
                }
                viewHolder.oneTitle.setVisibility(View.VISIBLE);
                viewHolder.lineTop.setVisibility(View.GONE);
            } else {
                viewHolder.oneTitle.setVisibility(View.GONE);
                viewHolder.lineTop.setVisibility(View.GONE);
                // Only a non-highlighted first row gets a 12dp top padding.
                viewHolder.itemView.setPadding(0, position == 0 ? DensityUtils.dpToPx(12) : 0, 0, 0);
            }
            if (viewHolder.joinImage != null) {
                ImageLoader.getInstance().loadImage(task.getIcon(), R.mipmap.zt_lmgk_c1w6, DensityUtils.dpToPx(8), viewHolder.joinImage);
            }
            viewHolder.personNumView.setText(String.valueOf(task.getCompletedAt()));
            // Tag chips are cleared before the loop below, so rebinding does not stack duplicate
            // chips.
            viewHolder.tagLayout.removeAllViews();
            TaskManager taskManager = TaskManager.getInstance();
            // The impress link is handed to TaskManager's syncLock executor as a
            // TrackCacheUpdater, only when the link is non-empty.
            if (!TextUtils.isEmpty(task.getImpressLink())) {
                taskManager.syncLock.execute(new TrackCacheUpdater(taskManager, task));
            }
            // The look layout is hidden once completions reach the threshold; for example, 5 of 5
            // hides it and 4 of 5 shows it.
            if (task.getTaskCompleted() >= task.getTaskThreshold()) {
                viewHolder.lookLayout.setVisibility(View.GONE);
            } else {
                viewHolder.lookLayout.setVisibility(View.VISIBLE);
            }

            if (task.getTags() != null && task.getTags().size() > 0) {
                // Two tag values toggle the new and hot flags, and a later matching tag overrides
                // an earlier one. Every other tag becomes a white 10sp chip with a tinted
                // background.
                for (String tag : task.getTags()) {
                    if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(tag)) {
                        viewHolder.newFlagView.setVisibility(View.VISIBLE);
                        viewHolder.hotFlagView.setVisibility(View.INVISIBLE);
                    } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(tag)) {
                        viewHolder.newFlagView.setVisibility(View.INVISIBLE);
                        viewHolder.hotFlagView.setVisibility(View.VISIBLE);
                    } else {
                        TextView tagView = new TextView(viewHolder.itemView.getContext());
                        tagView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        tagView.setText(tag);
                        tagView.setTextColor(Color.WHITE);
                        tagView.setTextSize(10);
                        tagView.setPadding(DensityUtils.dpToPx(5), DensityUtils.dpToPx(2), DensityUtils.dpToPx(5), DensityUtils.dpToPx(2));
                        tagView.setBackgroundResource(R.drawable.fl_ke4i_9nu1);
                        ((GradientDrawable) tagView.getBackground()).setColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                        viewHolder.tagLayout.addView(tagView);
                    }
                }
            } else {
                // With no tags, both flags are hidden but kept in the layout as INVISIBLE.
                viewHolder.newFlagView.setVisibility(View.INVISIBLE);
                viewHolder.hotFlagView.setVisibility(View.INVISIBLE);
            }

            viewHolder.titleView.setText(task.getDisplayTitle());
            viewHolder.descView.setText(!TextUtils.isEmpty(task.getBrief()) ? Html.fromHtml(task.getBrief()) : "");
            viewHolder.lineBottom.setBackgroundResource(R.drawable.bw_9rnb_ux6u);
            ((GradientDrawable) viewHolder.lineBottom.getBackground()).setColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            List<Stage> stages = task.getStages();
            String srcMoney = TextFormat.formatTotal(stages);
            float promotion = task.getPromotion();
            String addMoney = TextFormat.formatScaledTotal(task.getPromotion(), stages);
            // The old price is drawn struck through; it is shown only during a promotion.
            viewHolder.taskOldView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.getView.setBackgroundResource(R.drawable.el_0mgq_tkw9);
            ((GradientDrawable) viewHolder.getView.getBackground()).setColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));

            // Target types 10, 11 and 12 get one fixed label whatever their pending state.
            // Otherwise the pending values 0 (split by hidden), 1, 2 and 3 each get a label, and
            // any other value gets a default. States 2 and 3 also replace the tinted background
            // set just above.
            if (task.getTarget().targetType == 11 || task.getTarget().targetType == 12 || task.getTarget().targetType == 10) {
                viewHolder.getView.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            } else if (task.getPending() == 0) {
                if (task.hidden) {
                    viewHolder.getView.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                } else {
                    viewHolder.getView.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                }
            } else if (task.getPending() == 2) {
                viewHolder.getView.setBackgroundResource(R.drawable.so_63ht_1s9b);
                viewHolder.getView.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            } else if (task.getPending() == 3) {
                viewHolder.getView.setBackgroundResource(R.drawable.fe_csc5_efjo);
                viewHolder.getView.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            } else if (task.getPending() == 1) {
                viewHolder.getView.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            } else {
                viewHolder.getView.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            }
            viewHolder.progressBar.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.oneTitle.getLayoutParams();
            // Only the first row's title gets a 12dp top margin.
            if (position == 0) {
                params.setMargins(DensityUtils.dpToPx(16), DensityUtils.dpToPx(12), DensityUtils.dpToPx(16), DensityUtils.dpToPx(12));
            } else {
                params.setMargins(DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(16), DensityUtils.dpToPx(12));
            }
            viewHolder.oneTitle.setLayoutParams(params);

            // Remaining seconds until expiry; offers ending a week or more away get no countdown.
            long expiredAt = task.getExpiredAt();
            // expiredAt is in epoch seconds, and 0 means no expiry. If it lies 3600 s ahead,
            // remain is 3600 and a countdown runs. If it lies 8 days ahead, 691200 is at least
            // 604800, so remain becomes 0; a past expiry is clamped to 0 as well.
            long remain = expiredAt == 0 ? 0 : expiredAt - System.currentTimeMillis() / 1000;
            remain = Math.max(remain, 0);
            if (remain >= (60 * 60 * 24) * 7) {
                remain = 0;
            }
            long cooldownRemaining = CooldownManager.getInstance().getRemainingSeconds(task);
            // The struck old price and the promoted total are shown together only when the
            // promotion exceeds 1 and the offer is time-limited.
            if (promotion > 1 && remain > 0) {
                viewHolder.taskOldView.setVisibility(View.VISIBLE);
                viewHolder.taskOldView.setText(srcMoney);
                viewHolder.taskNewView.setText(addMoney);
            } else {
                viewHolder.taskOldView.setVisibility(View.GONE);
                viewHolder.taskNewView.setText(srcMoney);
            }
            if (remain > 0 || cooldownRemaining > 0) {
                viewHolder.clockView.setVisibility(View.VISIBLE);
                // Any previous timer on this recycled holder is cancelled first, so two countdowns
                // never update the same row.
                if (viewHolder.presenter != null) {
                    viewHolder.presenter.cancel();
                    viewHolder.presenter = null;
                }
                viewHolder.presenter = new RetryTimer(viewHolder, task, srcMoney);
                viewHolder.presenter.start();
            } else {
                // Without a countdown, the row reverts to the plain total and hides the clock.
                viewHolder.taskOldView.setVisibility(View.GONE);
                viewHolder.taskNewView.setText(srcMoney);
                viewHolder.clockView.setVisibility(View.GONE);
                if (viewHolder.presenter != null) {
                    viewHolder.presenter.cancel();
                }
            }
            // The avatar gets a random placeholder image on each bind.
            viewHolder.joinAvatar.setImageResource(TextFormat.randomPlaceholder());
            if (task.getStages() != null && task.getStages().size() > 0) {
                // When the offer has stages, an ActionRunnable with this holder and task is run on
                // a worker thread.
                WorkExecutors.execute(new ActionRunnable(viewHolder, task, 26));
            }
            task.getDisplayTitle();
            if (viewHolder.presenter != null) {
                // The holder's current timer is recorded under its icon view's hash code.
                countdownTimers.put(viewHolder.joinImage.hashCode(), viewHolder.presenter);
            }
            holder.itemView.setOnClickListener(this);
        } else if (holder instanceof EarnBannerViewHolder) {
            holder.itemView.setTag(position);
            HomeData.BannerItem item = items.get(position).advert;
            EarnBannerViewHolder viewHolder = (EarnBannerViewHolder) holder;
            // Banner images load with corner value 0, while offer icons use 8dp.
            ImageLoader.getInstance().loadImage(item.imageUrl, R.mipmap.zt_lmgk_c1w6, 0, viewHolder.imageView);
            viewHolder.titleView.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else if (holder instanceof FinalBubbleViewHolder) {
            FinalBubbleViewHolder viewHolder = (FinalBubbleViewHolder) holder;
            // The tip and bubble appear only when AdSession holds a non-empty state, which is
            // rendered as HTML.
            String state = AdSession.getInstance().state;
            if (TextUtils.isEmpty(state)) {
                viewHolder.tipView.setVisibility(View.GONE);
                viewHolder.bubbleView.setVisibility(View.GONE);
            } else {
                viewHolder.tipView.setVisibility(View.VISIBLE);
                viewHolder.bubbleView.setVisibility(View.VISIBLE);
                viewHolder.descView.setText(Html.fromHtml(AdSession.getInstance().state));
            }
            // At bind time, this replaces the back-to-top listener set in onCreateViewHolder.
            viewHolder.backToTopView.setOnClickListener(new com.applovin.impl.a.a_2.b_2(this, 11));
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        final Integer pos = (Integer) v.getTag();
        // The tag holds the position. Banner positions go to handleMessage, and all others are
        // treated as offers and go to handleNotice.
        if (getItemViewType(pos) == 10) {
            HomeData.BannerItem advert = items.get(pos).advert;
            ActionDispatcher.getInstance().handleMessage(advert, false, v.getContext());
        } else {
            Offer task = items.get(pos).item;
            ActionDispatcher.getInstance().handleNotice(v.getContext(), task);
        }
    }

    /**
     * A single feed entry. An offer or a banner decides the row type, and viewType is used only
     * when both are null. highlighted shows a section title above an offer row.
     */
    public static final class FeedItem {
        public Offer item;
        public HomeData.BannerItem advert;
        public boolean highlighted = false;
        public int viewType;
    }

    public interface FeedItemListener {
        void scrollToTop();
    }

}
