/*
 * Shows a scrollable list of offers and banners inside a parent earn screen, in one of two modes
 * chosen by the type argument. With a negative type, loadItems builds the rows from the tag at the
 * fragment's position (or from every tag when position is 0) and adds banners from AdSession's
 * config. With type zero or above, getAllItems filters offers by category and pending state.
 * updateList builds the list under a lock and posts it to the main thread. It runs after lazy
 * init, after registry callbacks and, in the negative-type mode, two seconds after scrolling stops
 * or the page becomes visible; onDestroy undoes what onLazyInit registered.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.context.MainThreadUtils;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.crypto.ReportSender;
import app.ad.HomeData;
import app.ad.UserData;
import analytics.device.ActionRunnable;
import app.callback.EventSink;
import app.callback.ListCallback;
import app.log.AppLogger;
import app.config2.LrReporter;
import app.model.Offer;
import net.report.CountedPayload;
import request.RequestFactory;
import app.model2.RewardAmount;
import app.ads7.TaskRegistry;
import app.integrity.AdTracker;
import tracking.EventTracker;
import app.util.EmptyUtils;

import albevo.tick.kypolaris.R;

/**
 * Registered as both ListCallback and EventSink in onLazyInit; of the callbacks, only onTitle,
 * onLoaded and onDone act, each by rebuilding the whole list.
 */
