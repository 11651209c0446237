/*
 * Picks one of several UI or background jobs by the integer kind, then casts the stored target and
 * argument to the types that job expects. Kind 0 starts a background task with a success listener.
 * Kind 1 forwards a string to a router. Kind 21 posts a callback to the UI thread. Kind 24 fills
 * an earnings screen from home data, and kind 25 refreshes a feed list. Any other kind sets an
 * offer item's progress bar. Callers must pair each kind with matching object types, or the casts
 * in run throw ClassCastException.
 */
package analytics.device;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import app.ui.AreaAdapter;
import app.ui.ConfigCallback;
import app.ui.EarnBalanceView;
import app.ui.EarnFragment;
import app.ui.EarnItemViewHolder;
import app.ui.FeedListAdapter;
import app.ui.FeedListFragment;
import app.ui.TextFormat;
import app.ui.TaskManager;
import app.ui.VisibilityRunnable;

import app.crash.IndicatorView;
import app.crash.InvokeAction;

import app.ads4.TaskRunnable;

import app.ads8.StateMachine;

import app.context.MainThreadUtils;
import app.context.WorkExecutors;

import app.ad.HomeData;

import app.ads7.Task2;

import app.crypto.AppUtils;
import app.crypto.CommonUtils;

import app.dispatch.MessageRouter;

import app.display.DensityUtils;


import kotlin.jvm.functions.Function0;

import app.image.ImageLoader;

import app.log.AppLogger;


import app.model.Offer;
import app.model2.Stage;





import app.util.EmptyUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import albevo.tick.kypolaris.R;


/** Runs one of several small tasks, chosen by {@code kind}, on the two stored objects. */
public final class ActionRunnable implements Runnable {

    /**
     * Chooses the branch in run; any value other than 0, 1, 21, 24 or 25 falls into the
     * offer-progress branch.
     */
    public final int kind;

    /**
     * The job's input, cast per kind: a String for kinds 0 and 1, a callback for 21, home data for
     * 24, a List for 25 and an Offer otherwise.
     */
    public final Object argument;

    /**
     * The object the job acts on, cast per kind: a Context, router, indicator view, config
     * callback, feed fragment or item view holder.
     */
    public final Object target;

