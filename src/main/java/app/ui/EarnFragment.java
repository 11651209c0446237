/*
 * Builds an earn page entirely in code and reacts to offer, config and sign-in callbacks. The page
 * is a pull-to-refresh frame around a coordinator, which holds a collapsing header (top bar,
 * balance card, notice flipper, two task cards, a horizontal area list and an image banner), a
 * pinned tab strip, and a pager of FeedListFragment pages; a draggable floating icon and a "my
 * offer" pill sit above it. Two readiness flags gate the page: viewReady is set 500 ms after
 * onLazyInit, and dataReady is set by onLoaded(UserData) or onClose. updateActionVisibility closes
 * the loading dialog only once both are set together with offerEnabled, and checkAndLoad starts
 * data loading only when both are set. Requests go out through AdTracker.send with numeric types
 * 2, 10 and 14, and their replies are handed back to the main thread through MainThreadUtils.
 * refreshTabs builds the tabs once from the loaded offers; after that it only refreshes the
 * existing pages.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.ad.HomeData;
import app.ad.ListResponse;
import app.ad.SignInStatus;
import app.ad.UserData;
import app.event.AdEvent;
import app.ads.tasks.BannerVisibilityTask;
import app.ads4.DispatchTask2;
import app.ads4.TaskRunner2;
import app.ads5.ActionRunnable;
import app.ads7.SyncController;
import app.ads7.TaskRegistry;
import app.ads8.TaskRunner;
import app.callback.EventSink;
import app.callback.ItemCallback;
import app.callback.ListCallback;
import app.callback2.SessionStore;
import app.callback2.ViewCallback;
import app.config4.SessionInfo;
import app.context.AppSingleton;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.di.AppHelper;
import app.display.DensityUtils;
import app.integrity.AdTracker;
import app.log.AppLogger;
import app.request.RequestMessage;
import app.model.Offer;
import app.model2.RewardAmount;
import app.model2.Stage;
import app.support.ItemRegistry;
import app.request.SignInRequest;
import app.result.EmptyResult;
import tracking.EventTracker;
import app.util.EmptyUtils;
import app.web.ClickDispatcher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import albevo.tick.kypolaris.R;
import albevo.tick.kypolaris.render.ui.banner.Banner;
import albevo.tick.kypolaris.render.ui.banner.util.BannerLifecycleObserverAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with AdTracker in onLazyInit and unregisters in onDestroyView, and adds itself
 * to TaskRegistry as the last step of onLazyInit; the overridden callback methods further down are
 * how those registries reach it.
 */
public class EarnFragment extends LazyFragment implements View.OnClickListener, AdListener, EventSink, ListCallback {

