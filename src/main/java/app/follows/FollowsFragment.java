/*
 * Shows a paged list of a user's follows in a pull-to-refresh grid and turns user events into
 * intents for an MVI view model. Two view models resolve lazily: one scoped to this fragment,
 * which getModels returns, and one scoped to the host activity, which supplies the uid in
 * onCreate. onCreate must run before onCreateView and render, because the notNull delegates and
 * viewBinding throw when read while unset. onCreateView builds the view once and merges four event
 * sources into intents. render then pushes each FollowsState into the adapter, the refresh
 * indicator and the empty view.
 */
package app.follows;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.foundation.http.R;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.profile.R$drawable;
import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.R$layout;
import com.albevo.music.modules.profile.ui.follows.FollowsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.profile.flow.LoadMoresFlowKt;
import app.profile.flow.RefreshesFlowKt;
import app.profile.databinding.ProfileListBinding;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.flow.ViewFlowsKt;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;
import com.albevo.music.foundation.http.BusinessException;
import app.profile.model2.FollowsListModel;
import app.profile.model2.FollowsListModelWrapper;
import app.profile.model2.FollowsModel;
import drawable.DrawableFactory;
import app.ui2.ToastKt;
import app.util.dimen.ScreenMetrics;
import ui.grid.GridSpacingDecoration;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FollowsFragment extends FollowsHiltFragment {

    /**
     * Index 0 is the followsType delegate and index 1 the uid delegate. Reads and writes of those
     * delegate fields must pass the matching entry.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            new kotlin.jvm.internal.MutablePropertyReference1Impl(FollowsFragment.class, "followsType", "getFollowsType()I", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(FollowsFragment.class, "uid", "getUid()Ljava/lang/String;", 0)
    };
    /**
     * Resolved on first getValue from this fragment's own ViewModelStore, so it lives as long as
     * the fragment.
     */
    private final Lazy followsViewModel;
    /**
     * Resolved from the host activity's ViewModelStore, so fragments of the same activity get one
     * shared instance.
     */
    public final Lazy activityViewModel;
    /**
     * Adapter events are sent here and read back in onCreateView as one of the four intent
     * sources.
     */
    public final kotlinx.coroutines.channels.Channel eventChannel;
    /**
     * Created once per fragment with eventChannel and reused across onCreateView calls.
     */
    public final FollowsAdapter adapter;
    /**
     * Set in onCreate. The notNull delegate throws IllegalStateException on any read before that.
     */
    private final ReadWriteProperty followsType;
    /**
     * Filled in onCreate from the activity view model, with an empty string when that uid is null.
     */
    private final ReadWriteProperty uid;
    /**
     * Null until the first onCreateView. Later calls reuse it, so the view hierarchy and its event
     * collection are built only once.
     */
    public ProfileListBinding viewBinding;

    /**
     * Returns the fragment itself as the owner whose store and factory the fragment-scoped view
     * model uses.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return this.fragment;
        }

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Reads the ViewModelStore of whatever owner the producer returns. The cast fails if that
     * object is not a ViewModelStoreOwner.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {

        public final Function0 ownerProducer;

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreProvider(FragmentProvider ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    /**
     * Uses the owner's default factory when the owner offers one. It falls back to this fragment's
     * default factory when the owner offers none or returns null.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {

        public final Function0 ownerProducer;

        public final Fragment fragment;

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory;
            Object invoke = this.ownerProducer.invoke();
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
            if (invoke instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) invoke;
            }
            if (hasDefaultViewModelProviderFactory != null) {
                factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
            return factory;
        }

        public ViewModelFactoryProvider(FragmentProvider ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }

    /**
     * Produces the host activity. requireActivity throws IllegalStateException when the fragment
     * is not attached, so the activity view model can only be resolved while attached.
     */
    public static final class ActivityProvider extends Lambda implements Function0 {

        public final FollowsFragment fragment;

        @Override
        public final Object invoke() {
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            return requireActivity;
        }

        public ActivityProvider(FollowsFragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Works like ViewModelStoreProvider but is fed by ActivityProvider, which yields the
     * activity's store.
     */
    public static final class ActivityStoreProvider extends Lambda implements Function0 {

        public final Function0 ownerProducer;

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }

        public ActivityStoreProvider(ActivityProvider ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    /**
     * Applies the same fallback as ViewModelFactoryProvider with the activity as owner. The
     * fragment's factory is used only when the activity gives none.
     */
    public static final class ActivityFactoryProvider extends Lambda implements Function0 {

        public final Function0 ownerProducer;

        public final Fragment fragment;

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory;
            Object invoke = this.ownerProducer.invoke();
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
            if (invoke instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) invoke;
            }
            if (hasDefaultViewModelProviderFactory != null) {
                factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
            return factory;
        }

        public ActivityFactoryProvider(ActivityProvider ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }

    /**
     * Nothing here touches the view models or the activity. Both lazies resolve only on their
     * first getValue.
     */
    public FollowsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.followsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FollowsViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(fragmentProvider, this));
        ActivityProvider activityProvider = new ActivityProvider(this);
        this.activityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FollowsViewModel2.class), new ActivityStoreProvider(activityProvider), this::getDefaultViewModelCreationExtras, new ActivityFactoryProvider(activityProvider, this));
        // A capacity of -2 is the library's BUFFERED setting. With BufferOverflow.SUSPEND, a send
        // waits when the buffer is full instead of dropping the event.
        this.eventChannel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.adapter = new FollowsAdapter(this.eventChannel);
        this.followsType = Delegates.INSTANCE.notNull();
        this.uid = Delegates.INSTANCE.notNull();
    }

    /**
     * Returns a one-item list holding the fragment-scoped view model, and reading it resolves that
     * lazy.
     */
    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        return kotlin.collections.CollectionsKt.listOf((FollowsViewModel) this.followsViewModel.getValue());
    }

    /**
     * Only FollowsErrorState effects are acted on. A BusinessException shows its own message, and
     * any other Throwable shows the generic network error string. Other effect types fall through
     * with no action.
     */
    @Override
    public final void handleEffect(MviEffect mviEffect) {
        Intrinsics.checkNotNullParameter(mviEffect, "newMVIEffect");
        mviEffect.toString();
        if (mviEffect instanceof FollowsErrorState) {
            Throwable th = ((FollowsErrorState) mviEffect).error;
            if (th instanceof BusinessException) {
                ToastKt.showFragmentToast(this, th.getMessage(), false, 14);
            } else {
                ToastKt.showFragmentToast(this, R.string.music_http_network_error, false, 14);
            }
        }
    }

    /**
     * States that are not a FollowsState are ignored. A null wrapper or a null list model gives
     * the adapter a null list with noMore false.
     */
    @Override
    public final void render(MviState mviState) {
        Intrinsics.checkNotNullParameter(mviState, "newMVIState");
        mviState.toString();
        if (mviState instanceof FollowsState) {
            FollowsState followsState = (FollowsState) mviState;
            FollowsListModelWrapper followsListModelWrapper = followsState.followsListModelWrapper;
            boolean noMore = false;
            // Example: a wrapper whose model has hasMore=false yields noMore=true. A wrapper
            // carrying only an error and no model yields noMore=false.
            if (followsListModelWrapper != null && followsListModelWrapper.followsListModel != null && !followsListModelWrapper.followsListModel.hasMore) {
                noMore = true;
            }
            FollowsAdapter followsAdapter = this.adapter;
            FollowsListModel followsListModel = followsListModelWrapper != null ? followsListModelWrapper.followsListModel : null;
            List<FollowsModel> list = null;
            if (followsListModel != null) {
                list = followsListModel.data;
            }
            followsAdapter.submitItems(list, noMore);
            ProfileListBinding profileListBinding = this.viewBinding;
            if (profileListBinding != null) {
                // The refresh indicator is stopped on every render, whether or not a refresh was
                // running.
                profileListBinding.refreshLayout.finishRefresh();
                ProfileListBinding profileListBinding2 = this.viewBinding;
                if (profileListBinding2 != null) {
                    FrameLayout frameLayout = profileListBinding2.emptyView;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "viewBinding.emptyView");
                    // The empty view shows only when nothing is listed and no fetch is running
                    ViewExtKt.setVisibilityState(frameLayout, this.adapter.getItemCount() == 0 && !followsState.fetching, false);
                    return;
                }
                // Reached only when render runs before onCreateView has built the binding.
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    /**
     * Throws IllegalStateException if called before onCreate stores the type.
     */
    public final int getFollowsType() {
        return ((Number) this.followsType.getValue(this, delegatedProperties[0])).intValue();
    }

    /**
     * Throws IllegalStateException if called before onCreate stores the uid.
     */
    public final String getUid() {
        return (String) this.uid.getValue(this, delegatedProperties[1]);
    }

    public final FollowsViewModel getFollowsViewModel() {
        return (FollowsViewModel) this.followsViewModel.getValue();
    }

    /** The host activity's follows view model (counts and the follow toggle). */
    public final FollowsViewModel2 getProfileViewModel() {
        return (FollowsViewModel2) this.activityViewModel.getValue();
    }

    /**
     * Missing arguments give type 0, and Bundle.getInt also returns 0 for a missing key. Both
     * cases therefore select the no-following text in onCreateView.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        int type;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("profile_follows_type");
        } else {
            type = 0;
        }
        this.followsType.setValue(this, delegatedProperties[0], type);
        // Reading the activity view model here resolves its lazy. onCreate runs after attach, so
        // requireActivity inside the providers succeeds.
        String modelUid = ((FollowsViewModel2) this.activityViewModel.getValue()).uid;
        String uid = "";
        if (modelUid != null) {
            uid = modelUid;
        }
        this.uid.setValue(this, delegatedProperties[1], uid);
    }

    /**
     * The first call inflates and wires everything. Any later call returns the same root after
     * detaching it from the container passed in.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        if (this.viewBinding == null) {
            View inflate = layoutInflater.inflate(R$layout.music_profile_follows_fragment, viewGroup, false);
            int viewId = R$id.emptyView;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, viewId);
            RecyclerView recyclerView = null;
            if (frameLayout != null) {
                viewId = R$id.recyclerView;
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, viewId);
            }
            // If emptyView is missing, recyclerView stays null and viewId still holds the
            // emptyView id, so the message names that view. Otherwise it names recyclerView.
            if (recyclerView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            }
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) inflate;
            // The inflated root serves both as the binding's root and as its refreshLayout.
            this.viewBinding = new ProfileListBinding(smartRefreshLayout, frameLayout, recyclerView, smartRefreshLayout);
            // Lifecycle, load-more, refresh and adapter events are merged and handed to the intent collector
            kotlinx.coroutines.flow.Flow[] flows = new kotlinx.coroutines.flow.Flow[4];
            flows[0] = new FollowIntentFlow(app.flow.LifecycleFlowsKt.lifecycleCreates(this), this);
            flows[1] = new FollowStateFlow(LoadMoresFlowKt.loadMores(this.adapter));
            flows[2] = new FollowActionFlow(RefreshesFlowKt.refreshes(this.viewBinding.refreshLayout));
            flows[3] = new FollowSnackbarFlow(ViewFlowsKt.throttle(kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel)), this);
            // Collection runs in the fragment's lifecycle scope, not the view's, so it continues
            // until the fragment is destroyed. Building the view only once keeps it from being
            // launched twice.
            kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(kotlinx.coroutines.flow.FlowKt.merge(flows), (intent, continuation) -> new MergeIntentsAction(this).invoke((FollowsIntent) intent, continuation)), LifecycleOwnerKt.getLifecycleScope(this));
            RecyclerView recyclerView2 = this.viewBinding.recyclerView;
            // Both spacing arguments get 1.5dp converted to pixels.
            recyclerView2.addItemDecoration(new GridSpacingDecoration(3, ScreenMetrics.dpToPx(1.5f), ScreenMetrics.dpToPx(1.5f)));
            recyclerView2.setAdapter(this.adapter);
            FrameLayout frameLayout2 = this.viewBinding.emptyView;
            // Cleared first so the empty view holds only the message built below.
            frameLayout2.removeAllViews();
            TextView textView = new TextView(getContext());
            // followsType 0 picks the no-following text, and every other value picks the
            // no-follower text.
            TextViewExtKt.setTextRes(textView, getFollowsType() == 0 ? com.albevo.music.modules.profile.R$string.music_profile_me_no_following : com.albevo.music.modules.profile.R$string.music_profile_me_no_follower);
            textView.setGravity(Gravity.CENTER);
            TextViewExtKt.setCompoundDrawablesExt(textView, null, DrawableFactory.getDrawable(R$drawable.music_profile_no_follow), null, ScreenMetrics.dpToPx(12.0f), 13);
            TextViewExtKt.setTextColorRes(textView, R$color.music_guidelines_FFA6A6A6);
            textView.setGravity(Gravity.CENTER);
            frameLayout2.addView(textView);
        }
        ProfileListBinding profileListBinding3 = this.viewBinding;
        if (profileListBinding3 != null) {
            // The cached root is removed from this container first, so the view returned is not
            // still attached there.
            if (viewGroup != null) {
                viewGroup.removeView(profileListBinding3.root);
            }
            ProfileListBinding profileListBinding4 = this.viewBinding;
            if (profileListBinding4 != null) {
                SmartRefreshLayout smartRefreshLayout = profileListBinding4.root;
                Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "viewBinding.root");
                return smartRefreshLayout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }
}