public class FeedListFragment extends LazyFragment implements ListCallback, EventSink {
    public static final String LOG_TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String ARG_POSITION_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String ARG_TYPE_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * Builds rows for the negative-type mode. With isStaticTag set (position 0) it gathers tasks
     * of every tag but the last in TextFormat.items, or only the last tag when AdSession stage is
     * 1. Otherwise it uses the single tag at position - 1, or the last tag at stage 1. Offer rows
     * come first and accepted banners follow; the result is never null but may be empty.
     */
    public static ArrayList loadItems(int position, boolean isStaticTag) {
        ArrayList items = new ArrayList();
        if (isStaticTag) {
            // A LinkedHashMap keeps tags in first-seen order and merges the tasks of indices that
            // resolve to the same tag after replacement.
            LinkedHashMap tmpMap = new LinkedHashMap();
            boolean isLastItem = AdSession.getInstance().stage == 1;

            if (!isLastItem) {
                // The last entry is left out here: with four items len is 3, so indices 0 to 2 are
                // read. An empty or null list gives len 0 and no tags.
                int len = EmptyUtils.isEmptyCollection(TextFormat.items) ? 0 : TextFormat.items.size() - 1;
                for (int i = 0; i < len; i++) {
                    String tagName = TextReplacer.getInstance().replace(TextFormat.itemAt(i));
                    boolean isTaskTag = true;
                    // Passing true lets loadItemsForKey submit reports for eligible tasks of this
                    // tag.
                    ArrayList tasks = loadItemsForKey(tagName, isTaskTag);
                    if (!EmptyUtils.isEmptyCollection(tasks)) {
                        ArrayList tagTasks = (ArrayList) tmpMap.get(tagName);
                        if (tagTasks == null) {
                            tagTasks = new ArrayList();
                            tmpMap.put(tagName, tagTasks);
                        }
                        tagTasks.addAll(tasks);
                    }
                }
            } else {
                String tagName = TextReplacer.getInstance().replace(TextFormat.lastItem());
                boolean isTaskTag = false;
                ArrayList tasks = loadItemsForKey(tagName, isTaskTag);
                if (!EmptyUtils.isEmptyCollection(tasks)) {
                    ArrayList tagTasks = (ArrayList) tmpMap.get(tagName);
                    if (tagTasks == null) {
                        tagTasks = new ArrayList();
                        tmpMap.put(tagName, tagTasks);
                    }
                    tagTasks.addAll(tasks);
                }
            }
            ArrayList tagList = new ArrayList();
            for (Object key : tmpMap.keySet()) {
                String tagName = (String) key;
                ArrayList tasks = (ArrayList) tmpMap.get(tagName);
                if (!EmptyUtils.isEmptyCollection(tasks)) {
                    for (int j = 0; j < tasks.size(); j++) {
                        Offer task = (Offer) tasks.get(j);
                        if (task != null) {
                            FeedListAdapter.FeedItem item = new FeedListAdapter.FeedItem();
                            item.item = task;
                            // Only the first task of each tag group is highlighted, so a tag with
                            // three tasks yields one highlighted row and two plain ones.
                            if (j == 0) item.highlighted = true;
                            tagList.add(item);
                        }
                    }
                }
            }
            if (!EmptyUtils.isEmptyCollection(tagList)) {
                items.addAll(tagList);
            }
        } else {
            ArrayList tagList = new ArrayList();
            String tagName = "";
            hasInviteCode();
            if (AdSession.getInstance().stage != 1) {
                // Position 1 maps to index 0, because position 0 is the combined page handled in
                // the branch above.
                String tagAtIndex = TextFormat.itemAt(position - 1);
                tagName = TextReplacer.getInstance().replace(tagAtIndex);
            } else {
                tagName = TextFormat.lastItem();
                tagName = TextReplacer.getInstance().replace(tagName);
            }

            ArrayList tagTasks = loadItemsForKey(tagName, false);
            if (!EmptyUtils.isEmptyCollection(tagTasks)) {
                for (Object obj : tagTasks) {
                    Offer task = (Offer) obj;
                    if (task != null) {
                        FeedListAdapter.FeedItem item = new FeedListAdapter.FeedItem();
                        item.item = task;
                        tagList.add(item);
                    }
                }
            }
            if (!EmptyUtils.isEmptyCollection(tagList)) {
                items.addAll(tagList);
            }
        }
        AdSession reward = AdSession.getInstance();
        ArrayList activeBanners = new ArrayList();
        // Banners are only collected outside stage 1; at stage 1 the result holds offer rows
        // alone.
        boolean isLastItem = reward.stage == 1;
        if (!isLastItem) {
            UserData config = reward.config;
            if (config != null) {
                UserData.ConfigInfo configInfo = config.configInfo;
                if (configInfo != null) {
                    List items1 = configInfo.items;
                    if (items1 != null) {
                        for (Object obj : items1) {
                            HomeData.BannerItem banner = (HomeData.BannerItem) obj;
                            String finalUrl = null;
                            boolean isWebApp = false;
                            // A banner URL containing the name placeholder gets the banner name
                            // substituted, after the name's own placeholders are replaced and it
                            // is URL-encoded; if encoding throws, the unencoded name is used. The
                            // whole URL is then passed through replacePlaceholders.
                            if (!TextUtils.isEmpty(banner.url)) {
                                finalUrl = banner.url;
                                String bannerName = banner.name;
                                if (!TextUtils.isEmpty(bannerName) && finalUrl.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                    String encodedName = app.ui.AppUtils.replacePlaceholders(bannerName);
                                    try {
                                        encodedName = URLEncoder.encode(encodedName, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    finalUrl = finalUrl.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), encodedName);
                                }
                                finalUrl = app.ui.AppUtils.replacePlaceholders(finalUrl);
                            }

                            String t = banner.type;
                            String[] acceptTypes = new String[]{};
                            List<String> acceptTypesList = Arrays.asList(acceptTypes);
                            Boolean isAcceptType = false;
                            for (String type : acceptTypesList) {
                                if (type.equals(t)) {
                                    isAcceptType = true;
                                    break;
                                }
                            }

                            // Decide by banner type whether the banner can be shown
                            if (isAcceptType) {
                                // Three types count only with a non-empty resolved URL, two are
                                // accepted outright, and one depends on query parameters of the
                                // banner URL.
                                if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(t)
                                        || AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(t)
                                        || AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(t)) {
                                    isWebApp = finalUrl != null && !finalUrl.isEmpty();
                                } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(t)
                                        || AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(t)) {
                                    isWebApp = true;
                                } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(t)) {
                                    isWebApp = true;
                                    // The raw banner.url is parsed, not finalUrl, so the query
                                    // parameters are read before placeholder replacement.
                                    Uri uri = Uri.parse(banner.url);

                                    String mode = uri.getQueryParameter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                    String offerName = uri.getQueryParameter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                    String bundleId = uri.getQueryParameter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

                                    // When offer name and bundle id are both present and the mode
                                    // matches, the banner stays only if TaskRegistry lists an
                                    // offer of that name with the same bundle id; otherwise it
                                    // stays accepted.
                                    if (!TextUtils.isEmpty(offerName) && !TextUtils.isEmpty(bundleId) && mode.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                        // Only shown when a matching offer is present
                                        isWebApp = false;
                                        List<Offer> tasks = TaskRegistry.listByName(offerName);
                                        for (Offer task : tasks) {
                                            if (task.getBundleId().equals(bundleId)) {
                                                isWebApp = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            if (isWebApp) {
                                activeBanners.add(banner);
                            }
                        }
                    }
                }
            }
        }
        // Banner rows carry advert and leave item unset, and they are appended after all offer
        // rows in config order.
        for (Object obj : activeBanners) {
            HomeData.BannerItem banner = (HomeData.BannerItem) obj;
            FeedListAdapter.FeedItem item = new FeedListAdapter.FeedItem();
            item.advert = banner;
            items.add(item);
        }
        return items;
    }

    /**
     * Returns the tag's tasks, or null when the tag is empty or has none, which is why callers
     * test with isEmptyCollection. Tasks with pending 3 are dropped, and so are target type 8
     * tasks once the user has an invite code.
     */
    public static ArrayList loadItemsForKey(String tag, boolean isTaskTag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        List tasks = TaskRegistry.listByTag(tag);
        if (EmptyUtils.isEmptyCollection(tasks)) {
            return null;
        }
        boolean hasInvite = hasInviteCode();
        ArrayList items = new ArrayList();
        for (Object obj : tasks) {
            Offer task = (Offer) obj;
            if (task == null || task.getPending() == 3) continue;
            boolean isInviteTask = hasInvite && task.getTarget().targetType == 8;
            if (isInviteTask) continue;
            items.add(task);
            // With isTaskTag set, each kept target type 17 task whose pending is not 2 triggers a
            // report, so every rebuild of the list repeats these submissions.
            if (!isTaskTag) continue;
            boolean isReTaskType = task.getTarget().targetType == 17;
            if (!isReTaskType || task.getPending() == 2) continue;
            // The payload carries the target subType, offer id and click id, and no result handler
            // is passed.
            CountedPayload bean = new CountedPayload();
            bean.level = task.getTarget().subType;
            bean.title = task.getOfferId();
            bean.content = task.getClickId();
            RequestFactory engine = new RequestFactory();
            ReportSender.submit(engine, bean, null);
        }
        return items;
    }

    /**
     * True only when AdSession options hold user info with a non-empty invite code; missing
     * options or user info count as false.
     */
    public static boolean hasInviteCode() {
        HomeData options = AdSession.getInstance().options;
        if (options != null) {
            HomeData.UserInfo userInfo = options.userInfo;
            if (userInfo != null && !TextUtils.isEmpty(userInfo.inviteCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set while the list moves, so the scroll listener notifies AdTracker once per gesture instead
     * of on every non-idle state change.
     */
    public final AtomicBoolean isScrolling = new AtomicBoolean(false);
    /**
     * Page index from the arguments; if it stays at -1, updateList shows only the empty
     * placeholder and sends a report.
     */
    public int position = -1;
    /**
     * Mode switch from the arguments: any negative value selects the tag feed with banners and
     * delayed refresh, and zero or above selects the filtered list from getAllItems.
     */
    public int type = -1;
    public RecyclerView recyclerView;
    public FeedListAdapter adapter;
    public final AtomicBoolean autoRefresh = new AtomicBoolean(true);
    public FrameLayout container;

    @Override
    public final View createContentView() {
        // The container is kept across view recreation. A View can have only one parent, so it is
        // detached from the old parent before being returned again; otherwise adding it would
        // throw.
        if (container != null) {
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            return container;
        }
        ViewGroup.LayoutParams containerLParam;
        containerLParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container = new FrameLayout(requireContext());
        container.setLayoutParams(containerLParam);

        recyclerView = new RecyclerView(requireContext());
        recyclerView.setId(R.id.earn_list);
        FrameLayout.LayoutParams rvLParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(rvLParam);
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorEBF0F5));
        container.addView(recyclerView);

        // In RecyclerView's scroll states, 0 is idle and 1 is dragging.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle the tracker is told that scrolling stopped, and in the negative-type
                // mode a refresh is queued two seconds later.
                if (newState == 0) {
                    isScrolling.set(false);
                    AdTracker.onScrollStopped();
                    scheduleRefresh();
                } else if (!isScrolling.get()) {
                    isScrolling.set(true);
                    AdTracker.setScrolling(false);
                }
                // The start of a drag in the negative-type mode reports an analytics event.
                if (newState == 1) {
                    if (!(type >= 0)) analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null);
                }
            }

            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        return container;
    }

    /**
     * Runs when the fragment is first shown, after createContentView has created recyclerView,
     * which it needs. It registers for TaskRegistry and AdTracker callbacks, which onDestroy
     * removes, then shows a loading dialog and builds the first list.
     */
    @Override
    public final void onLazyInit() {
        TaskRegistry.add(this);
        AdTracker.register(this);
        adapter = new FeedListAdapter(requireActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // scrollToTop also expands the parent's app bar. Any parent fragment must be an
        // EarnFragment, because it is cast without a check.
        adapter.listener = new FeedListAdapter.FeedItemListener() {
            @Override
            public final void scrollToTop() {

                recyclerView.scrollToPosition(0);
                if (getParentFragment() != null) {
                    View appBarLayout = ((EarnFragment) getParentFragment()).appBarLayout;
                    if (appBarLayout != null) {
                        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                        if (behavior instanceof AppBarLayout.Behavior) {
                            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                            // Offset 0 is the fully expanded position, and it is only set when the
                            // current offset differs.
                            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                                appBarLayoutBehavior.setTopAndBottomOffset(0);
                            }
                        }
                    }
                }
            }
        };

        showLoadingDialog();
        updateList();
    }

    /**
     * Builds filtered-mode rows for one tag, listing only category 1 tasks. Type 0 keeps tasks
     * with pending 1, or pending 0 when marked hidden; any other non-negative type keeps pending 2
     * or 3. For example, a category 1 task with pending 2 is skipped for type 0 but shown for type
     * 1. Returns null when the tag has no tasks.
     */
    public final ArrayList getFilteredItems(String tag, boolean isStaticTag) {
        List tasks = TaskRegistry.listByTag(tag);
        if (EmptyUtils.isEmptyCollection(tasks)) {
            return null;
        }
        ArrayList items = new ArrayList();
        boolean hasInvite = hasInviteCode();
        for (Object obj : tasks) {
            Offer task = (Offer) obj;
            boolean isInviteTask = hasInvite && task.getTarget().targetType == 8;
            if (isInviteTask) continue;
            int categoryType = task.getCategory();
            boolean addToList = false;
            if (categoryType == 1) {
                boolean conditionToAdd = false;
                if (type == 0) {
                    conditionToAdd = task.getPending() == 1 || (task.getPending() == 0 && task.hidden);
                } else {
                    conditionToAdd = task.getPending() == 2 || task.getPending() == 3;
                }
                addToList = conditionToAdd;
            }

            if (addToList) {
                FeedListAdapter.FeedItem item = new FeedListAdapter.FeedItem();
                item.item = task;
                items.add(item);
            }
            // Reporting does not depend on whether the row was listed: with isStaticTag set, every
            // target type 17 task whose pending is not 2 or 3 is submitted, this time with an
            // AppUtils instance as the result handler.
            if (!isStaticTag) continue;
            boolean isReTaskType = task.getTarget().targetType == 17;
            if (!isReTaskType || task.getPending() == 2 || task.getPending() == 3) continue;
            RequestFactory engine = new RequestFactory();
            CountedPayload bean = new CountedPayload();
            bean.level = task.getTarget().subType;
            bean.title = task.getOfferId();
            bean.content = task.getClickId();
            ReportSender.submit(engine, bean, new AppUtils());
        }
        return items;
    }

    /**
     * Gathers filtered rows across every tag but the last, or only the last at stage 1, using the
     * same tag choice as loadItems.
     */
    public final ArrayList getAllItems() {
        ArrayList items = new ArrayList();

        boolean isLastItem = AdSession.getInstance().stage == 1;

        if (!isLastItem) {
            int len = EmptyUtils.isEmptyCollection(TextFormat.items) ? 0 : TextFormat.items.size() - 1;
            for (int i = 0; i < len; i++) {
                String tagName = TextReplacer.getInstance().replace(TextFormat.itemAt(i));

                boolean isTaskTag = true;
                ArrayList filteredItems = getFilteredItems(tagName, isTaskTag);
                if (!EmptyUtils.isEmptyCollection(filteredItems)) {
                    items.addAll(filteredItems);
                }
            }
        } else {
            String tagName = TextFormat.lastItem();
            tagName = TextReplacer.getInstance().replace(tagName);
            boolean isTaskTag = false;
            ArrayList filteredItems = getFilteredItems(tagName, isTaskTag);
            if (!EmptyUtils.isEmptyCollection(filteredItems)) {
                items.addAll(filteredItems);
            }
        }
        return items;
    }

    /**
     * Refreshes later in the negative-type mode only. The previous pending refresh is asked to
     * leave the pool, then updateList is scheduled 2000 ms out; filtered mode returns at once.
     */
    public final void scheduleRefresh() {
        if (type >= 0) return;
        if (refreshTask != null) {
            WorkExecutors.lowPriorityPool.remove(refreshTask);
        }
        refreshTask = this::updateList;
        TimeUnit delay = TimeUnit.MILLISECONDS;
        long delay1 = 2000L;
        WorkExecutors.lowPriorityPool.schedule(refreshTask, delay1, delay);
    }

    @Override
    public final void onAction(int action, String id, Offer task) {

    }

    @Override
    public final void onVisible() {
        scheduleRefresh();
    }

    /**
     * The last scheduled refresh, kept so that scheduleRefresh and onInvisible can withdraw it
     * from the pool.
     */
    public Runnable refreshTask;

    @Override
    public final void onInvisible() {
        // A hidden page withdraws its pending refresh and clears the reference, so nothing
        // rebuilds the list while it is off screen.
        if (refreshTask != null) {
            WorkExecutors.lowPriorityPool.remove(refreshTask);
            refreshTask = null;
        }
    }

    /**
     * Called from the pool, from registry callbacks and from lazy init, so it is synchronized to
     * keep builds from overlapping. It returns without posting when the adapter is gone (before
     * onLazyInit or after onDestroy), when there is no parent fragment, or when the activity is
     * finishing or destroyed.
     */
    public final synchronized void updateList() {
        if (adapter == null) return;
        if (getParentFragment() == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        List<FeedListAdapter.FeedItem> items;

        if (position < 0) {
            items = new ArrayList<>();
            LrReporter.sendWithParams(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + position, AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
        } else if (type >= 0) {
            items = getAllItems();
        } else {
            items = loadItems(position, position == 0);
        }
        // A non-empty list in the negative-type mode gets a trailing row of view type 20. An empty
        // list in either mode gets one row of view type 30, so the adapter never receives an empty
        // list.
        FeedListAdapter.FeedItem placeholder = new FeedListAdapter.FeedItem();
        if (!items.isEmpty()) {
            if (!(type >= 0)) {
                placeholder.viewType = 20;
                items.add(placeholder);
            }
        } else {
            placeholder.viewType = 30;
            items.add(placeholder);
        }
        // Adapter changes belong on the main thread, so the finished list is handed to
        // ActionRunnable there.
        MainThreadUtils.runOnMainThread(new ActionRunnable(this, items, 25));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or keys leave position and type at -1.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_POSITION_KEY))
                position = args.getInt(ARG_POSITION_KEY);
            if (args.containsKey(ARG_TYPE_KEY)) type = args.getInt(ARG_TYPE_KEY);
        }

        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);

        return createContentView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);
    }

    @Override
    public final void onDestroyView() {
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);
        // Drops the cached container so that a recreated fragment builds a fresh view tree.
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
        if (adapter != null) {
            // Every adapter countdown is cancelled before the map is cleared, so no timer keeps
            // ticking for a released adapter.
            if (adapter.countdownTimers != null) {
                for (int i = 0, l = adapter.countdownTimers.size(); i < l; i++) {
                    CountDownTimer timer = adapter.countdownTimers.get(adapter.countdownTimers.keyAt(i));
                    if (timer != null) timer.cancel();
                }
                adapter.countdownTimers.clear();
                adapter.countdownTimers = null;
            }
            adapter = null;
        }
        // Undoes the registrations from onLazyInit so that registry and tracker callbacks stop
        // reaching this fragment.
        TaskRegistry.listeners.remove2(this);
        AdTracker.unregister(this);
        // The detail dialog lives on the shared ActionDispatcher, so it is dismissed and released
        // here instead of outliving this screen.
        ActionDispatcher singleton = ActionDispatcher.getInstance();
        EarnDetailDialog dialog = singleton.dialog;
        if (dialog != null) {
            dialog.dismiss();
            singleton.dialog = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        AppLogger.debugWithPrefix(LOG_TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + getOwnerName(), false);
        super.onDetach();
    }

    /**
     * Title changes, fresh loads and completion all rebuild the whole list rather than updating
     * single rows.
     */
    @Override
    public final void onTitle(String title, Offer offer) {
        updateList();
    }

    @Override
    public final void onPositionChanged(Offer offer, int progress) {
    }

    @Override
    public final void onUpdate(Offer offer, String name, RewardAmount money) {
    }

    @Override
    public final void onLoaded(List<Offer> offers, boolean cache) {
        updateList();
        // Only loads that did not come from cache send the tracking event.
        if (!cache) {
            EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new HashMap<String, Object>());
        }
    }

    @Override
    public final void onRemove(Offer offer) {

    }

    @Override
    public final void onRangeChanged(Offer offer, int loaded, int total) {

    }

    @Override
    public final void onDone() {
        updateList();
    }

}