    // -------------- 常量日志 --------------
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});


    // ------------ Initialized-able View ------------
    public Banner banner;
    /**
     * Left card of the two-card row; its width of 0 with constraints to the parent start and to
     * the invite card's start makes it share the row with inviteCard; taps reach onClick under id
     * layoutEarnTask.
     */
    public EarnTaskView taskCard;
    /**
     * Right card of the row, chained back to taskCard and kept 15 dp away from it; taps reach
     * onClick under id layoutEarnInvite.
     */
    public EarnTaskView inviteCard;
    /**
     * 80 dp icon drawn inside floatingView.
     */
    public AppCompatImageView activityIcon;
    /**
     * Touch target handed to the floating panel, which scales it on press and owns its dragging.
     */
    public LoggingConstraintLayout floatingView;
    /**
     * Full-size overlay hosting the draggable panel (zoomView); it starts GONE, and onDestroyView
     * saves the panel position from it and detaches the panel.
     */
    public PanelLayout floatingContainer;
    /**
     * Bottom-start pill opening OfferTabDialogFragment; MyOfferTask shows it only when the user
     * has offers and offerEnabled is set.
     */
    public LinearLayout myOfferContainer;
    public HomeData.BannerItem activityBanner;
    /**
     * Vertical column placed under taskLayout inside collapsingContent, holding the task row, the
     * area list and the banner.
     */
    public LinearLayout contentLayout;
    /**
     * Horizontal list of area items built on tabItems; it stays GONE unless refreshTabs runs in
     * withdraw mode.
     */
    public RecyclerView recyclerView;
    /**
     * Also tracks exposedPositions, which onVisible clears before reporting exposures again.
     */
    public AreaAdapter recyclerAdapter;
    /**
     * Frame inside scrollView that stacks the error view under the header image, so the loading
     * and error states can be swapped by visibility alone.
     */
    public FrameLayout headerLayout;
    /**
     * Top row of message, turntable, join, check and FAQ controls, each routed to onClick.
     */
    public EarnTopMessageView topBar;
    /**
     * Balance card whose button label depends on balanceMode (see refreshBalance).
     */
    public EarnBalanceView balanceView;
    /**
     * Built once and reused: createContentView returns this same view on every later call.
     */
    public RelativeLayout rootLayout;
    /**
     * Holds the loading and error states; it is visible until refreshTabs builds the tabs, then
     * hidden in favour of the pager.
     */
    public NestedScrollView scrollView;

    // timer implement
    public CalviVelTimer countDownTimer;

    /**
     * Error view whose message, icon and retry handler refreshTabs fills in from network
     * availability.
     */
    public NoDataView errorView;
    /**
     * 310 dp placeholder image shown while loading, hidden when the error view is shown.
     */
    public ImageView headerImage;
    /**
     * Outermost refresh container; its only child is coordinatorLayout.
     */
    public SmartRefreshLayout mainFrame;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public ConstraintLayout collapsingContent;
    public LinearLayout taskLayout;
    /**
     * Tabs are scrollable and have no indicator; selection is shown through updateTabStyle on each
     * tab's custom view.
     */
    public FixedTabLayout tabLayout;
    /**
     * Sits below the app bar through ScrollingViewBehavior and shows one FeedListFragment per tab.
     */
    public ViewPager viewPager;
    public FragmentTabAdapter pagerAdapter;
    public LinearLayout announcementLayout;
    /**
     * Rotates notice entries every 3.5 s; it is stopped in onDestroyView.
     */
    public ViewFlipper flipper;

    // ---------------------  Uninterfered-able ---------------------
    public ArrayList<HomeData.NoticeItem> pendingItems = new ArrayList<>();
    /**
     * Backing list handed to the banner's ImageBinder in onLazyInit.
     */
    public ArrayList<HomeData.BannerItem> bannerItems = new ArrayList<>();
    /**
     * Offers the tabs are built from; replaced as a whole by onLoaded(List) and by checkAndLoad,
     * and refreshTabs refuses to build tabs while it is empty.
     */
    public ArrayList<Offer> offers = new ArrayList<>();
    /**
     * Mode 1 means exchange: exchange label, two tabs, and the balance button fires ExchangeEvent;
     * any other value means withdraw: withdraw label, five tabs and the area list.
     */
    public AtomicInteger balanceMode = new AtomicInteger(1);
    /**
     * Appended to only by refreshTabs, which the tabsLoaded flag limits to a single build.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last accepted param-6 call in onRangeChanged, used for its 1500 ms debounce.
     */
    public long lastClickTime = 0;
    /**
     * Area items shown by recyclerAdapter.
     */
    public ArrayList<HomeData.KingKongItem> tabItems = new ArrayList<>();
    /**
     * Set when the check label is tapped.
     */
    public AtomicBoolean checkClicked = new AtomicBoolean(false);
    /**
     * Starts at 8 and goes up by one after each sign-in reply in requestTaskData.
     */
    public AtomicInteger taskCount = new AtomicInteger(0x8);
    /**
     * Set only by the delayed runnable 500 ms after onLazyInit builds the views.
     */
    public AtomicBoolean viewReady = new AtomicBoolean(false);
    /**
     * Set by onLoaded(UserData) and onClose; checkAndLoad and updateActionVisibility wait for it.
     */
    public AtomicBoolean dataReady = new AtomicBoolean(false);
    /**
     * The sign-in offer picked by findActiveTask; once it is set, findActiveTask no longer
     * searches.
     */
    public Offer currentTask = null;
    /**
     * Counts position-1 callbacks in onPositionChanged and is used there as a one-based index into
     * the task's stages.
     */
    public AtomicInteger completedCount = new AtomicInteger(0x0);
    /**
     * Set by the first position-1 callback; once set, checkAndLoad no longer starts
     * requestTaskData.
     */
    public AtomicBoolean taskStarted = new AtomicBoolean(false);
    /**
     * Guards requestTaskData against a second sign-in request: it is set before sending and
     * cleared in the error callback.
     */
    public AtomicBoolean submitting = new AtomicBoolean(false);
    /** The daily sign-in state of the last sign-in reply (app.ads4.DispatchTask2's default kind sets them). */
    public AtomicInteger signInDays = new AtomicInteger(0);
    public AtomicBoolean signedIn = new AtomicBoolean(false);
    /**
     * Set when refreshTabs first builds the tabs, so that build happens once.
     */
    public AtomicBoolean tabsLoaded = new AtomicBoolean(false);
    /**
     * Limits loadUserInfo: it sends only while the value is at most 8. The value starts at 9, so
     * nothing is fetched until checkAndLoad lowers it to 6; after that three successful replies
     * (6→7→8→9) block it again. The message-icon tap resets it to 0, which allows nine more.
     */
    public AtomicInteger refreshCount = new AtomicInteger(0x9);
    /**
     * Set while a type-14 request is in flight, so loadUserInfo does not send a second one.
     */
    public AtomicBoolean fetching = new AtomicBoolean(false);
    /**
     * Third condition, after viewReady and dataReady, for closing the loading dialog; it also
     * decides whether the my-offer pill may show.
     */
    public AtomicBoolean offerEnabled = new AtomicBoolean(false);
    /**
     * Time of the last accepted turntable tap, used for its 3 s debounce.
     */
    public long lastTurntableClick = 0;
    /**
     * View passed to the slot-A show and hide callbacks; it comes from ViewRegistry at
     * construction or from onViewReady.
     */
    public View adView;

    /**
     * Publishes this fragment in ViewRegistry through a weak reference, then replays state the
     * registry already holds. If user data has already arrived, onLoaded runs here before any view
     * exists, which is why onLoaded, updateActionVisibility and refreshBalance all check their
     * views for null.
     */
    public EarnFragment() {
        ViewRegistry registry = ViewRegistry.getInstance();
        registry.contextRef = new WeakReference<>(this);
        UserData userData = registry.eventListener;
        if (userData != null) {
            onLoaded(userData);
        }
        if (!TextUtils.isEmpty(null)) {
            onClose();
        }
        // Adopts an ad view registered before this fragment existed; onViewReady replaces it
        // later.
        View registeredView = registry.anchorView;
        if (registeredView != null) {
            adView = registeredView;
        }
    }

    /**
     * Logs the flag, then hands the fragment and flag to BannerVisibilityTask kind 3, run on the
     * main thread.
     */
    public static void postOfferVisibility(EarnFragment fragment, boolean enabled) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + enabled, false);
        MainThreadUtils.runOnMainThread(new BannerVisibilityTask(3, fragment, enabled));
    }

    /**
     * Requires onLazyInit to have run, since errorView and headerImage are dereferenced. It puts
     * the page back into the loading look and attaches a CallbackAdapter to the dialog that
     * showLoadingDialog returns.
     */
    public static void showLoadingState(EarnFragment fragment) {
        EventBridge.initialize();
        TaskRegistry.registry.firstRun.set(true);
        fragment.errorView.setVisibility(View.GONE);
        fragment.headerImage.setVisibility(View.VISIBLE);
        fragment.showLoadingDialog().callback = new CallbackAdapter(fragment);
    }

    /**
     * Only params 1 and 6 act; any other value returns. Param 1 posts TaskRunnable kind 3. Param 6
     * is debounced for 1500 ms, starts CooldownManager work off the main thread, then sums the
     * stage coins and posts a DelayedToast with the total if it is positive. Either way nothing
     * happens when the task or the context is null.
     */
    @Override
    public final void onRangeChanged(Offer task, int param, int delta) {
        Context context = getContext();
        if (task == null || context == null) return;

        Runnable runnable;
        if (param != 1) {
            if (param != 6) return;
            long pt = System.currentTimeMillis();
            // The timestamp is updated only for accepted calls, so a call 1400 ms after the last
            // accepted one is dropped and does not push the window forward.
            if (pt - lastClickTime <= 1500L) return;
            lastClickTime = pt;
            CooldownManager manager = CooldownManager.getInstance();
            WorkExecutors.execute(new androidx.window.layout.a_2(manager, task, 24));

            MessageRouter.getInstance();
            List<Stage> stages = task.getStages();
            int max = 0x0;
            if (stages != null && stages.size() > 0) {
                // The compound += on an int truncates each step: coins 1.5 and 2.5 give (int)1.5 =
                // 1, then (int)3.5 = 3, and a task whose stages are all below 1 coin sums to 0.
                for (Stage info : stages) max += info.getCoin();
            } else {
                AppLogger.debug(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        false
                );
            }
            // No stages, or a non-positive total, means no toast.
            if (max <= 0) return;
            runnable = new DelayedToast(context, max);
        } else {
            runnable = new TaskRunnable(context, 3);
        }
        MainThreadUtils.runOnMainThread(runnable);
    }

    /**
     * On later calls the cached root is first detached from its old parent, because a view with a
     * parent cannot be added to another (Android throws IllegalStateException). The first call
     * only creates the empty root; onLazyInit fills it.
     */
    @Override
    public final View createContentView() {
        if (rootLayout != null) {
            if (rootLayout.getParent() != null) {
                ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            }
            return rootLayout;
        }
        // 创建任务集合面板
        Context context = requireContext();
        rootLayout = new RelativeLayout(context);
        rootLayout.removeAllViews();
        rootLayout.setId(R.id.earn_container);
        ViewGroup.LayoutParams rootLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLp);
        rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorEBF0F5));

        return rootLayout;
    }


    @Override
    public final void onLazyInit() {
        Context cxt = requireContext();

        if (cxt == null) return;
        // 注册事件
        AdTracker.register(this);

        // 创建滚动容器
        scrollView = new NestedScrollView(cxt);
        CoordinatorLayout.LayoutParams scrollParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // ScrollingViewBehavior places the scroll view below the AppBarLayout and scrolls it with
        // the bar; viewPager gets the same behavior, and only one of the two is visible at a time.
        scrollParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        scrollView.setLayoutParams(scrollParams);

        // 创建横幅容器视图
        headerLayout = new FrameLayout(cxt);
        FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        headerLayout.setLayoutParams(headerParams);

        // 创建加载视图
        errorView = new NoDataView(cxt);
        errorView.setId(R.id.incad8ea9w);
        FrameLayout.LayoutParams errParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 50 dp gap above the error view inside the header frame.
        errParams.setMargins(0, DensityUtils.dpToPx(50), 0, 0);
        errorView.setLayoutParams(errParams);

        headerLayout.addView(errorView);

        // 创建当前悬浮头部
        headerImage = new ImageView(cxt);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(310)
        );
        headerImage.setLayoutParams(imageParams);
        headerImage.setImageResource(R.mipmap.xp_ersl_az4l);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headerLayout.addView(headerImage);

        // 将容器填充至容器
        scrollView.addView(headerLayout);


        // 刷新容器
        mainFrame = new SmartRefreshLayout(cxt);

        //      顶层容器
        coordinatorLayout = new CoordinatorLayout(cxt);

        // 内容容器
        contentLayout = new LinearLayout(cxt);

        // 任务集合容器
        taskLayout = new LinearLayout(cxt);

        //      Offers 视图容器
        viewPager = new ViewPager(cxt);

        // 添加任务顶部消息视图
        topBar = new EarnTopMessageView(cxt);
        LinearLayout.LayoutParams topBarLayoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        topBarLayoutParam.topMargin = DensityUtils.dpToPx(28);
        topBar.setLayoutParams(topBarLayoutParam);
        topBar.setPadding(
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(4),
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(4)
        );
        // onClick dispatches on view id, so these views only react if their ids match one of its
        // branches.
        topBar.messageIcon.setOnClickListener(this);
        topBar.turntableIcon.setOnClickListener(this);
        topBar.joinText.setOnClickListener(this);
        topBar.checkText.setOnClickListener(this);
        topBar.faqsText.setOnClickListener(this);


        // 创建身份卡片
        balanceView = new EarnBalanceView(cxt);
        LinearLayout.LayoutParams balanceViewLayoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        balanceView.setLayoutParams(balanceViewLayoutParam);
        balanceView.setPadding(
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(12),
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(12)
        );
        // Balance button and balance amount; onClick handles them under their own ids.
        balanceView.badgeView.setOnClickListener(this);
        balanceView.balanceMoneyView.setOnClickListener(this);

        // 公告容器
        announcementLayout = new LinearLayout(cxt);
        ImageView speakerIcon = new ImageView(cxt);
        flipper = new ViewFlipper(cxt); // 轮播控件
        LinearLayout.LayoutParams announcementParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        announcementParams.setMargins(0, DensityUtils.dpToPx(5), 0, 0); // 顶部间距
        announcementLayout.setLayoutParams(announcementParams);
        announcementLayout.setBackgroundColor(ContextCompat.getColor(cxt, R.color.color0F14142B));
        announcementLayout.setGravity(Gravity.CENTER_VERTICAL);
        announcementLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 添加一个图标
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                DensityUtils.dpToPx(20),
                DensityUtils.dpToPx(20)
        );
        iconParams.setMarginStart(DensityUtils.dpToPx(16));
        speakerIcon.setLayoutParams(iconParams);
        speakerIcon.setImageResource(R.mipmap.bl_iv8i_ru5f);
        // 添加视图至控件
        announcementLayout.addView(speakerIcon);
        // 设置轮播控件参数
        LinearLayout.LayoutParams flipperParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        flipper.setLayoutParams(flipperParams);
        // ViewFlipper interval is in milliseconds.
        flipper.setFlipInterval(3500); // 轮播间隔（3.5秒）
        flipper.setInAnimation(AnimationUtils.loadAnimation(cxt, R.anim.vs_5j2p_bgyt)); // 进入动画
        flipper.setOutAnimation(AnimationUtils.loadAnimation(cxt, R.anim.nb_8v6i_j7ro)); // 退出动画
        announcementLayout.addView(flipper); // 添加视图至控件
        announcementLayout.setVisibility(View.GONE); // 默认隐藏公告系统

        // 任务卡片
        ConstraintLayout taskRoot = new ConstraintLayout(cxt);
        taskCard = new EarnTaskView(cxt);
        inviteCard = new EarnTaskView(cxt);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rootParams.setMargins(
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(10),
                DensityUtils.dpToPx(16),
                DensityUtils.dpToPx(12)
        );
        taskRoot.setLayoutParams(rootParams);
        taskCard.setId(R.id.layoutEarnTask);
        // A width of 0 is match-constraints. With taskCard ending at inviteCard's start and
        // inviteCard starting at taskCard's end, the two form a horizontal chain and split the row
        // width between them, minus inviteCard's 15 dp start margin.
        ConstraintLayout.LayoutParams taskParams = new ConstraintLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        taskParams.endToStart = R.id.layoutEarnInvite;
        taskParams.startToStart = ConstraintSet.PARENT_ID;
        taskParams.topToTop = ConstraintSet.PARENT_ID;
        taskCard.setLayoutParams(taskParams);
        taskCard.setBackgroundResource(R.drawable.os_ysg1_nj7k);
        taskCard.setIconRes(R.mipmap.nh_mk3w_3zgb);
        taskRoot.addView(taskCard);
        inviteCard.setId(R.id.layoutEarnInvite);
        ConstraintLayout.LayoutParams inviteParams = new ConstraintLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        inviteParams.startToEnd = R.id.layoutEarnTask;
        inviteParams.endToEnd = ConstraintSet.PARENT_ID;
        inviteParams.topToTop = ConstraintSet.PARENT_ID;
        inviteParams.setMarginStart(DensityUtils.dpToPx(15));
        inviteCard.setLayoutParams(inviteParams);
        inviteCard.setBackgroundResource(R.drawable.os_ysg1_nj7k);
        inviteCard.setIconRes(R.mipmap.lf_4wlf_8iia);
        taskRoot.addView(inviteCard);

        // 设置Banner容器
        banner = new Banner(cxt);
        LinearLayout.LayoutParams bannerLayoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(82)
        );
        bannerLayoutParam.setMargins(
                DensityUtils.dpToPx(12),
                0,
                DensityUtils.dpToPx(16),
                0
        );
        banner.setLayoutParams(bannerLayoutParam);
        // Corner radius in pixels, converted from 8 dp.
        banner.cornerRadius = DensityUtils.dpToPx(8);

        // 容器视图基本配置
        taskLayout.setBackgroundColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        // The id has to be set before contentLayout's topToBottom reads taskLayout.getId() below;
        // otherwise that constraint would point at NO_ID.
        taskLayout.setId(R.id.llEarnTaskLayout);
        taskLayout.addView(topBar);
        taskLayout.addView(balanceView);
        taskLayout.addView(announcementLayout);

        SmartRefreshLayout.LayoutParams coordParam = new SmartRefreshLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        coordinatorLayout.setLayoutParams(coordParam);

        ConstraintLayout.LayoutParams taskLayoutParam = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        taskLayoutParam.topToTop = ConstraintSet.PARENT_ID;
        taskLayout.setLayoutParams(taskLayoutParam);
        taskLayout.setOrientation(LinearLayout.VERTICAL);
        // 添加列表视图
        recyclerView = new RecyclerView(cxt);
        LinearLayout.LayoutParams recyclerViewParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Horizontal, not reversed.
        LinearLayoutManager layout = new LinearLayoutManager(cxt, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.setPadding(
                DensityUtils.dpToPx(15),
                0,
                0,
                0
        );
        recyclerView.setLayoutParams(recyclerViewParam);
        // The adapter gets tabItems as its data list.
        recyclerAdapter = new AreaAdapter(cxt, tabItems);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams contentLayoutParam = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Stacks contentLayout under the header column inside collapsingContent.
        contentLayoutParam.topToBottom = taskLayout.getId();
        contentLayout.setLayoutParams(contentLayoutParam);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(ContextCompat.getColor(cxt, R.color.colorEBF0F5));
        contentLayout.addView(taskRoot);
        contentLayout.addView(recyclerView);
        contentLayout.addView(banner);

        // viewpage组件位置配置
        CoordinatorLayout.LayoutParams viewPagerParam = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Same behavior as scrollView, so whichever of the two is visible sits under the app bar.
        viewPagerParam.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        viewPager.setLayoutParams(viewPagerParam);
        viewPager.setId(R.id.earn_viewpager);

        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        mainFrame.setLayoutParams(mainLayoutParams);
        // 初始化视图
        refreshBalance();
        WorkExecutors.execute(new TaskRunner(topBar, 29));
        // Cleared again in onDestroyView with setCallback(null).
        SdkHolder.setCallback(new StatusCodeListener(this));


        // Floating Bar 容器
        floatingContainer = new PanelLayout(cxt);
        RelativeLayout.LayoutParams floatingContainerParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        floatingContainer.setLayoutParams(floatingContainerParam);
        floatingContainer.setVisibility(View.GONE);

        // Floating View 容器
        floatingView = new LoggingConstraintLayout(cxt);
        activityIcon = new AppCompatImageView(cxt);

        // 设置悬浮容器基本配置
        RelativeLayout.LayoutParams floatingViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Anchors the floating icon to the bottom end, 60 dp above the bottom edge.
        floatingViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        floatingViewParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        floatingViewParams.rightMargin = DensityUtils.dpToPx(0);
        floatingViewParams.bottomMargin = DensityUtils.dpToPx(60);
        floatingView.setLayoutParams(floatingViewParams);
        floatingView.setId(R.id.touchView);

        // Floating View 图标
        ConstraintLayout.LayoutParams activityIconParams = new ConstraintLayout.LayoutParams(
                DensityUtils.dpToPx(80),
                DensityUtils.dpToPx(80)
        );
        activityIcon.setLayoutParams(activityIconParams);
        activityIcon.setId(R.id.ivActivityIcon);
        activityIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 添加至悬浮容器
        floatingView.addView(activityIcon);

        // 添加至悬浮控制器里
        FloatingStatusListener statusListener = new FloatingStatusListener(this);
        // The icon is wired and added only when the panel exists. Its click goes to
        // FloatingStatusListener, its touches to the panel's press-scale listener, and the drag
        // margin is 0 px, because applyDimension of 0 dip is 0.
        FloatingPanel dragContainer = floatingContainer.zoomView;
        if (dragContainer != null) {
            dragContainer.clickHandler = statusListener;
            dragContainer.floatingIcon = floatingView;
            floatingView.setOnTouchListener(dragContainer.pressScaleListener);
            PopupPositioner position = dragContainer.viewport;
            DisplayMetrics displayMetrics = dragContainer.getResources().getDisplayMetrics();
            position.margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, displayMetrics);
            dragContainer.isDragging.set(false);
            View draggable = dragContainer.floatingIcon;
            if (draggable != null) {
                dragContainer.addView(draggable);
            }
        }

        // 悬浮窗容器
        myOfferContainer = new LinearLayout(cxt);
        myOfferContainer.setId(R.id.llMyOfferContainer);
        // RecyclerView.HORIZONTAL has the same value as LinearLayout.HORIZONTAL, so this gives a
        // horizontal row.
        myOfferContainer.setOrientation(RecyclerView.HORIZONTAL);
        myOfferContainer.setBackground(ContextCompat.getDrawable(cxt, R.drawable.bu_fq5g_n37i));
        // 设置容器布局
        RelativeLayout.LayoutParams myOfferContainerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dpToPx(28)
        );
        myOfferContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        myOfferContainerParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        myOfferContainerParams.bottomMargin = DensityUtils.dpToPx(20);
        myOfferContainer.setLayoutParams(myOfferContainerParams);
        myOfferContainer.setGravity(Gravity.CENTER_VERTICAL);
        myOfferContainer.setPadding(DensityUtils.dpToPx(3), 0, DensityUtils.dpToPx(4), 0);
        myOfferContainer.setVisibility(View.GONE); // 默认隐藏
        // Taps open OfferTabDialogFragment in onClick.
        myOfferContainer.setOnClickListener(this);
        // 添加标题
        TextView myOfferMark = new TextView(cxt);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        labelParams.rightMargin = DensityUtils.dpToPx(4);
        // Label text runs through SdkHolder.applyFilter before display, as the other visible
        // strings here do.
        myOfferMark.setText(SdkHolder.applyFilter(requireContext().getString(R.string.my_offer)));
        myOfferMark.setTextSize(12);
        myOfferMark.setTypeface(null, Typeface.BOLD);
        myOfferMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorFF121314));
        myOfferMark.setIncludeFontPadding(false);
        myOfferMark.setGravity(Gravity.CENTER);
        myOfferMark.setCompoundDrawablePadding(DensityUtils.dpToPx(4));
        myOfferMark.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.mv_judg_ypae), null, null, null);
        myOfferContainer.addView(myOfferMark);
        // 添加箭头
        ImageView offsetArrow = new ImageView(requireContext());
        offsetArrow.setImageResource(R.drawable.uw_2659_kkl5);
        myOfferContainer.addView(offsetArrow);

        // AppBarLayout 容器
        appBarLayout = new AppBarLayout(cxt, null);
        CoordinatorLayout.LayoutParams appBarLayoutParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        appBarLayout.setLayoutParams(appBarLayoutParams);
        // 移除滚动时阴影
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0.0f));
        appBarLayout.setStateListAnimator(stateListAnimator);

        // 折叠属性的容器
        collapsingContent = new ConstraintLayout(cxt);
        collapsingContent.removeAllViews();
        AppBarLayout.LayoutParams collapsingLayoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // SCROLL together with EXIT_UNTIL_COLLAPSED lets the header column scroll away. The tab
        // strip added after it has no scroll flags, so it stays pinned at the top while the pager
        // scrolls.
        collapsingLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingContent.setLayoutParams(collapsingLayoutParams);

        // Tab
        tabLayout = new FixedTabLayout(cxt);
        AppBarLayout.LayoutParams tabLayoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayout.setLayoutParams(tabLayoutParams);
        tabLayout.setBackgroundColor(ContextCompat.getColor(cxt, R.color.colorEBF0F5));
        TabLayout tabs = tabLayout;
        // Scrollable mode keeps each tab at its own width, up to the five tabs of withdraw mode.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(false);
        // With the indicator removed, the selected tab is marked only by the text and icon changes
        // in updateTabStyle.
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(cxt, R.color.color_transparent));
        tabLayout.setTabTextColors(
                ContextCompat.getColor(cxt, R.color.colorFF9C9DA6),
                Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
        );
        // Header column first, then contentLayout constrained below it.
        collapsingContent.addView(taskLayout);
        collapsingContent.addView(contentLayout);

        // 添加至appBarLayout
        appBarLayout.addView(collapsingContent);
        appBarLayout.addView(tabLayout);

        // 将组变更添加至 Coordinator
        coordinatorLayout.addView(scrollView);
        coordinatorLayout.addView(viewPager);
        coordinatorLayout.addView(appBarLayout);

        // 将 Coordinator 容器添加至 mainFrame
        mainFrame.addView(coordinatorLayout);
        // The floating container and the my-offer pill are added to the root after mainFrame, so
        // they draw on top of it.
        rootLayout.addView(mainFrame);

        // 监听主要的点击按钮，开启对应的任务行为
        taskCard.setOnClickListener(this);
        inviteCard.setOnClickListener(this);
        // 初始化默认加载视图
        errorView.listener = new OwnerCallback(this);

        // 默认展示加载页面
        scrollView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        headerImage.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        announcementLayout.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        // 添加容器
        rootLayout.addView(floatingContainer);
        rootLayout.addView(myOfferContainer);
        MainThreadUtils.runOnMainThread(new androidx.window.layout.a_2(this, cxt, 21));
        // The adapter, 3 s auto-loop, lifecycle observer, indicator and click listener are set
        // only if the banner has no adapter yet.
        if (banner != null && banner.adapter == null) {
            banner.setAdapter(new ImageBinder(bannerItems));
            banner.loopTime = 3000L; // 3秒切换一次
            banner.autoLoop = true; // 自动轮播
            // Banner 生命周期绑定
            getLifecycle().addObserver(new BannerLifecycleObserverAdapter(this, banner));
            // 配置指示器并绑定到 Banner
            CornerBadgeView indicator = new PageIndicatorView(getContext());
            // An existing indicator is taken out of the banner before the new one is attached, so
            // it is not shown twice.
            MarkerInterface oldIndicator = banner.indicator;
            if (oldIndicator != null) {
                CornerBadgeView oldView = (CornerBadgeView) oldIndicator;
                oldView.applyPlacement();
                banner.removeView(oldView);
            }
            indicator.placement.enabled = true;
            banner.indicator = indicator;
            banner.attachIndicator();

            BannerClickListener clickListener = new BannerClickListener(this);
            // The click listener goes on the banner's adapter; BannerClickListener turns taps into
            // actions.
            BaseAdapter adapter = banner.adapter;
            if (adapter != null) {
                adapter.clickListener = clickListener;
            }
        }
        MainThreadUtils.runOnMainThread(new PhaseTask(this, 1));
        // 配置选项卡与视图配对
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        // 获取第一个 Tab 并设置粗体
        TabLayout.Tab firstTab = tabLayout.getTabAt(0x0);
        if (firstTab != null) {
            CharSequence title = firstTab.getText();
            if (title != null) {
                String text = title.toString().trim();
                SpannableString spannableString = new SpannableString(text);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldSpan, 0x0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                firstTab.setText(spannableString);
            }
        }

        // The dialog stays open until updateActionVisibility sees all three flags set, or until
        // onPositionChanged or onAction dismisses it.
        showLoadingDialog();
        analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        int delayTime = 500;
        // viewReady is set only after this 500 ms delay, so the dialog cannot close earlier than
        // that even if data has already arrived.
        rootLayout.postDelayed(new Runnable() {
            @Override
            public final void run() {
                viewReady.set(true);
                updateActionVisibility();
            }
        }, delayTime);

        // 注册更新回调
        TaskRegistry.add(this);
    }

    /**
     * Reports exposures for area items that are completely visible. The exposed set is cleared
     * first so each visit reports again. For example, if positions 1 to 3 are fully visible, each
     * of their holders is checked. The layout manager returns -1 when no item is fully visible,
     * and the guard below then skips the loop.
     */
    @Override
    public final void onVisible() {
        // 校验核心参数
        if (recyclerView != null && recyclerAdapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // 上报曝光
                recyclerAdapter.exposedPositions.clear();
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0) {
                    for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                        if (viewHolder instanceof AreaAdapter.AreaViewHolder) {
                            View itemView = viewHolder.itemView;
                            Rect visibleRect = new Rect();
                            itemView.getLocalVisibleRect(visibleRect);
                            // 确保当前的视图完全可见
                            if (visibleRect.left == 0 && visibleRect.right == itemView.getWidth()) {
                                ((AreaAdapter.AreaViewHolder) viewHolder).reportExposure();
                            }
                        }
                    }
                }
            }
        }
        // Also reports the my-offer pill when it is enabled and currently on screen.
        if (offerEnabled.get() && myOfferContainer != null && myOfferContainer.getVisibility() == View.VISIBLE) {
            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns "" instead of throwing when the string cannot be loaded, for instance when the
     * fragment is not attached and getString's requireContext throws IllegalStateException; the
     * failure is logged with the resource id.
     */
    public final String getStringSafe(int resId) {
        try {
            return getString(resId);
        } catch (Exception e) {
            String tag = TAG;
            StringBuilder builder = new StringBuilder();
            android.support.v4.media.d_2.w(new byte[]{}, new byte[]{}, builder, resId);
            SdkHelper.logDetail(tag, builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(e.getMessage()).toString());
            return "";
        }
    }

    /**
     * Expects the custom view that refreshTabs builds, with tvItemTabContent and ivItemTabStatus
     * inside it. Selected tabs get 18 sp bold text and a visible status icon; the others get 16 sp
     * normal grey text and a hidden icon. Tabs without a custom view are left alone.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab != null && tab.getCustomView() != null) {
            TextView textView = tab.getCustomView().findViewById(R.id.tvItemTabContent);
            ImageView icon = tab.getCustomView().findViewById(R.id.ivItemTabStatus);
            if (selected) {
                textView.setTextSize(18);
                textView.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                icon.setVisibility(View.VISIBLE);
            } else {
                textView.setTextSize(16);
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorFF9C9DA6));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the balance and top-bar labels. Each view is checked separately, and every missing view
     * or resource, or load error, is logged under that view's own TAG. Text is applied on the main
     * thread through ActionRunnable kind 6 and TopBarTextTask. Mode 1 selects the exchange label,
     * any other mode the withdraw label.
     */
    public final void refreshBalance() {
        if (balanceView != null) {
            int currentMode = balanceMode.get();
            if (balanceView.tipView != null && balanceView.badgeView != null) {
                Resources resources = balanceView.getResources();
                if (resources != null) {
                    try {
                        String tip = SdkHolder.applyFilter(resources.getString(R.string.earn_balance_tip));
                        // currentMode != 1 picks the withdraw string, 1 picks the exchange string.
                        String action = SdkHolder.applyFilter(resources.getString(currentMode != 1
                                ? R.string.earn_balance_withdraw : R.string.earn_balance_exchange));
                        if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(action)) {
                            MainThreadUtils.runOnMainThread(new ActionRunnable(balanceView, tip, action, 6));
                        } else {
                            AppLogger.errorWithPrefix(EarnBalanceView.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                        }
                    } catch (Exception e) {
                        AppLogger.errorWithPrefix(EarnBalanceView.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
                    }
                } else {
                    AppLogger.errorWithPrefix(EarnBalanceView.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                }
            } else {
                AppLogger.errorWithPrefix(EarnBalanceView.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
        }
        if (topBar != null) {
            if (topBar.joinText != null && topBar.checkText != null) {
                Resources resources = topBar.getResources();
                if (resources != null) {
                    try {
                        String join = SdkHolder.applyFilter(resources.getString(R.string.earn_top_join));
                        String check = SdkHolder.applyFilter(resources.getString(R.string.earn_top_check));
                        if (!TextUtils.isEmpty(join) && !TextUtils.isEmpty(check)) {
                            MainThreadUtils.runOnMainThread(new TopBarTextTask(topBar, join, check));
                        } else {
                            AppLogger.errorWithPrefix(EarnTopMessageView.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                        }
                    } catch (Exception e) {
                        AppLogger.errorWithPrefix(EarnTopMessageView.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
                    }
                } else {
                    AppLogger.errorWithPrefix(EarnTopMessageView.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                }
            } else {
                AppLogger.errorWithPrefix(EarnTopMessageView.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            }
        }
        // The card titles are set directly on the calling thread.
        if (taskCard != null) {
            taskCard.setTitleRes(R.string.earn_task_amount);
        }
        if (inviteCard != null) {
            inviteCard.setTitleRes(R.string.earn_invite_amount);
        }
    }

    /**
     * 启动检查并同步请求数据
     */
    public final void requestTaskData() {
        // The sign-in request is sent only for a current task with at least 7 stages and when no
        // request is pending; a task with 6 stages returns here.
        synchronized (EarnFragment.class) {
            if (currentTask == null || submitting.get() || currentTask.getStages().size() < 7) {
                return;
            }
        }
        // Set right after the check so a second call finds the request pending.
        submitting.set(true);

        SignInRequest.Body requestBody = new SignInRequest.Body();
        requestBody.offerId = currentTask.getOfferId();
        requestBody.clickId = currentTask.getClickId();

        RequestMessage.Builder builder = new RequestMessage.Builder();
        // Type 10 carries the offer id and click id of currentTask.
        builder.type = 10;
        builder.body = requestBody;

        AdTracker.send(builder.build(), new ItemCallback() {
            @Override
            public final void onResult(EmptyResult result) {
                SignInStatus signInStatus = result.getData(SignInStatus.class);
                // The parsed sign-in status is passed to DispatchTask2 kind 27 on the main thread,
                // which per the field note sets signInDays and signedIn.
                MainThreadUtils.runOnMainThread(new DispatchTask2(EarnFragment.this, signInStatus, 27));
                AppLogger.debug("" + signInStatus.isSignInFlag(), false);
                taskCount.set(taskCount.get() + 1);
            }

            @Override
            public final void onError(AdEvent event) {
                // Only the error path clears submitting.
                submitting.set(false);
                String error = (String) event.message;
                AppLogger.debug(error == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : error, false);
            }
        });
        // Posted at once, without waiting for the reply.
        MainThreadUtils.runOnMainThread(new VisibilityTask(this, 0));
    }

    /**
     * Runs only once both readiness flags are set. In order it: starts the sign-in request if no
     * stage has started yet, looks for the sign-in task, requests user offers, marks TaskRegistry
     * for a first run, sends the type-2 request handled by ConfigCallback, copies the registry's
     * sorted offers, and then runs PhaseTask kind 1.
     */
    public final void checkAndLoad() {
        if (!dataReady.get() || !viewReady.get()) return;

        if (currentTask != null && !taskStarted.get() && !submitting.get()) requestTaskData();
        // 检测当前的最新的任务数据
        findActiveTask();
        refreshCount.set(0x6);
        loadUserInfo();
        TaskRegistry.registry.firstRun.set(true);
        RequestMessage.Builder builder = new RequestMessage.Builder();
        builder.type = 2;
        AdTracker.send(new RequestMessage(builder), new ConfigCallback(this));
        // Second reset and call. It sends only if the first call's reply has already cleared
        // fetching; otherwise the fetching guard stops it.
        refreshCount.set(0x6);
        loadUserInfo();
        EventBridge.initialize();
        ArrayList<Offer> newOffers = ItemRegistry.getInstance().sortedItems();
        // A null list keeps the previous offers.
        if (newOffers != null) {
            offers.clear();
            offers.addAll(newOffers);
        }
        // 更新用户界面
        MainThreadUtils.runOnMainThread(new PhaseTask(this, 1));
    }

    /**
     * 检测当前的用户最新任务数据
     */
    public final void findActiveTask() {
        if (currentTask != null) return;
        SyncController syncController = TaskRegistry.registry;
        ArrayList<Offer> newOffers = ItemRegistry.getInstance().sortedItems();
        if (newOffers == null) return;

        for (Offer offer : newOffers) {
            if (offer.getTarget().targetType != 15) continue;
            if (offer.getTarget().subType == 0x2) {
                currentTask = offer;
                requestTaskData();
            }
            break;
        }
    }

    /**
     * The loading dialog's timeout (LoadingDialog2.timeoutTask, 5 s after a retry): the page shows
     * what has arrived, or the error view with its retry button while the data is not there.
     */
    public final void onLoadingTimeout() {
        refreshTabs();
    }

    /**
     * Has three outcomes. Once pages exist, it only asks each page to update its list. If there
     * are no offers, the tabs were already built, or data is not ready, it shows the error view.
     * Otherwise it builds the tabs and pages once.
     */
    public final void refreshTabs() {
        Context context = getContext();
        if (context == null) {
            AppLogger.errorWithPrefix(TAG,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    false);
            return;
        }

        // Requires onLazyInit to have run, since balanceView is dereferenced.
        View balanceButton = balanceView.badgeView;
        if (balanceButton != null) {
            balanceButton.setVisibility(View.VISIBLE);
        }

        if (!fragments.isEmpty())
        {
            for (Fragment fragment : fragments) {
                // fragments only ever receives FeedListFragment instances (see the loop below), so
                // the cast holds.
                FeedListFragment sub = (FeedListFragment) fragment;
                sub.updateList();
            }
            return;
        }

        if (offers.size() <= 0 || tabsLoaded.get() || !dataReady.get()) {
            scrollView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.VISIBLE);
            headerImage.setVisibility(View.GONE);
            NoDataView noData = errorView;
            // Double-checked creation of the shared AppSingleton instance.
            if (AppSingleton.instance == null) {
                synchronized (AppSingleton.class) {
                    if (AppSingleton.instance == null) {
                        AppSingleton.instance = new AppSingleton();
                    }
                }
            }
            // getActiveNetworkInfo returns null when there is no active network; that case and an
            // unavailable network both get the network-error message and icon.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) noData.getContext()
                    .getSystemService(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            View retryButton;
            View.OnClickListener listener;
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                String message = SdkHolder.applyFilter(noData.getContext().getString(R.string.earn_network_error));
                TextView messageView = noData.messageView;
                if (messageView != null) {
                    messageView.setText(message);
                }
                ImageView icon = noData.icon;
                if (icon != null) {
                    icon.setImageResource(R.drawable.or_hze8_x89f);
                }
                analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                retryButton = noData.retryButton;
                // Both branches attach the same ClickDispatcher kind 7 retry handler; they differ
                // only in message, icon and reported event.
                listener = new ClickDispatcher(noData, 7);
            } else {
                String message = SdkHolder.applyFilter(noData.getContext().getString(R.string.earn_request_failed));
                TextView messageView = noData.messageView;
                if (messageView != null) {
                    messageView.setText(message);
                }
                ImageView icon = noData.icon;
                if (icon != null) {
                    icon.setImageResource(R.drawable.tk_focl_xyxv);
                }
                analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                retryButton = noData.retryButton;
                listener = new ClickDispatcher(noData, 7);
            }
            retryButton.setOnClickListener(listener);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            return;
        }

        // Set before building so a later call falls into the refresh path or the error path
        // instead of adding tabs twice.
        tabsLoaded.set(true);
        fragments.clear();
        scrollView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        // Withdraw mode (not 1) shows the area list and five tabs; exchange mode (1) hides the
        // list and shows two.
        if (balanceMode.get() != 1) {
            recyclerView.setVisibility(View.VISIBLE);
            tabTitles.add(getStringSafe(R.string.tab_all));
            tabTitles.add(getStringSafe(R.string.tab_prime));
            tabTitles.add(getStringSafe(R.string.tab_bonus));
            tabTitles.add(getStringSafe(R.string.tab_daily));
            tabTitles.add(getStringSafe(R.string.tab_new_user));
        } else {
            recyclerView.setVisibility(View.GONE);
            tabTitles.add(getStringSafe(R.string.tab_all));
            tabTitles.add(getStringSafe(R.string.tab_game));
        }

        // One FeedListFragment per title, given its position and type -1, plus a 40 dp tab whose
        // custom view carries the text and status-icon ids that updateTabStyle looks up.
        for (int i = 0x0; i < tabTitles.size(); i++) {
            Fragment contentFragment = new FeedListFragment();
            Bundle args = new Bundle();
            args.putInt(FeedListFragment.ARG_POSITION_KEY, i);
            args.putInt(FeedListFragment.ARG_TYPE_KEY, -0x1);
            contentFragment.setArguments(args);
            fragments.add(contentFragment);

            TabLayout.Tab tab = tabLayout.newTab();
            RelativeLayout tabLayoutWrapper = new RelativeLayout(context);
            tabLayoutWrapper.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dpToPx(40)
            ));

            TextView tvItemTabContent = new TextView(context);
            tvItemTabContent.setId(R.id.tvItemTabContent);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvItemTabContent.setLayoutParams(contentParams);
            tvItemTabContent.setTextSize(16);
            tvItemTabContent.setTextColor(ContextCompat.getColor(context, R.color.colorFF9C9DA6));
            tabLayoutWrapper.addView(tvItemTabContent);

            ImageView ivItemTabStatus = new ImageView(context);
            ivItemTabStatus.setId(R.id.ivItemTabStatus);
            RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            statusParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            statusParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            statusParams.setMargins(0, 0, 0, DensityUtils.dpToPx(0));
            ivItemTabStatus.setLayoutParams(statusParams);
            ivItemTabStatus.setVisibility(View.GONE);
            String region = AdIconFactory.styleKeyA;
            ivItemTabStatus.setImageResource(region.equals(region) || !AdIconFactory.styleKeyB.equals(region)
                    ? R.drawable.uw_auds_g0j9 : R.drawable.va_x1jy_ymfw);
            tabLayoutWrapper.addView(ivItemTabStatus);

            tvItemTabContent.setText(SdkHolder.applyFilter(tabTitles.get(i)));
            tab.setCustomView(tabLayoutWrapper);
            // addTab's third argument selects the tab only when the strip is still empty, so
            // exactly the first tab added starts selected; updateTabStyle then styles it as
            // selected.
            tabLayout.addTab(tab, i, tabLayout.getTabCount() == 0);
            updateTabStyle(tab, i == 0x0);
        }

        // Requires pagerAdapter to be non-null at this point.
        pagerAdapter.notifyDataSetChanged();
        // The limit equals the tab count (5 in withdraw mode, 2 in exchange mode), so every page
        // stays alive when the user swipes.
        viewPager.setOffscreenPageLimit(tabTitles.size());
    }

    /**
     * Requests the user's own offers as type 14. The number of offers, via MyOfferTask, decides
     * whether the my-offer pill shows. Success clears fetching and raises refreshCount by one; an
     * error only clears fetching, so failures do not use up the refreshCount budget.
     */
    public final void loadUserInfo() {
        if (fetching.get() || refreshCount.get() > 0x8) return;
        AppSettings appInfo = new AppSettings(0);
        RequestMessage.Builder builder = new RequestMessage.Builder();
        builder.type = 14;
        builder.params = appInfo;
        RequestMessage message = new RequestMessage(builder);
        // Set before sending so a repeated call made while the reply is pending returns early.
        fetching.set(true);
        AdTracker.send(message, new ItemCallback() {
            @Override
            public final void onResult(EmptyResult result) {
                ListResponse<Offer> list = result.getData(ListResponse.class);
                ArrayList<Offer> tasks = list.getData();
                MainThreadUtils.runOnMainThread(new MyOfferTask(EarnFragment.this, tasks.size() > 0));
                fetching.set(false);
                refreshCount.set(refreshCount.get() + 1);
            }

            @Override
            public final void onError(AdEvent event) {
                fetching.set(false);
            }
        });
    }

    /**
     * 更新任务状态
     */
    public final void updateActionVisibility() {
        Log.d(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + viewReady.get() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + dataReady.get() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offerEnabled.get());
        if (offerEnabled.get() && myOfferContainer != null && myOfferContainer.getVisibility() == View.GONE) {
            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        if (myOfferContainer != null) {
            MainThreadUtils.runOnMainThread(new TaskRunnable(this, 2));
        }

        if (viewReady.get() && dataReady.get() && offerEnabled.get()) {
            EventReporter2 reporter = EventReporter2.getInstance();
            for (String target : (ArrayList<String>) reporter.events) {
                AppHelper.submit(EventReporter2.wrap(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new PageStartEvent(reporter, target)));
            }
            WorkExecutors.execute(new PhaseTask(this, 0));
            dismissLoadingDialog();
        }
    }

    /**
     * Handles two error keys. The first carries the task as a JSON string field of detail; the
     * second carries it as a nested JSON object. Either way the task is parsed, tagged with the
     * session uid in remark, and passed to ActionDispatcher for the current activity. Malformed
     * JSON only prints a stack trace, and an empty payload returns without action.
     */
    @Override
    public final void onFailed(String error, String detail) {
        if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(error)) {
            Offer task;
            try {
                JSONObject obj = new JSONObject(detail);
                String str = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (EmptyUtils.isEmptyCharSequence(str)) return;
                task = AppHelper.parseTaskFromJson(str);
                task.remark = SessionInfo.getInstance().getUid();
                ActionDispatcher.getInstance().handleNotice(AppState.getCurrentActivity(), task);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(error)) {
            try {
                JSONObject obj = new JSONObject(detail);
                JSONObject data = obj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (EmptyUtils.isEmptyObject(data)) return;
                Offer task = AppHelper.parseTaskFromJson(data.toString());
                task.remark = SessionInfo.getInstance().getUid();
                ActionDispatcher.getInstance().handleNotice(AppState.getCurrentActivity(), task);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sets dataReady first so the updateActionVisibility call below sees it. Then, for each config
     * key TextReplacer does not hold yet, it queues a_2 kind 22 work, and it stores the config in
     * AdSession. The constructor can call this before any view exists, hence the null check on
     * topBar.
     */
    @Override
    public final void onLoaded(UserData config) {
        dataReady.set(true);
        for (String item : config.items.keySet()) {
            TextReplacer replacer = TextReplacer.getInstance();
            if (replacer.replacements.containsKey(item)) {
                continue;
            }
            WorkExecutors.execute(new androidx.window.layout.a_2(replacer, item, 22));
        }
        AdSession.getInstance().config = config;
        if (topBar != null) {
            WorkExecutors.execute(new TaskRunner(topBar, 29));
        }
        updateActionVisibility();
        refreshBalance();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
    }

    /**
     * Lifecycle callbacks from here on log the page tag; those that do more are described
     * separately.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
    }

    /**
     * Dispatches on the tapped view's id. Most branches pick two event strings and fall through to
     * the single reportEvent at the end. Exchange-mode balance, turntable, my-offer and unknown
     * ids return early, reporting on their own or not at all.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        String digit1;
        String digit2;
        if (id == R.id.ivEarnTopMessageIcon) {
            // Resetting to 0 lets loadUserInfo send again, up to nine successful fetches.
            refreshCount.set(0x0);
            EventReporter2 reporter = EventReporter2.getInstance();
            for (String target : (ArrayList<String>) reporter.events) {
                AppHelper.submit(EventReporter2.wrap(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new LuckyTurnEvent(reporter, target)));
            }
            digit1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            digit2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (id == R.id.tvEarnTopCheck) {
            checkClicked.set(true);
            EventReporter2.getInstance().reportStaticsShow();
            digit1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            digit2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (id == R.id.tvEarnTopJoin) {
            EventReporter2 reporter = EventReporter2.getInstance();
            for (String target : (ArrayList<String>) reporter.events) {
                AppHelper.submit(EventReporter2.wrap(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new CashBackEvent(reporter, target)));
            }
            digit1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            digit2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (id == R.id.tvEarnTopFaqs) {
            EventReporter2 reporter = EventReporter2.getInstance();
            for (String target : (ArrayList<String>) reporter.events) {
                AppHelper.submit(EventReporter2.wrap(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new HelpCenterEvent(reporter, target)));
            }
            digit1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            digit2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (id == R.id.btnEarnBalance) {
            // In exchange mode the tap only fires ExchangeEvent and skips the shared report.
            if (balanceMode.get() == 1) {
                EventReporter2 reporter = EventReporter2.getInstance();
                for (String target : (ArrayList<String>) reporter.events) {
                    AppHelper.submit(EventReporter2.wrap(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ExchangeEvent(reporter, target)));
                }
                return;
            }
            EventReporter2.getInstance().reportWithdrawalFastFun();
            digit1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            digit2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (id == R.id.layoutEarnTask || id == R.id.layoutEarnInvite) {
            if (id == R.id.layoutEarnInvite) {
                EventReporter2 reporter = EventReporter2.getInstance();
                for (String target : (ArrayList<String>) reporter.events) {
                    AppHelper.submit(EventReporter2.wrap(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new SpeedUpEvent(reporter, target)));
                }
                digit1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                digit2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            } else {
                EventReporter2.getInstance().reportValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                digit1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                digit2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }
        } else if (id == R.id.ivLargeTurntable) {
            // 防止重复点击
            if (System.currentTimeMillis() - lastTurntableClick < 3000L) {
                return;
            }
            // The time is stored before the session-store check, so a tap with no store available
            // still starts the 3 s cooldown.
            lastTurntableClick = System.currentTimeMillis();
            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null);
            String slotKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            TaskCallbackAdapter callbackAdapter = new TaskCallbackAdapter(this);
            SessionStore sessionStore = AdCacheHolder.getInstance().getSlotE();
            if (sessionStore == null) return;
            // Saves the callback under the slot key; the turntable flow continues through
            // TaskCallbackAdapter.
            sessionStore.save(slotKey, callbackAdapter);
            return;
        } else if (id == R.id.llBalanceMoney) {
            EventReporter2.getInstance().reportValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            digit1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            digit2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (id == R.id.llMyOfferContainer) {
            digit1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            digit2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            // Reports with a fourth argument, then shows the dialog on the child fragment manager,
            // tagged with its class name.
            analytics.AppUtils.reportEvent(digit1, digit2, null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            OfferTabDialogFragment pay = new OfferTabDialogFragment();
            pay.show(getChildFragmentManager(), OfferTabDialogFragment.class.getName());
            return;
        } else {
            return;
        }
        analytics.AppUtils.reportEvent(digit1, digit2, null, null);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
        // Delegates to createContentView, so a recreated view returns the cached root, detached
        // from its old parent.
        return createContentView();
    }

    @Override
    public final void onDestroy() {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
        // Only drops the reference; the timer is cancelled in onStop and onDestroyView.
        if (countDownTimer != null) {
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
        // Saves the panel's side and vertical ratio to preferences before detaching the panel and
        // nulling zoomView. It assumes zoomView is still set here.
        if (floatingContainer != null) {
            // 保存悬浮位置并移除
            FloatingPanel dragContainer = floatingContainer.zoomView;
            PopupPositioner position = dragContainer.viewport;
            PointF point = new PointF(position.side, position.verticalRatio);
            floatingContainer.prefs.edit().putFloat(floatingContainer.scaleKey, point.x).putFloat(floatingContainer.offsetKey, point.y).apply();
            floatingContainer.removeView(floatingContainer.zoomView);
            floatingContainer.zoomView = null;
            floatingContainer.gestureDetector.detach();
        }
        // The remaining teardown undoes onLazyInit's setup: it cancels the timer, unregisters from
        // AdTracker, stops the flipper and clears the SdkHolder callback.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AdTracker.unregister(this);
        if (flipper != null) {
            flipper.stopFlipping();
        }
        SdkHolder.setCallback(null);
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
        super.onDetach();
    }

    /**
     * Re-evaluates the flags and the pill whenever the fragment is shown or hidden, starts or
     * cancels the timer (reporting when it starts), and tells slot A about adView only when adView
     * exists.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateActionVisibility();
        if (countDownTimer != null) {
            if (!hidden) {
                analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                countDownTimer.start();
            } else countDownTimer.cancel();
        }

        ViewCallback slot = AdCacheHolder.getInstance().getSlotA();
        if (slot != null && adView != null) {
            if (!hidden) slot.onViewShown(adView);
            else slot.onViewHidden(adView);
        }
    }

    /**
     * Unlike onHiddenChanged, this passes adView to slot A even when it is null.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
        ViewCallback slot = AdCacheHolder.getInstance().getSlotA();
        if (slot != null) slot.onViewHidden(adView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
        ViewCallback slot = AdCacheHolder.getInstance().getSlotA();
        if (slot != null) slot.onViewShown(adView);
    }

    /**
     * The timer is created on first start and reused after each onStop cancel.
     */
    @Override
    public final void onStart() {
        super.onStart();
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
        if (countDownTimer == null) {
            countDownTimer = new CalviVelTimer(this);
        }
        countDownTimer.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getPageTag(), false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Looks for the sign-in task first, even when the task argument is null. For category 1 it
     * toasts the reward, multiplied by the promotion when that is above 1: coin 10 with promotion
     * 1.5 shows 15, while promotion 0.8 shows 10. Other categories mark TaskRegistry for a first
     * run and re-evaluate the page.
     */
    @Override
    public final void onUpdate(Offer task, String type, RewardAmount reward) {
        findActiveTask();

        if (task == null) return;
        analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.getLandingUrl(), task.getOfferId());

        if (task.getCategory() == 0x1) {
            float coin = reward.coin;
            float promotion = task.getPromotion();
            float amount = promotion > 1.0f ? coin * promotion : coin;
            MainThreadUtils.runOnMainThread(new ToastRunnable(this, amount));
        } else {
            TaskRegistry.registry.firstRun.set(true);
            updateActionVisibility();
        }
    }

    /**
     * Only position 1 acts. It marks the sign-in task as started, counts the stage, closes the
     * dialog and reruns checkAndLoad, then toasts the reward of the stage just counted.
     */
    @Override
    public final void onPositionChanged(Offer task, int position) {
        if (position != 0x1) return;
        taskStarted.set(true);
        completedCount.set(completedCount.get() + 1);
        dismissLoadingDialog();
        checkAndLoad();

        Context context = getContext();
        if (task == null || context == null) return;

        // completedCount is one-based, so the first call reads stage 0; the task must have at
        // least completedCount stages.
        Stage stage = task.getStages().get(completedCount.get() - 1);
        float coin = stage.getCoin();
        // Converting to hundredths drops rewards below 0.01: coin 0.004 gives 0 and no toast,
        // while coin 0.05 gives 5 and a toast of 0.05.
        int amount = (int) (coin * 100.0f);
        if (amount <= 0) {
            return;
        }
        MainThreadUtils.runOnMainThread(new ToastRunnable(this, coin));
    }

    /**
     * Replaces the offers with the delivered list, whatever the partial flag says, and posts
     * VisibilityTask kind 1.
     */
    @Override
    public final void onLoaded(List<Offer> list, boolean partial) {
        offers.clear();
        offers.addAll(list);
        MainThreadUtils.runOnMainThread(new VisibilityTask(this, 1));
    }

    @Override
    public final void onInvisible() {

    }

    /**
     * A close counts as data being ready, so the page can leave loading without user data.
     */
    @Override
    public final void onClose() {
        dataReady.set(true);
        updateActionVisibility();
    }

    @Override
    public final void onEvent(String event, String data) {

    }

    @Override
    public final void onTitle(String key, Offer task) {
        updateActionVisibility();
    }

    /**
     * Only action 1 acts: it closes the dialog and shows the message as a short toast.
     */
    @Override
    public final void onAction(int action, String msg, Offer task) {
        if (action == 0x1) {
            dismissLoadingDialog();
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDone() {

    }

    @Override
    public final void onShown() {

    }

    @Override
    public final void onRemove(Offer task) {

    }

    /**
     * The latest view replaces any one taken from ViewRegistry in the constructor.
     */
    @Override
    public final void onViewReady(View view) {
        adView = view;
    }
    /** A tap on a banner of the earn page runs the banner's action (ActionDispatcher.handleMessage). */
    public static final class BannerClickListener implements ResultCallback<HomeData.BannerItem> {
        public final EarnFragment fragment;

        public BannerClickListener(EarnFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Results that are not banner items are ignored. The fragment's current context, which is
         * null once it is detached, is passed along with false.
         */
        @Override
        public final void onResult(Object result) {
            if (result instanceof HomeData.BannerItem) {
                ActionDispatcher.getInstance().handleMessage((HomeData.BannerItem) result, false, fragment.getContext());
            }
        }
    }

    /** Puts the join and check labels on the top bar (main thread). */
    public static final class TopBarTextTask implements Runnable {
        public final EarnTopMessageView topBar;
        public final String join;
        public final String check;

        public TopBarTextTask(EarnTopMessageView topBar, String join, String check) {
            this.topBar = topBar;
            this.join = join;
            this.check = check;
        }

        /**
         * Expects both labels to exist; refreshBalance checks them before posting this task.
         */
        @Override
        public final void run() {
            topBar.joinText.setText(join);
            topBar.checkText.setText(check);
        }
    }

    /**
     * Shows the "my offers" entry when the user's offer list (request type 14) has offers and the
     * entry is switched on (offerEnabled, as TaskRunnable kind 2 reads it), hides it otherwise.
     */
    public static final class MyOfferTask implements Runnable {
        public final EarnFragment fragment;
        public final boolean hasOffers;

        public MyOfferTask(EarnFragment fragment, boolean hasOffers) {
            this.fragment = fragment;
            this.hasOffers = hasOffers;
        }

        /**
         * The pill shows only when the user has offers and offerEnabled is set; in every other
         * case it is GONE.
         */
        @Override
        public final void run() {
            if (fragment.myOfferContainer != null) {
                fragment.myOfferContainer.setVisibility(hasOffers && fragment.offerEnabled.get() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
