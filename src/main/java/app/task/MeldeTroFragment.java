/*
 * Drives the task-centre screen. It inflates the layout once and wires the refresh, click and
 * nested-scroll behaviour. It then fills every section from a TaskPageModel whenever the view
 * model emits a success effect. Data flows from the view model through handleEffect into
 * bindHomeData. User actions flow back as MeldeTroAction intents sent through getViewModel();
 * these actions are pull to refresh, claiming a task, closing the reward dialog, the chest dialog
 * and the sidebar box. pageParams and taskTreasure must be assigned before they are first used,
 * because their getters throw while the fields are null.
 */
package app.task;

import app.ads9.AdManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.profile.detail.ToolbarOffsetListener;
import app.banner.BannerItem;
import task.binding.TaskHomeBinding;
import box.TreasureRewardView;
import com.google.android.material.appbar.AppBarLayout;
import com.albevo.music.foundation.widget.banner.BannerView;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.task.R$id;
import com.albevo.music.modules.task.R$layout;
import com.albevo.music.modules.task.MeldeTroActivity;
import com.albevo.music.modules.task.widget.TaskDailyEarnLayout;
import com.albevo.music.modules.task.widget.TaskQuicklyEarnLayout;
import com.albevo.music.modules.task.widget.profile.TaskUserProfileLayout;
import com.albevo.music.modules.task.widget.toolbar.TaskToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import ui.dialog.MusicGuidelinesDialog;
import app.util.dimen.ScreenMetrics;
import json.JsonBuilder;
import mapper.ChestTaskMapper;
import dialog.MVIIntent;
import dialog.MviFragment;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;
import app.taskprofile.click.ProfileFansClick;
import app.taskprofile.click.ProfileFollowClick;
import reward2.BoxConfig;
import reward2.BoxView;
import reward2.CardListCallback;
import reward2.RewardTaskView;
import app.task.model.BannerModel;
import app.task.model.ButtonUI;
import app.task.model.CoinBattleModule;
import app.task.model.TaskDailyModel;
import app.task.model.TaskDailyModelWrap;
import app.task.model.TaskPageModel;
import app.task.model.TaskQuicklyModelWrap;
import app.task.model.TaskUserInfoWrap;
import app.task.model.WindowModel;
import app.dialog.DailyTaskRewardModule;
import app.ui2.ToastKt;
import app.tracking2.AnalyticsTracker;
import zentelor.ui.ZenteLorListView;
import app.ui.view.ViewExtKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务中心页面：
 * - 顶部工具栏：{@link TaskToolBar}
 * - 用户信息区：{@link TaskUserProfileLayout}
 * - 任务列表：{@link TaskDailyEarnLayout} / {@link TaskQuicklyEarnLayout}
 * - 宝箱任务区：{@link ZenteLorListView}
 * - 顶部 Banner：{@link BannerView}
 * - 侧边宝箱：{@link BoxView}
 *
 * 数据通过 {@link #getViewModel()} 拉取，副作用由 {@link #handleEffect(MviEffect)} 处理。
 */
public final class MeldeTroFragment extends HiltSupportFragmentBase {

    public static final int NO_INDEX = 0;

    /** 懒初始化的页面 ViewModel。 */
    public final kotlin.Lazy viewModelLazy;
    /** 页面参数；未注入时 {@link #getPageParams()} 抛出异常。 */
    public AdManager pageParams;
    /**
     * Lazily asks taskTreasure for its reward recorder, so nothing is read until getModels first
     * forces it. taskTreasure must be set by then, or getTaskTreasure throws.
     */
    public final kotlin.Lazy treasureLazy;
    /** 任务中心根布局 ViewBinding；在 {@link #onCreateView} 中首次创建。 */
    public TaskHomeBinding binding;

    /**
     * Read from the showLeftTitle argument in onCreate. When false, the toolbar back view is
     * hidden and every onResume reloads the page.
     */
    public boolean showLeftTitle = true;

    /** 宝箱任务控制器，需外部注入。 */
    public RewardTaskView taskTreasure;
    /**
     * Starts true, so the first onResume clears it and dispatches one RequestNewData. The
     * coin-battle confirm button sets it again to force one more reload on the next resume.
     */
    public boolean coinBattleShown = true;
    /**
     * Sidebar box created by the first bind that carries a sidebar config and kept afterwards.
     * Later binds only push new configs into it, and onResume compares its level with
     * taskTreasure's stored config.
     */
    public BoxView treasureBox;

    /**
     * Builds the view model lazily with this fragment as the owner of both the store and the
     * factory. Nothing is created until getViewModel or getModels first reads the Lazy.
     */
    public MeldeTroFragment() {
        final Fragment fragment = this;
        final MeldeTroFragment$ViewModelOwnerProducer ownerProducer = new MeldeTroFragment$ViewModelOwnerProducer(fragment);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MeldeTroViewModel.class),
                new MeldeTroFragment$ViewModelStoreProducer(ownerProducer), fragment::getDefaultViewModelCreationExtras,
                new MeldeTroFragment$ViewModelFactoryProducer(ownerProducer, fragment));
        final class TreasureStateProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                return getTaskTreasure().getRewardRecorder();
            }

            public TreasureStateProvider() {
                super(0);
            }
        }
        this.treasureLazy = kotlin.LazyKt.lazy(new TreasureStateProvider());
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Forces both lazies and returns exactly two models: the page view model first, the
        // treasure recorder second. The double cast assumes the recorder is both a ViewModel and
        // an MviViewModel.
        return kotlin.collections.CollectionsKt.listOf(new MviViewModel[]{this.getViewModel(), (MviViewModel) (ViewModel) this.treasureLazy.getValue()});
    }

    @Override
    public final void render(MviState mviState) {
        // Only checks the state for null. All screen updates in this class come from handleEffect,
        // not from state rendering.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mviState, "newMVIState");
    }

    /**
     * MVI 副作用分发：
     * <ul>
     *     <li>{@code RefreshedSuccess / RequestNewDataSuccess} → 绑定页面数据（RefreshedSuccess 同时结束刷新）</li>
     *     <li>{@code GetRewardSuccess} → 更新任务列表并请求奖励弹窗</li>
     *     <li>{@code GetRewardDialogSuccess} → 展示任务完成弹窗</li>
     *     <li>错误 → Toast（RefreshedError 同时结束刷新）</li>
     * </ul>
     *
     * @param newMVIEffect MVI 副作用事件
     */
    @Override
    public final void handleEffect(MviEffect newMVIEffect) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIEffect, "newMVIEffect");
        // Each effect type is matched in turn, and each branch returns when done. An effect of any
        // other type falls through and is ignored.
        if (newMVIEffect instanceof TaskRewardEvent.RefreshedSuccess) {
            this.bindHomeData(((TaskRewardEvent.RefreshedSuccess) newMVIEffect).taskPageModel);
            TaskHomeBinding taskHomeBinding = this.binding;
            // binding is null only before the first onCreateView. An effect arriving that early
            // throws the uninitialized-property exception instead of being dropped.
            if (taskHomeBinding != null) {
                SmartRefreshLayout smartRefreshLayout = taskHomeBinding.refreshLayout;
                smartRefreshLayout.finishRefresh();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        if (newMVIEffect instanceof TaskRewardEvent.RequestNewDataSuccess) {
            this.bindHomeData(((TaskRewardEvent.RequestNewDataSuccess) newMVIEffect).taskPageModel);
            return;
        }
        if (newMVIEffect instanceof TaskRewardEvent.GetRewardSuccess) {
            TaskHomeBinding taskHomeBinding2 = this.binding;
            if (taskHomeBinding2 != null) {
                TaskDailyEarnLayout taskDailyEarnLayout = taskHomeBinding2.dailyEarnLayout;
                TaskRewardEvent.GetRewardSuccess rewardSuccess = (TaskRewardEvent.GetRewardSuccess) newMVIEffect;
                TaskDailyModel it = rewardSuccess.taskPageModel;
                // index is used without a range check, so list.set throws
                // IndexOutOfBoundsException unless 0 <= index < content size. Example: with three
                // daily tasks, index 2 replaces the last one and indexes 0 and 1 keep their items.
                int index = rewardSuccess.index;
                taskDailyEarnLayout.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "taskPageModel");
                // dataSource is null when the last bind carried no task list. Then no list is
                // patched, but the reward dialog is still requested below.
                TaskDailyModelWrap taskDailyModelWrap = taskDailyEarnLayout.dataSource;
                if (taskDailyModelWrap != null) {
                    // Copies the content into a new mutable list, swaps in the updated task and
                    // stores the copy back. dataSource and the adapter then hold the same list
                    // instance, and later rewards patch this newest version.
                    final ArrayList list = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(taskDailyModelWrap.getContent());
                    list.set(index, it);
                    taskDailyModelWrap.setContent(list);
                    taskDailyEarnLayout.adapter.submitList(list);
                }
                // The three position arguments are null here, unlike the sidebar-box request in
                // bindHomeData, which passes fixed position strings.
                this.getViewModel().dispatchIntent(new MeldeTroAction.GetRewardDialog(it.getTaskType(), it.getRewardModuleName(), it.getRewardAmount(), null, null, null));
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        if (newMVIEffect instanceof TaskRewardEvent.GetRewardDialogSuccess) {
            final TaskRewardEvent.GetRewardDialogSuccess dialogSuccess = (TaskRewardEvent.GetRewardDialogSuccess) newMVIEffect;
            String taskId = dialogSuccess.taskId;
            DailyTaskRewardModule taskCompleteModel = dialogSuccess.dailyTaskRewardModule;
            String appNativePosition = dialogSuccess.appNativePosition;
            String appDoubleNativePosition = dialogSuccess.appDoubleNativePosition;
            String appDoubleRewardPosition = dialogSuccess.appDoubleRewardPosition;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskId, "taskId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskCompleteModel, "taskCompleteModel");
            // Bundles the effect's fields under fixed keys as the dialog arguments. pageTitle is
            // always null on this path, while the three position values may be null as they come
            // from the effect.
            final Bundle bundle = new Bundle();
            bundle.putSerializable("taskCompleteModel", taskCompleteModel);
            bundle.putString("taskId", taskId);
            bundle.putString("pageTitle", null);
            bundle.putString("appNativePosition", appNativePosition);
            bundle.putString("appDoubleNativePosition", appDoubleNativePosition);
            bundle.putString("appDoubleRewardPosition", appDoubleRewardPosition);
            // AppUtils.flag chooses which dialog class is built. Both are assigned to a
            // TaskCompleteDialog variable, so the second class is a subtype and shares
            // onDismissCallback and the arguments.
            TaskCompleteDialog dialog = AppUtils.flag ? new TaskCompleteDialog() : new PublishTaskCompleteOldDialogFragment();
            dialog.setArguments(bundle);
            final class CongratsDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public final Object invoke() {
                    MeldeTroFragment owner = MeldeTroFragment.this;
                    MeldeTroViewModel viewModel = owner.getViewModel();
                    viewModel.dispatchIntent(new MeldeTroAction.RequestNewData(owner.getPageParams()));
                    return kotlin.Unit.INSTANCE;
                }

                public CongratsDismissAction() {
                    super(0);
                }
            }
            // When the dialog invokes this callback, the page reloads through RequestNewData with
            // the pageParams current at that moment. getPageParams throws if they have been unset
            // by then.
            dialog.onDismissCallback = new CongratsDismissAction();
            // Uses the child fragment manager, with the concrete class name as tag, so each of the
            // two variants gets its own tag.
            dialog.show(this.getChildFragmentManager(), dialog.getClass().getName());
            LinkedHashMap trackerProperties = AnalyticsTracker.superProperties;
            final JSONObject superProperties = JsonBuilder.jsonOf("page_title", "tickTask", "element_name", "congrShow");
            try {
                // The task id is added under remarks. Any JSONException is rethrown unchanged
                // through sneakyThrow instead of being wrapped in a new exception.
                superProperties.put("remarks", dialogSuccess.taskId);
            } catch (JSONException exception) {
                throw sneakyThrow(exception);
            }
            // The congratulation impression is logged under the element_click event name, with
            // page_title tickTask and element_name congrShow.
            AnalyticsTracker.queue.track("element_click", superProperties);
            return;
        }
        if (newMVIEffect instanceof TaskRewardEvent.RequestNewDataError) {
            final TaskRewardEvent.RequestNewDataError error = (TaskRewardEvent.RequestNewDataError) newMVIEffect;
            // Request and reward errors only show a toast. Unlike RefreshedError, they leave the
            // pull-to-refresh indicator untouched.
            ToastKt.showFragmentToast(this, error.error, false, 14);
            return;
        }
        if (newMVIEffect instanceof TaskRewardEvent.GetRewardError) {
            final TaskRewardEvent.GetRewardError error = (TaskRewardEvent.GetRewardError) newMVIEffect;
            ToastKt.showFragmentToast(this, error.error, false, 14);
            return;
        }
        if (newMVIEffect instanceof TaskRewardEvent.RefreshedError) {
            final TaskRewardEvent.RefreshedError refreshedError = (TaskRewardEvent.RefreshedError) newMVIEffect;
            ToastKt.showFragmentToast(this, refreshedError.error, false, 14);
            TaskHomeBinding binding = this.binding;
            // Ending the refresh on failure as well as on success keeps the pull-to-refresh
            // spinner from staying active after a failed reload.
            if (binding != null) {
                SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
                smartRefreshLayout.finishRefresh();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    /**
     * 将 {@link TaskPageModel} 中的用户信息、快速赚、每日任务、Banner、宝箱任务、侧边宝箱与金币对战弹窗
     * 分发到对应子 View；模块缺失时隐藏对应 View。
     */
    public final void bindHomeData(TaskPageModel taskPageModel) {
        // binding is read again before each section. It is assigned only in onCreateView and never
        // cleared here, so these checks fail only when a bind runs before the first view creation.
        TaskHomeBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        TaskUserProfileLayout taskUserProfileLayout = binding.userProfileLayout;
        // getMyInfo must be non-null. A null value fails the check below and aborts the whole bind
        // before any other section is updated.
        TaskUserInfoWrap it = taskPageModel.getMyInfo();
        boolean showBadge = false;
        taskUserProfileLayout.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "data");
        taskUserProfileLayout.dataSource = it;
        ((TextView) taskUserProfileLayout.balanceView.getValue()).setText(it.getContent().getCoin());
        String badgeText = it.getContent().getButtonText();
        // The badge shows only non-empty text. INVISIBLE, rather than GONE, keeps the badge's
        // space reserved in the profile layout.
        if (!(badgeText == null || badgeText.length() == 0)) {
            showBadge = true;
        }
        if (!showBadge) {
            ((TextView) taskUserProfileLayout.badgeView.getValue()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) taskUserProfileLayout.badgeView.getValue()).setVisibility(View.VISIBLE);
            ((TextView) taskUserProfileLayout.badgeView.getValue()).setText(badgeText);
        }
        TaskHomeBinding binding2 = this.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // A null quick-earn module hides the whole section. Otherwise its title and list are
        // replaced with the new content on every bind.
        TaskQuicklyEarnLayout taskQuicklyEarnLayout = binding2.quicklyEarnLayout;
        TaskQuicklyModelWrap taskQuicklyModelWrap = taskPageModel.getQuicklyGame();
        if (taskQuicklyModelWrap == null) {
            taskQuicklyEarnLayout.setVisibility(View.GONE);
        } else {
            taskQuicklyEarnLayout.setVisibility(View.VISIBLE);
            ((TextView) taskQuicklyEarnLayout.titleView.getValue()).setText(taskQuicklyModelWrap.getModuleTitle());
            taskQuicklyEarnLayout.adapter.submitList(taskQuicklyModelWrap.getContent());
        }
        TaskHomeBinding binding3 = this.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        TaskDailyEarnLayout taskDailyEarnLayout = binding3.dailyEarnLayout;
        TaskDailyModelWrap taskDailyModelWrap = taskPageModel.getTaskList();
        // dataSource is assigned even when null. GetRewardSuccess in handleEffect checks this
        // field before patching a single task.
        taskDailyEarnLayout.dataSource = taskDailyModelWrap;
        if (taskDailyModelWrap == null) {
            taskDailyEarnLayout.setVisibility(View.GONE);
        } else {
            taskDailyEarnLayout.setVisibility(View.VISIBLE);
            ((TextView) taskDailyEarnLayout.titleView.getValue()).setText(taskDailyModelWrap.getModuleTitle());
            taskDailyEarnLayout.adapter.submitList(taskDailyModelWrap.getContent());
        }
        // The banner is hidden for a missing module, missing content or an empty list. Only a
        // non-empty list is shown and mapped to BannerItem objects, one per model, in the same
        // order.
        if (taskPageModel.getBanner() == null || taskPageModel.getBanner().getContent() == null
                || taskPageModel.getBanner().getContent().isEmpty()) {
            TaskHomeBinding binding4 = this.binding;
            if (binding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            BannerView bannerView = binding4.banner;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bannerView, "viewBinding.bannerLayout");
            ViewExtKt.setVisibilityState(bannerView, false, false);
        } else {
            TaskHomeBinding binding5 = this.binding;
            if (binding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            BannerView bannerView = binding5.banner;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bannerView, "viewBinding.bannerLayout");
            ViewExtKt.setVisibilityState(bannerView, true, false);
            final ArrayList list = new ArrayList();
            Iterator<BannerModel> iterator = taskPageModel.getBanner().getContent().iterator();
            while (iterator.hasNext()) {
                final BannerModel bannerModel;
                bannerModel = iterator.next();
                list.add(new BannerItem(bannerModel.getTaskType(), bannerModel.getPicture(), bannerModel.getLink()));
            }
            TaskHomeBinding binding6 = this.binding;
            if (binding6 != null) {
                binding6.banner.setImages(list);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
        // Without a chest module the treasure container is hidden. With one, taskTreasure receives
        // the mapped cards, and showDialog is called on every bind that carries a chest.
        if (taskPageModel.getChest() == null) {
            TaskHomeBinding binding7 = this.binding;
            if (binding7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            FrameLayout frameLayout = binding7.treasureLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "viewBinding.treasureLayout");
            ViewExtKt.setVisibilityState(frameLayout, false, false);
        } else {
            TaskHomeBinding binding8 = this.binding;
            if (binding8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            FrameLayout frameLayout = binding8.treasureLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "viewBinding.treasureLayout");
            ViewExtKt.setVisibilityState(frameLayout, true, false);
            RewardTaskView boxService = this.getTaskTreasure();
            boxService.setCards(ChestTaskMapper.toCardItems(taskPageModel.getChest()));
            final class TreasureOpenCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public final Object invoke() {
                    MeldeTroFragment owner = MeldeTroFragment.this;
                    MeldeTroViewModel viewModel = owner.getViewModel();
                    viewModel.dispatchIntent(new MeldeTroAction.RequestNewData(owner.getPageParams()));
                    return kotlin.Unit.INSTANCE;
                }

                public TreasureOpenCallback() {
                    super(0);
                }
            }
            // The callback handed to showDialog reloads the page through RequestNewData whenever
            // taskTreasure invokes it.
            TreasureOpenCallback callback = new TreasureOpenCallback();
            this.getTaskTreasure().showDialog(callback);
        }
        {
            // A bind without a sidebar config leaves any existing box unchanged. Only the first
            // bind with a config creates and attaches the view; later ones just update it.
            BoxConfig boxConfig = taskPageModel.getSidebarChestInfo();
            if (boxConfig != null) {
                if (this.treasureBox == null) {
                    RewardTaskView rewardTaskView = this.getTaskTreasure();
                    // The view comes from taskTreasure. Both handlers are installed before the
                    // view is attached to the root.
                    TreasureRewardView boxView = rewardTaskView.getTaskTracker(this);
                    final class TreasureBoxClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                        @Override
                        public final Object invoke(Object o) {
                            BoxConfig boxConfig = (BoxConfig) o;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxConfig, "$this$null");
                            MeldeTroFragment owner = MeldeTroFragment.this;
                            // The coin count is passed as a string, and fixed position strings are
                            // passed where the daily-task request in handleEffect passes null.
                            owner.getViewModel().dispatchIntent(new MeldeTroAction.GetRewardDialog(boxConfig.getTaskType(), boxConfig.getRewardModuleName(), String.valueOf(boxConfig.getCoin()), "tickTask;box;congr;;", "tickTask;box;congr;;double;", "tickTask;box;congr;;"));
                            return kotlin.Unit.INSTANCE;
                        }

                        public TreasureBoxClickHandler() {
                            super(1);
                        }
                    }
                    boxView.boxClickHandler = new TreasureBoxClickHandler();

                    final class TreasureBoxVisibilityHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                        @Override
                        public final Object invoke(Object o) {
                            BoxConfig boxConfig = (BoxConfig) o;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxConfig, "$this$null");
                            MeldeTroFragment owner = MeldeTroFragment.this;
                            // The config is stored in taskTreasure only inside MeldeTroActivity.
                            // Outside it, onResume instead compares the box level against the
                            // stored config.
                            if (owner.getActivity() instanceof MeldeTroActivity) {
                                RewardTaskView taskTreasure = owner.getTaskTreasure();
                                taskTreasure.setBoxConfig(boxConfig);
                            }
                            return kotlin.Unit.INSTANCE;
                        }

                        public TreasureBoxVisibilityHandler() {
                            super(1);
                        }
                    }
                    boxView.visibilityHandler = new TreasureBoxVisibilityHandler();
                    TaskHomeBinding rootBinding = this.binding;
                    if (rootBinding != null) {
                        ViewGroup root = rootBinding.root;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                        // Builds an 80 dp square anchored to the parent's bottom and start edges,
                        // 35 dp above the bottom; 0 as a ConstraintLayout target means the parent.
                        // The zero size given to the constructor is overwritten right away.
                        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                        params.width = ScreenMetrics.dpToPx(80.0F);
                        params.height = ScreenMetrics.dpToPx(80.0F);
                        params.bottomToBottom = 0;
                        params.startToStart = 0;
                        params.bottomMargin = ScreenMetrics.dpToPx(35.0F);
                        boxView.setLayoutParams(params);
                        // Added directly to the root ConstraintLayout as its last child, so it is
                        // drawn above the earlier children instead of scrolling inside a section.
                        root.addView(boxView);
                        // Keeping the view here is what stops later binds from adding a second
                        // box.
                        this.treasureBox = boxView;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                }

                // Every bind with a sidebar config pushes it into the box, including the first
                // bind, right after the box is created.
                BoxView currentBox = this.treasureBox;
                if (currentBox != null) {
                    currentBox.setBoxConfig(boxConfig);
                }
            }
        }
        {
            WindowModel windowModel = taskPageModel.getWindowModel();
            if (windowModel != null) {
                CoinBattleModule coinBattle = windowModel.getCoinBattle();
                // The dialog needs a coinBattle window type, a non-null module and at least two
                // buttons: index 0 is cancel and index 1 is confirm. Otherwise nothing is shown.
                // When the conditions hold, it is shown again on every bind that carries such a
                // window.
                if (kotlin.jvm.internal.Intrinsics.areEqual(windowModel.getWindowType(), "coinBattle") && coinBattle != null && coinBattle.getButtons().size() > 1) {
                    String title = coinBattle.getTitle();
                    String desc = coinBattle.getDesc();
                    String sure = ((ButtonUI) coinBattle.getButtons().get(1)).getButtonTxt();
                    String cancel = ((ButtonUI) coinBattle.getButtons().get(0)).getButtonTxt();
                    // A null title, description or button text throws here, before any dialog is
                    // built.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(desc, "desc");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sure, "sure");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cancel, "cancel");
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("title", title);
                    bundle.putCharSequence("desc", desc);
                    bundle.putCharSequence("sure", sure);
                    bundle.putCharSequence("cancel", cancel);
                    MusicGuidelinesDialog dialog = new MusicGuidelinesDialog();
                    dialog.setArguments(bundle);
                    // The callback keeps the module, this fragment and the dialog, so it can open
                    // the buttons' deep links, set coinBattleShown and dismiss the dialog.
                    dialog.listener = new MeldeTroFragment$CoinBattleCallback(coinBattle, this, dialog);
                    dialog.show(this.getChildFragmentManager(), MusicGuidelinesDialog.class.getName());
                    LinkedHashMap trackerProperties = AnalyticsTracker.superProperties;
                    // The impression uses page_title tickTask, while the confirm click logged by
                    // the callback uses page_title coinBattle.
                    JSONObject properties = JsonBuilder.jsonOf("page_title", "tickTask", "element_name", "coinBattleShow");
                    AnalyticsTracker.queue.track("element_click", properties);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Defaults to true when the key is absent. With no arguments at all, the field keeps
            // its initial true.
            this.showLeftTitle = arguments.getBoolean("showLeftTitle", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // 仅在 binding 为空时创建视图，之后复用同一组 View
        createBinding:
        {
            // Each required child is looked up in a fixed order, and viewId always names the child
            // being checked. The first missing child leaves its id in viewId, and the code after
            // the chain throws with that id's resource name.
            if (this.binding == null) {
                final View view = inflater.inflate(R$layout.music_task_fragment_centre, container, false);
                int viewId = R$id.appBarLayout;
                final AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, viewId);
                if (appBarLayout != null) {
                    viewId = R$id.bannerLayout;
                    final BannerView bannerLayout = (BannerView) ViewBindings.findChildViewById(view, viewId);
                    if (bannerLayout != null) {
                        viewId = R$id.dailyTaskLayout;
                        TaskDailyEarnLayout dailyTaskLayout = (TaskDailyEarnLayout) ViewBindings.findChildViewById(view, viewId);
                        if (dailyTaskLayout != null) {
                            viewId = R$id.quicklyEarnLayout;
                            TaskQuicklyEarnLayout quicklyEarnLayout = (TaskQuicklyEarnLayout) ViewBindings.findChildViewById(view, viewId);
                            if (quicklyEarnLayout != null) {
                                viewId = R$id.refreshLayout;
                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, viewId);
                                if (refreshLayout != null) {
                                    viewId = R$id.toolbar;
                                    TaskToolBar taskToolBar = (TaskToolBar) ViewBindings.findChildViewById(view, viewId);
                                    if (taskToolBar != null) {
                                        viewId = R$id.treasureLayout;
                                        FrameLayout treasureLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                        if (treasureLayout != null) {
                                            viewId = R$id.userProfile;
                                            TaskUserProfileLayout userProfileLayout = (TaskUserProfileLayout) ViewBindings.findChildViewById(view, viewId);
                                            if (userProfileLayout != null) {
                                                this.binding = new TaskHomeBinding((ConstraintLayout) view, appBarLayout, bannerLayout, dailyTaskLayout, quicklyEarnLayout, refreshLayout, taskToolBar, treasureLayout, userProfileLayout);
                                                // Pull to refresh dispatches RequestNewData. The
                                                // spinner is ended only by the RefreshedSuccess or
                                                // RefreshedError effect in handleEffect.
                                                refreshLayout.setOnRefreshListener(layout -> this.getViewModel().dispatchIntent(new MeldeTroAction.RequestNewData(this.getPageParams())));
                                                ToolbarOffsetListener listener = new ToolbarOffsetListener(this, 1);
                                                appBarLayout.addOnOffsetChangedListener(listener);
                                                TaskHomeBinding profileBinding = this.binding;
                                                if (profileBinding == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                                TaskUserProfileLayout profileLayout = profileBinding.userProfileLayout;
                                                MyBalanceClickHandler balanceClickHandler = new MyBalanceClickHandler(profileLayout);
                                                profileLayout.getClass();
                                                TextView balanceTextView = (TextView) profileLayout.balanceView.getValue();
                                                balanceTextView.setOnClickListener(new ProfileFollowClick(balanceTextView, profileLayout, balanceClickHandler));
                                                TopButtonClickHandler topButtonClickHandler = new TopButtonClickHandler(profileLayout);
                                                TextView badgeTextView = (TextView) profileLayout.badgeView.getValue();
                                                badgeTextView.setOnClickListener(new ProfileFansClick(badgeTextView, profileLayout, topButtonClickHandler));
                                                TaskHomeBinding listBinding = this.binding;
                                                if (listBinding == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                                listBinding.quicklyEarnLayout.itemAction = new EarnQuicklyClickListener(this);
                                                BannerView bannerView = listBinding.banner;
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bannerView, "");
                                                // Nested scrolling is turned off on every
                                                // RecyclerView inside the banner, so those lists do
                                                // not take part in nested scrolling with their
                                                // ancestors. The treasure container gets the same
                                                // treatment below.
                                                Iterator<View> iterator = ViewGroupKt.getDescendants(bannerView).iterator();
                                                while (iterator.hasNext()) {
                                                    final View descendant = iterator.next();
                                                    if (descendant instanceof RecyclerView) {
                                                        ((RecyclerView) descendant).setNestedScrollingEnabled(false);
                                                    }
                                                }
                                                bannerView.setPageListener(new BannerClickHandler(bannerView, this));
                                                TaskHomeBinding dailyBinding = this.binding;
                                                if (dailyBinding == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                                dailyBinding.dailyEarnLayout.clickListener = new DailyTaskClickListener(this);
                                                RewardTaskView rewardService = this.getTaskTreasure();
                                                // The list view from taskTreasure is added to the
                                                // treasure container before that container's
                                                // descendants are scanned. If it were added later,
                                                // its RecyclerViews would keep nested scrolling
                                                // enabled.
                                                ZenteLorListView zenteLorListView = rewardService.getTaskHelper(this);
                                                TaskHomeBinding treasureBinding = this.binding;
                                                if (treasureBinding == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                                treasureBinding.treasureLayout.addView(zenteLorListView);
                                                TaskHomeBinding treasureBinding2 = this.binding;
                                                if (treasureBinding2 == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                                FrameLayout frameLayout = treasureBinding2.treasureLayout;
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "viewBinding.treasureLayout");
                                                Iterator<View> iterator2 = ViewGroupKt.getDescendants(frameLayout).iterator();
                                                while (iterator2.hasNext()) {
                                                    final View descendant = iterator2.next();
                                                    if (descendant instanceof RecyclerView) {
                                                        ((RecyclerView) descendant).setNestedScrollingEnabled(false);
                                                    }
                                                }
                                                TaskHomeBinding toolBarBinding = this.binding;
                                                if (toolBarBinding == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                                TaskToolBar toolBar = toolBarBinding.toolBar;
                                                // With showLeftTitle false the back view is hidden,
                                                // but it still receives the click listener set
                                                // below.
                                                if (!this.showLeftTitle) {
                                                    TitleLayout titleLayout = toolBar.getTitleLayout();
                                                    View backView = titleLayout.getBackView();
                                                    backView.setVisibility(View.GONE);
                                                }
                                                FinishActivityAction finishActivityAction = new FinishActivityAction(this);
                                                toolBar.getClass();
                                                TitleLayout toolBarTitleLayout = toolBar.getTitleLayout();
                                                // A back click runs FinishActivityAction, which was
                                                // built with this fragment.
                                                View.OnClickListener backClickListener = v -> finishActivityAction.invoke();
                                                View toolBarBackView = toolBarTitleLayout.getBackView();
                                                toolBarBackView.setOnClickListener(backClickListener);
                                                break createBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The break on success jumps past this
                // throw.
                String resourceName = view.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        // Detaches the root from the given container before returning it, so a root kept from an
        // earlier view creation is not still a child of that container. A freshly inflated root
        // has no parent here, because it was inflated with attachToRoot false.
        if (container != null) {
            TaskHomeBinding containerBinding = this.binding;
            if (containerBinding != null) {
                container.removeView(containerBinding.root);
                TaskHomeBinding rootBinding = this.binding;
                if (rootBinding != null) {
                    ConstraintLayout root = rootBinding.root;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                    return (View) root;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }

        // With no container, the root is returned as it is, whether it was inflated just now or
        // kept from before.
        TaskHomeBinding rootBinding = this.binding;
        if (rootBinding != null) {
            ConstraintLayout root = rootBinding.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
            return (View) root;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before dispatching, so each setting causes one reload. With
        // showLeftTitle false the check below reloads again, so the first resume of such a page
        // dispatches RequestNewData twice.
        if (this.coinBattleShown) {
            this.coinBattleShown = false;
            this.getViewModel().dispatchIntent(new MeldeTroAction.RequestNewData(this.getPageParams()));
        }

        if (!this.showLeftTitle) {
            this.getViewModel().dispatchIntent(new MeldeTroAction.RequestNewData(this.getPageParams()));
        }

        TaskHomeBinding resumeBinding = this.binding;
        if (resumeBinding != null) {
            FrameLayout treasureLayout = resumeBinding.treasureLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(treasureLayout, "viewBinding.treasureLayout");
            // Every direct child of the treasure container that implements CardListCallback is
            // bound to taskTreasure together with this fragment. childView is reset on each pass,
            // so other children are skipped.
            Iterator<View> treasureChildIterator = ViewGroupKt.getChildren(treasureLayout).iterator();
            while (true) {
                View childView = null;
                if (!treasureChildIterator.hasNext()) {
                    break;
                }
                View treasureChild = treasureChildIterator.next();
                if (treasureChild instanceof CardListCallback) {
                    childView = treasureChild;
                }
                if (childView != null) {
                    RewardTaskView rewardTaskView = this.getTaskTreasure();
                    rewardTaskView.bindCardCallback(this, (CardListCallback) childView);
                }
            }
            // Only outside MeldeTroActivity, where the click side does not store configs, are
            // level changes applied at this point.
            if (!(this.getActivity() instanceof MeldeTroActivity)) {
                BoxView currentBox = this.treasureBox;
                BoxConfig boxConfig = currentBox != null ? currentBox.getBoxConfig() : null;
                if (boxConfig != null) {
                    // Compares the level of the box's own config with the level of the config
                    // stored in taskTreasure. Example: box at level 2, stored level 3. The box
                    // renders Finished, takes BoxConfig.copy of the stored config, and the stored
                    // config is cleared. The next resume then finds no stored config and changes
                    // nothing. Equal levels, or no stored config, leave the box as it is.
                    Integer currentLevelData = null;
                    BoxView treasureView = this.treasureBox;
                    Integer currentLevel2;
                    if (treasureView != null) {
                        BoxConfig currentBoxConfig2 = treasureView.getBoxConfig();
                        if (currentBoxConfig2 != null) {
                            currentLevel2 = currentBoxConfig2.getLevel();
                        } else {
                            currentLevel2 = null;
                        }

                        RewardTaskView levelSource = this.getTaskTreasure();
                        BoxConfig storedConfig = levelSource.getBoxConfig();
                        if (storedConfig != null) {
                            currentLevelData = storedConfig.getLevel();
                        }

                        if (!kotlin.jvm.internal.Intrinsics.areEqual(currentLevel2, currentLevelData)) {
                            RewardTaskView configSource = this.getTaskTreasure();
                            BoxConfig pendingConfig = configSource.getBoxConfig();
                            if (pendingConfig != null) {
                                BoxView treasureToRender = this.treasureBox;
                                if (treasureToRender != null) {
                                    // The Finished state is rendered before the new config is set
                                    // on the box.
                                    treasureToRender.render(BoxView.CountdownState.Finished.INSTANCE);
                                }
                                BoxView treasureBoxView = this.treasureBox;
                                if (treasureBoxView != null) {
                                    treasureBoxView.setBoxConfig(BoxConfig.copy(pendingConfig));
                                }
                                RewardTaskView defaultTreasureRewardView = this.getTaskTreasure();
                                // Clearing the stored config is what stops the same level change
                                // from being applied again on the next resume.
                                defaultTreasureRewardView.setBoxConfig(null);

                                return;
                            }
                        }
                    }
                }
            }

            return;
        }
        // Resuming before any view was created throws, because binding is still null.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    /**
     * Returns pageParams, or throws the uninitialized-property exception while the field is null.
     * Every RequestNewData dispatch in this class reads the parameters through this getter at the
     * moment it dispatches.
     */
    public final AdManager getPageParams() {
        AdManager params = this.pageParams;
        if (params == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btyw");
            throw null;
        }
        return params;
    }

    /**
     * Reading the Lazy creates the view model on the first call and returns the same instance
     * afterwards.
     */
    public final MeldeTroViewModel getViewModel() {
        return (MeldeTroViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Same rule as getPageParams, applied to taskTreasure. onCreateView, bindHomeData, onResume
     * and the treasure lazy all depend on it, so the field must be set before any of them runs.
     */
    public final RewardTaskView getTaskTreasure() {
        RewardTaskView treasure = this.taskTreasure;
        if (treasure == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("taskTreasure");
            throw null;
        }
        return treasure;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so callers need no throws clause for checked exceptions.
        // The RuntimeException return type only lets call sites write throw, as handleEffect does.
        throw (T) thrown;
    }
}