    /**
     * Takes the target first; ContextInitializer uses this form with kind 0 and the application
     * context.
     */
    public ActionRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only the default branch uses this, to count matching stages.
        int progress = 0;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                String str = (String) this.argument;
                // The listener keeps the string so it can be reported when the background task
                // succeeds; run returns without waiting for that task.
                ResultSuccessListener listener = new ResultSuccessListener(str);
                String defaultKey = StateMachine.defaultKey;
                WorkExecutors.execute(new TaskRunnable(context, listener, 20));
                return;
            case 1:
                MessageRouter router = (MessageRouter) this.target;
                String str2 = (String) this.argument;
                router.dispatch(str2);
                return;
            case 21:
                IndicatorView indicatorView = (IndicatorView) this.target;
                Function0 callback2 = (Function0) this.argument;
                int i5 = IndicatorView.NO_OFFSET;
                // Wraps the callback so it runs on the UI thread tied to the indicator's context.
                InvokeAction action = new InvokeAction(callback2);
                CommonUtils.runOnUiThread(indicatorView.getContext(), action);
                return;
            case 24:
                ConfigCallback configCallback = (ConfigCallback) this.target;
                HomeData homeData = (HomeData) this.argument;
                // Replaces the tab list with the home data's area entries; when those are null the
                // list stays empty instead of keeping old items.
                configCallback.fragment.tabItems.clear();
                if (homeData.kingKongArea != null) {
                    configCallback.fragment.tabItems.addAll(homeData.kingKongArea);
                }
                EarnFragment earnFragment = configCallback.fragment;
                AreaAdapter areaAdapter = earnFragment.recyclerAdapter;
                ArrayList arrayList = earnFragment.tabItems;
                // Copies the rebuilt tab list into the adapter's own list and signals a full data
                // change.
                areaAdapter.items.clear();
                areaAdapter.items.addAll(arrayList);
                areaAdapter.notifyDataSetChanged();
                if (homeData.balance != null) {
                    String str6 = homeData.balance.prefix;
                    // Treats moneyValue as hundredths and truncates to two decimals with
                    // RoundingMode.DOWN, so 12345 gives 123.45 and 100 gives 1.00, shown after the
                    // prefix.
                    String bigDecimal = BigDecimal.valueOf(((double) homeData.balance.moneyValue.intValue()) / 100.0d).setScale(2, RoundingMode.DOWN).toString();
                    EarnFragment earnFragment2 = configCallback.fragment;
                    String balanceText = str6 + bigDecimal;
                    EarnBalanceView earnBalanceView = earnFragment2.balanceView;
                    TextView textView = earnBalanceView.balanceMoneyView;
                    // The balance view's text fields may be absent, so each text is set only when
                    // its view exists.
                    if (textView != null) {
                        textView.setText(balanceText);
                    }
                    EarnFragment earnFragment3 = configCallback.fragment;
                    // Shows the coin value multiplied by 100 as a plain integer string, so 7
                    // displays as 700.
                    String valueOf = String.valueOf(homeData.balance.coinValue.intValue() * 100);
                    EarnBalanceView earnBalanceView2 = earnFragment3.balanceView;
                    TextView textView2 = earnBalanceView2.balanceNumView;
                    if (textView2 != null) {
                        textView2.setText(valueOf);
                    }
                }
                // Balance mode 1 hides the turntable icon; any other mode shows it.
                if (configCallback.fragment.balanceMode.get() == 1) {
                    ImageView backIcon = configCallback.fragment.topBar.turntableIcon;
                    if (backIcon != null) {
                        backIcon.setVisibility(View.GONE);
                    }
                } else {
                    ImageView backIcon2 = configCallback.fragment.topBar.turntableIcon;
                    if (backIcon2 != null) {
                        backIcon2.setVisibility(View.VISIBLE);
                    }
                }
                Context context2 = configCallback.fragment.getContext();
                // Without a context the notice rows cannot be built, so this section only logs and
                // the flipper keeps its current children.
                if (context2 == null) {
                    AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                } else {
                    // Clears the flipper and the pending list before rebuilding, so repeated runs
                    // do not stack notices.
                    configCallback.fragment.flipper.removeAllViews();
                    configCallback.fragment.pendingItems.clear();
                    // Missing task layout or no notices hides the announcement; notices is read
                    // only when taskLayout is set.
                    if (configCallback.fragment.taskLayout == null || homeData.notices.isEmpty()) {
                        configCallback.fragment.announcementLayout.setVisibility(View.GONE);
                    } else {
                        // In mode 1 the announcement stays hidden, but the rows are still built
                        // and flipping still starts.
                        if (configCallback.fragment.balanceMode.get() == 1) {
                            configCallback.fragment.announcementLayout.setVisibility(View.GONE);
                        } else {
                            configCallback.fragment.announcementLayout.setVisibility(View.VISIBLE);
                        }
                        configCallback.fragment.pendingItems.addAll(homeData.notices);
                        int i6 = 0;
                        while (i6 < configCallback.fragment.pendingItems.size()) {
                            HomeData.NoticeItem noticeItem = (HomeData.NoticeItem) configCallback.fragment.pendingItems.get(i6);
                            // Each notice becomes one row: a single-line notice text on the left
                            // and a time text at the end.
                            RelativeLayout relativeLayout = new RelativeLayout(context2);
                            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            TextView textView3 = new TextView(context2);
                            textView3.setId(R.id.tv_notice);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(DensityUtils.dpToPx(2.0f), DensityUtils.dpToPx(5.0f), 0, DensityUtils.dpToPx(5.0f));
                            // Rule 15 is RelativeLayout.CENTER_VERTICAL and 16 is START_OF, so the
                            // notice text stops where the time view begins; the id reference is
                            // resolved at layout time.
                            layoutParams.addRule(15);
                            layoutParams.addRule(16, R.id.tv_time_notice);
                            textView3.setLayoutParams(layoutParams);
                            textView3.setTextSize(14.0f);
                            textView3.setTextColor(ContextCompat.getColor(context2, R.color.colorDEFFFFFF));
                            textView3.setMaxLines(1);
                            textView3.setEllipsize(TextUtils.TruncateAt.valueOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                            TextView textView4 = new TextView(context2);
                            textView4.setId(R.id.tv_time_notice);
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams2.setMargins(DensityUtils.dpToPx(2.0f), DensityUtils.dpToPx(5.0f), 0, DensityUtils.dpToPx(5.0f));
                            layoutParams2.addRule(15);
                            // Rule 21 is ALIGN_PARENT_END, pinning the time text to the row's end
                            // with a 16dp end margin.
                            layoutParams2.addRule(21);
                            layoutParams2.setMarginEnd(DensityUtils.dpToPx(16.0f));
                            textView4.setLayoutParams(layoutParams2);
                            textView4.setTextSize(12.0f);
                            textView4.setTextColor(ContextCompat.getColor(context2, R.color.colorDEFFFFFF));
                            relativeLayout.addView(textView3);
                            relativeLayout.addView(textView4);
                            textView3.setText(TextFormat.toSpanned(noticeItem.leftText));
                            textView4.setText(TextFormat.toSpanned(noticeItem.rightText));
                            configCallback.fragment.flipper.addView(relativeLayout);
                            i6++;
                        }
                        // Flipping starts only after every row has been added.
                        configCallback.fragment.flipper.startFlipping();
                    }
                }
                // Needs both the data and the card; counts are shown multiplied by 100, and any
                // exception here is caught and logged so later sections still update.
                if (homeData.taskAmount != null && configCallback.fragment.taskCard != null) {
                    try {
                        String valueOf2 = String.valueOf(homeData.taskAmount.progress.intValue() * 100);
                        configCallback.fragment.taskCard.setUpNum(valueOf2);
                        String valueOf3 = String.valueOf(homeData.taskAmount.total.intValue() * 100);
                        configCallback.fragment.taskCard.setNum(valueOf3);
                    } catch (Exception e) {
                        AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
                    }
                }
                // Same handling for the invite card, with done as the upper number and total as
                // the lower one.
                if (homeData.inviteAmount != null && configCallback.fragment.inviteCard != null) {
                    try {
                        String valueOf4 = String.valueOf(homeData.inviteAmount.done.intValue() * 100);
                        configCallback.fragment.inviteCard.setUpNum(valueOf4);
                        String valueOf5 = String.valueOf(homeData.inviteAmount.total.intValue() * 100);
                        configCallback.fragment.inviteCard.setNum(valueOf5);
                    } catch (Exception e2) {
                        AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e2.getMessage(), false);
                    }
                }
                // The banner list is rebuilt from scratch on every run.
                configCallback.fragment.bannerItems.clear();
                if (!EmptyUtils.isEmptyCollection(homeData.banners)) {
                    if (configCallback.fragment.balanceMode.get() != 1) {
                        configCallback.fragment.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        configCallback.fragment.recyclerView.setVisibility(View.GONE);
                    }
                    for (HomeData.BannerItem bannerItem : homeData.banners) {
                        // Type "4" marks the activity banner: it is stored on the fragment, its
                        // image goes into the activity icon, and a follow-up task is posted; with
                        // several such entries the last one stays stored.
                        if ("4".equals(bannerItem.type)) {
                            configCallback.fragment.activityBanner = bannerItem;
                            ImageLoader.getInstance();
                            ImageLoader.load(bannerItem.imageUrl, R.mipmap.oc_vk1r_q85x, 0, configCallback.fragment.activityIcon);
                            MainThreadUtils.runOnMainThread(new Task2(configCallback, 7));
                        }
                        // Mode 1 keeps only type "3" banners, and other modes keep types "0", "1"
                        // and "2", so a type "4" entry is never added to the list.
                        if ((configCallback.fragment.balanceMode.get() == 1 && "3".equals(bannerItem.type))
                                || (configCallback.fragment.balanceMode.get() != 1
                                && ("0".equals(bannerItem.type) || "1".equals(bannerItem.type) || "2".equals(bannerItem.type)))) {
                            configCallback.fragment.bannerItems.add(bannerItem);
                        }
                    }
                    // The banner shows only when at least one entry passed the filter.
                    if (configCallback.fragment.bannerItems.size() > 0) {
                        configCallback.fragment.banner.setVisibility(View.VISIBLE);
                    } else {
                        configCallback.fragment.banner.setVisibility(View.GONE);
                    }
                } else {
                    configCallback.fragment.banner.setVisibility(View.GONE);
                }
                EarnFragment earnFragment4 = configCallback.fragment;
                // The list is passed even when empty, so the banner widget's data is replaced as
                // well as hidden.
                earnFragment4.banner.setData(earnFragment4.bannerItems);
                return;
            case 25:
                FeedListFragment feedListFragment = (FeedListFragment) this.target;
                List list = (List) this.argument;
                // Swaps the adapter's items for the new list, then closes the loading dialog.
                FeedListAdapter feedListAdapter = feedListFragment.adapter;
                feedListAdapter.items.clear();
                feedListAdapter.items.addAll(list);
                feedListAdapter.notifyDataSetChanged();
                feedListFragment.dismissLoadingDialog();
                // getAndSet(false) clears the flag in the same step, so one pending auto-refresh
                // schedules exactly one refresh.
                if (feedListFragment.autoRefresh.getAndSet(false)) {
                    feedListFragment.scheduleRefresh();
                    return;
                }
                return;
            default:
                // Only offers whose type TaskManager allows get progress; for others the holder is
                // left unchanged.
                EarnItemViewHolder earnItemViewHolder = (EarnItemViewHolder) this.target;
                Offer offer = (Offer) this.argument;
                int i7 = EarnItemViewHolder.ITEM_TYPE;
                TaskManager.getInstance();
                if (TaskManager.isTypeAllowed(offer)) {
                    // Max is the stage count plus one: 3 stages give a max of 4.
                    earnItemViewHolder.progressBar.setMax(offer.getStages().size() + 1);
                    TaskManager.getInstance();
                    Iterator it = offer.getStages().iterator();
                    while (it.hasNext()) {
                        Stage stage = (Stage) it.next();
                        // Counts the stages whose state equals either of two fixed state strings.
                        if (stage.getState().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) || stage.getState().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                            progress++;
                        }
                    }
                    boolean hiddenStage = false;
                    // With no counted stages, a hidden allowed offer shows one step; otherwise
                    // each nonzero count gains one step, so 2 matches of 3 stages show 3 of 4, and
                    // 0 matches on a visible offer show 0.
                    if (progress == 0) {
                        TaskManager.getInstance();
                        hiddenStage = TaskManager.isTypeAllowed(offer) && offer.hidden;
                    }
                    if (hiddenStage) {
                        progress = 1;
                    } else if (progress > 0) {
                        progress++;
                    }
                    earnItemViewHolder.progressBar.setProgress(progress);
                    // Hands the final progress to the holder's visibility task on the main thread.
                    MainThreadUtils.runOnMainThread(new VisibilityRunnable(earnItemViewHolder, progress));
                    return;
                }
                return;
        }
    }

    /**
     * Takes the argument first; the fourth int is not stored.
     */
    public ActionRunnable(Object argument, Object target, int kind, int i2) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
