/*
 * Shows another user's profile, with a header and follow button, a toolbar and a tabbed pager,
 * driven by ProfileOtherViewModel through intents, states and one-off effects. onCreate reads the
 * user from the "basic_profile" argument and dispatches a reset, and onCreateView builds the
 * binding once and feeds pull-to-refresh and follow-or-edit clicks back as intents. onResume,
 * while the state is empty or reset, installs the pager adapter and tab mediator and requests
 * profile data. render applies reset, loading and data-ready states, and handleEffect applies
 * follow changes and errors. The uid, profile and rose fields must be set before the paths that
 * read them.
 */
package profile.other;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.R$layout;
import com.albevo.music.modules.profile.R$string;
import com.albevo.music.modules.profile.ui.follows.FollowsActivity;
import com.albevo.music.modules.profile.ui.other.ProfileOtherViewModel;
import com.albevo.music.modules.profile.ui.widget.toolbar.OtherProfileToolbar;
import com.albevo.music.modules.profile.ui.widget.userprofile.OtherProfileLayout;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.profile.databinding.OtherProfileBinding;
import app.profile.flow.RefreshesFlowKt;
import app.profile.model2.UserData;
import app.profile.model2.UserModel;
import app.profile.ui.AvatarClickListener;
import app.profile.ui.BannerClickListener;
import app.profile.userprofile.FollowOrEditClicksCollector;
import app.profile.userprofile.ProfileHeaderLayout;
import app.profile2.ProfileUtilsKt;
import app.signin.ProfilePagerAdapter;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.ui2.ToastKt;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;
import app.ui.color.ColorStateListBuilder;
import shape.ShapeDrawableBuilder;
import com.albevo.music.foundation.http.BusinessException;
import profile.ProfileBridge;
import social.profile.BasicProfile;
import social.profile.ProfileComponent;
import social.profile.ProfileFragmentHost;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class OtherProfileFragment extends HiltProfileFragment {

    public static final int DEFAULT_TAB;
    /**
     * Lazily resolved view model, created on the first getViewModel call from this fragment's own
     * store and factory as wired in the constructor.
     */
    public final kotlin.Lazy viewModel$delegate;
    /**
     * Set once by onCreateView and kept when the view is recreated; getViewBinding throws while it
     * is still null.
     */
    public OtherProfileBinding viewBinding;
    /**
     * Profile host handed to the profile layout and to the isInGroup checks; it must be assigned
     * before onCreateView, a data-ready render or onResume reads it, or those paths throw.
     */
    public ProfileFragmentHost profile;

    static {
        DEFAULT_TAB = 0;
    }

    /**
     * Id of the profile being shown, taken from the arguments in onCreate; while it is null,
     * onResume returns early and the other readers throw.
     */
    public String uid;
    /**
     * Created on the first onResume that gets this far, then reused; it is attached only when not
     * already attached.
     */
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Given to the profile layout as its profile actions in onCreateView, which throws if it is
     * still unset.
     */
    public ProfileBridge rose;

    public OtherProfileFragment() {
        // The owner producer returns this fragment, so the view model store and the default
        // factory both come from this fragment; creation extras come from
        // getDefaultViewModelCreationExtras.
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileOtherViewModel.class),
                new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras,
                new ViewModelFactoryProducer(ownerProducer, this));
    }

    /**
     * Forces the lazy delegate; the cast holds because the delegate was created for
     * ProfileOtherViewModel.
     */
    public final ProfileOtherViewModel getViewModel() {
        return (ProfileOtherViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public final void handleEffect(MviEffect newMVIEffect) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIEffect, "newMVIEffect");
        // Every effect delivered here is cast to ProfileEvent, so an effect of any other type
        // fails with ClassCastException.
        ProfileEvent profileEvent = (ProfileEvent)newMVIEffect;
        boolean isIdle = kotlin.jvm.internal.Intrinsics.areEqual(profileEvent, ProfileEvent.Idle.INSTANCE);
        Throwable businessException = null;
        if(isIdle) {
            // Idle hides the bio line of the header.
            this.getViewBinding().profileLayout.getHeaderView().getBioView().setVisibility(android.view.View.GONE);
        }
        else if(profileEvent instanceof ProfileEvent.ErrorEvent) {
            // An error event first ends any running pull-to-refresh, then hands the error and the
            // context to openProfileItem.
            this.getViewBinding().refreshLayout.finishRefresh();
            ProfileUtilsKt.openProfileItem(((ProfileEvent.ErrorEvent)profileEvent).error, this.getContext());
        }
        else if(profileEvent instanceof ProfileEvent.FailureEvent) {
            Throwable throwable = ((ProfileEvent.FailureEvent)profileEvent).throwable;
            // Only a BusinessException reaches the user as a toast; any other throwable in a
            // failure event is dropped without feedback.
            if(throwable instanceof BusinessException) {
                businessException = (BusinessException)throwable;
            }
            if(businessException != null) {
                ToastKt.showFragmentToast(((Fragment)this), businessException.getMessage(), false, 14);
            }
        }
        else if(profileEvent instanceof ProfileEvent.FollowedEvent) {
            ProfileEvent.FollowedEvent followedEvent = (ProfileEvent.FollowedEvent)profileEvent;
            UserProfileLayout profileLayout = this.getViewBinding().profileLayout;
            UserData userData = followedEvent.userData;
            // Stored on the layout so that later reads of userData see the follow state carried by
            // this event.
            profileLayout.userData = userData;
            // Restyle the follow button for the new follow state
            if(userData.isFollowed()) {
                TextView followButton = profileLayout.getFollowButton();
                followButton.setText(R$string.music_profile_followed);
                TextViewExtKt.setTextColorRes(followButton, R$color.music_guidelines_black);
                // Followed style: black text on a transparent fill with a stroke of width 1 and a
                // corner radius of 2.
                ShapeDrawableBuilder background = new ShapeDrawableBuilder();
                background.setCornerRadius(2.0F, true);
                background.solidColor(R$color.music_guidelines_transparent);
                background.setStroke(R$color.music_guidelines_FFE0E0E0, 1.0F);
                followButton.setBackground(background.build());
                // Both branches refresh the middle stat with the follower count from the event's
                // user data.
                profileLayout.getHeaderView().getCenterStat().setText(userData.getFollowerCount());
            }
            else {
                TextView followButton = profileLayout.getFollowButton();
                followButton.setText(R$string.music_profile_follow);
                TextViewExtKt.setTextColorRes(followButton, R$color.music_guidelines_white);
                ShapeDrawableBuilder background = new ShapeDrawableBuilder();
                background.setCornerRadius(2.0F, true);
                // Not-followed style: white text on a solid fill with no stroke.
                background.solidColor(R$color.music_guidelines_FFFF247B);
                followButton.setBackground(background.build());
                profileLayout.getHeaderView().getCenterStat().setText(userData.getFollowerCount());
            }
        }
    }

    /**
     * Returns the binding or throws UninitializedPropertyAccessException, so any call before
     * onCreateView has built the binding fails.
     */
    private OtherProfileBinding getViewBinding() {
        OtherProfileBinding viewBinding = this.viewBinding;
        if(viewBinding != null) {
            return viewBinding;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    public final void render(MviState newMVIState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
        newMVIState.toString();
        // Only ProfileOtherStateHolder states are handled; other state types, and an EmptyState
        // inside a holder, leave the view untouched.
        if(newMVIState instanceof ProfileOtherStateHolder) {
            ProfileOtherState profileOtherState = ((ProfileOtherStateHolder)newMVIState).profileOtherState;
            if(!(profileOtherState instanceof ProfileOtherState.EmptyState)) {
                ProfileComponent currentPage = null;
                if(profileOtherState instanceof ProfileOtherState.DataPreparedState) {
                    UserData userData = ((ProfileOtherState.DataPreparedState)profileOtherState).userData;
                    // A data-ready state requires uid to be set already; otherwise this throws
                    // before the view is touched.
                    if(this.uid == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("uid");
                        throw null;
                    }
                    this.getViewBinding().refreshLayout.finishRefresh();
                    ViewPager2 viewPager2 = this.getViewBinding().viewPager;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager2, "viewBinding.viewPager2");
                    String userUid = userData.getUid();
                    ProfileFragmentHost profileHost = this.profile;
                    if(profileHost == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profile");
                        throw null;
                    }
                    // The pager is shown only when isInGroup returns false for the loaded user's
                    // id checked against the profile host.
                    ViewExtKt.setVisibilityState(viewPager2, !ProfileUtilsKt.isInGroup(userUid, profileHost), false);
                    String string = this.uid;
                    if(string == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("uid");
                        throw null;
                    }
                    // If the loaded user differs from the fragment's uid, the pager gets a fresh
                    // adapter for the loaded id; the same id keeps the current pages.
                    if(!kotlin.jvm.internal.Intrinsics.areEqual(string, userData.getUid())) {
                        this.getViewBinding().viewPager.setAdapter(new ProfilePagerAdapter(this, userData.getUid()));
                    }
                    this.getViewBinding().profileLayout.bindUserData(userData);
                    this.getViewBinding().toolbar.bind(userData);
                }
                else if(profileOtherState instanceof ProfileOtherState.LoadingState) {
                    int fragmentCount = this.getChildFragmentManager().getFragments().size();
                    // Guard against indexing past the child fragment list: with current item 2, at
                    // least 3 child fragments must exist, otherwise no page is refreshed.
                    if(fragmentCount >= this.getViewBinding().viewPager.getCurrentItem() + 1) {
                        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
                        // The pager's current item index is used directly as a position in the
                        // child fragment manager's list.
                        Fragment fragment = fragments.get(this.getViewBinding().viewPager.getCurrentItem());
                        ProfileComponent component = fragment instanceof ProfileComponent ? ((ProfileComponent)fragment) : null;
                        if(component != null) {
                            currentPage = component;
                        }
                    }
                    if(currentPage != null) {
                        // A loading state lets the visible page run its own state-holder callback
                        // if it has one; a page that is not a ProfileComponent, or has a null
                        // callback, is skipped.
                        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = currentPage.getStateHolder();
                        if(function0 != null) {
                            function0.invoke();
                        }
                    }
                }
                else if(profileOtherState instanceof ProfileOtherState.ResetState) {
                    // Reset rebinds the header and toolbar to the reset data, ends refreshing,
                    // expands the app bar and hides the pager.
                    UserData userData = ((ProfileOtherState.ResetState)profileOtherState).userData;
                    this.getViewBinding().profileLayout.bindUserData(userData);
                    this.getViewBinding().toolbar.bind(userData);
                    this.getViewBinding().refreshLayout.finishRefresh();
                    AppBarLayout appBar = this.getViewBinding().appBar;
                    // The expansion is animated only once the app bar has been laid out; before
                    // that it opens without animation.
                    appBar.setExpanded(true, ViewCompat.isLaidOut(appBar));
                    ViewPager2 viewPager2 = this.getViewBinding().viewPager;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager2, "viewBinding.viewPager2");
                    ViewExtKt.setVisibilityState(viewPager2, false, false);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing bundle, a missing "basic_profile" key or a value that is not a BasicProfile
        // all leave basicProfile null, so nothing happens.
        Bundle arguments = this.getArguments();
        BasicProfile basicProfile = null;
        Serializable serializable;
        if(arguments != null) {
            serializable = arguments.getSerializable("basic_profile");
        }
        else {
            serializable = null;
        }
        if(serializable instanceof BasicProfile) {
            basicProfile = (BasicProfile)serializable;
        }
        if(basicProfile != null) {
            String currentUid = this.uid;
            // A reset is dispatched only when the id is new or has changed; the same id again
            // neither overwrites uid nor resets the view model.
            if(currentUid == null || !kotlin.jvm.internal.Intrinsics.areEqual(currentUid, basicProfile.getUid())) {
                this.uid = basicProfile.getUid();
                this.getViewModel().dispatchIntent(new ProfileOtherAction.ResetAction(basicProfile));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is created once and reused when the view is recreated
        bind: {
            if(this.viewBinding == null) {
                View view = inflater.inflate(R$layout.music_profile_other_fragment, container, false);
                int idx = R$id.appBarLayout;
                AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(view, idx);
                if(appBar != null) {
                    idx = R$id.refreshLayout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(view, idx);
                    if(refreshLayout != null) {
                        idx = R$id.tabLayout;
                        TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, idx);
                        if(tabLayout != null) {
                            idx = R$id.toolbar;
                            OtherProfileToolbar toolbar = (OtherProfileToolbar)ViewBindings.findChildViewById(view, idx);
                            if(toolbar != null) {
                                idx = R$id.userProfile;
                                OtherProfileLayout userProfile = (OtherProfileLayout)ViewBindings.findChildViewById(view, idx);
                                if(userProfile != null) {
                                    idx = R$id.viewPager2;
                                    ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, idx);
                                    if(viewPager != null) {
                                        // All six child views were found, so the binding is
                                        // assembled with the inflated LinearLayout as its root.
                                        this.viewBinding = new OtherProfileBinding(((LinearLayout)view), appBar, refreshLayout, tabLayout, toolbar, userProfile, viewPager);
                                        kotlinx.coroutines.flow.Flow[] flows = new kotlinx.coroutines.flow.Flow[2];
                                        // Pull-to-refresh events and follow-or-edit clicks are
                                        // turned into view-model intents and merged into one
                                        // stream.
                                        kotlinx.coroutines.flow.Flow refreshes = RefreshesFlowKt.refreshes(refreshLayout);
                                        flows[0] = new MappedIntentFlow(refreshes);
                                        OtherProfileLayout profileLayout = this.getViewBinding().profileLayout;
                                        kotlinx.coroutines.flow.Flow clicks = profileheader.ProfileHeaderFlowsKt.followOrEditClicks(profileLayout);
                                        flows[1] = new ResolvedIntentFlow(clicks, this);
                                        kotlinx.coroutines.flow.Flow intentFlow = kotlinx.coroutines.flow.FlowKt.merge(flows);
                                        IntentResultConsumer consumer = new IntentResultConsumer(this);
                                        // Collection runs in the fragment's lifecycle scope, not
                                        // the view's, and starts only inside this once-only block,
                                        // so a reused view does not add a second collector.
                                        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(intentFlow, (action, continuation) -> consumer.invoke((ProfileOtherAction) action, continuation)), LifecycleOwnerKt.getLifecycleScope(this));
                                        // Keeps up to two pages on each side of the current page
                                        // alive off screen.
                                        this.getViewBinding().viewPager.setOffscreenPageLimit(2);
                                        // The pager does not save its own state; a new adapter is
                                        // installed in onResume instead.
                                        this.getViewBinding().viewPager.setSaveEnabled(false);
                                        TabLayout boundTabLayout = this.getViewBinding().tabLayout;
                                        // Tab labels use one base color and a separate color for
                                        // the pressed state.
                                        ColorStateListBuilder tabTextColors = new ColorStateListBuilder(R$color.music_guidelines_FFA6A6A6);
                                        tabTextColors.setPressedColor(R$color.music_guidelines_FF13101A);
                                        boundTabLayout.setTabTextColors(tabTextColors.build());
                                        // App bar scrolling is reported to an AppBarOffsetListener
                                        // bound to this fragment.
                                        this.getViewBinding().appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
                                        OtherProfileToolbar boundToolbar = this.getViewBinding().toolbar;
                                        ReportClickAction reportClickAction = new ReportClickAction(this);
                                        ImageView reportButton = boundToolbar.getReportButton();
                                        // The toolbar's report and back buttons each get a click
                                        // listener that wraps an action bound to this fragment.
                                        reportButton.setOnClickListener(new BannerClickListener(reportButton, reportClickAction));
                                        BackPressAction backPressAction = new BackPressAction(this);
                                        ImageView backButton = boundToolbar.getBackButton();
                                        backButton.setOnClickListener(new AvatarClickListener(backButton, backPressAction));
                                        UserProfileLayout actionsLayout = this.getViewBinding().profileLayout;
                                        ProfileBridge rose = this.rose;
                                        // rose must be injected before the view is created,
                                        // otherwise this throws.
                                        if(rose == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rose");
                                            throw null;
                                        }
                                        actionsLayout.setProfileActions(rose);
                                        UserProfileLayout hostLayout = this.getViewBinding().profileLayout;
                                        ProfileFragmentHost profileHost = this.profile;
                                        if(profileHost == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profile");
                                            throw null;
                                        }
                                        // The layout receives the same profile host, which must
                                        // likewise already be set.
                                        hostLayout.profile = profileHost;
                                        break bind;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; idx still holds that view's id, so a
                // missing toolbar, for example, is named through R$id.toolbar's resource name.
                String resourceName = view.getResources().getResourceName(idx);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // If the reused root is a child of this container, it is detached so that the returned
        // view has no parent there.
        if(container != null) {
            container.removeView(this.getViewBinding().root);
        }
        LinearLayout root = this.getViewBinding().root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The current state must be a ProfileOtherStateHolder; the setup below runs only for an
        // empty or reset state, so resuming after data has loaded changes nothing.
        ProfileOtherState holder = ((ProfileOtherStateHolder)this.getViewModel().currentState()).profileOtherState;
        Objects.toString(holder);
        if(holder instanceof ProfileOtherState.EmptyState || holder instanceof ProfileOtherState.ResetState) {
            String str_2 = this.uid;
            // Without an id from the arguments there is nothing to load, so the resume does no
            // setup.
            if(str_2 == null) {
                return;
            }
            // A new adapter for uid is installed on each resume that reaches this point.
            this.getViewBinding().viewPager.setAdapter(new ProfilePagerAdapter(this, str_2));
            if(this.tabLayoutMediator == null) {
                OtherProfileBinding viewBinding = this.getViewBinding();
                TabLayout tabLayout = viewBinding.tabLayout;
                ViewPager2 viewPager = viewBinding.viewPager;
                // Each tab gets only an icon, chosen by its position; no text is set here.
                TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy = (tab, position) -> tab.setIcon(app.profile.detail.ProfilePagerAdapter.tabIcon(position));
                this.tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy);
            }
            TabLayoutMediator tabLayoutMediator = this.tabLayoutMediator;
            if(tabLayoutMediator == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
                throw null;
            }
            // attach is skipped when the mediator is already attached, so repeated resumes keep
            // the same link between tabs and pager.
            if(!tabLayoutMediator.isAttached()) {
                tabLayoutMediator.attach();
            }
            ViewPager2 viewPager2 = this.getViewBinding().viewPager;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager2, "viewBinding.viewPager2");
            String pageUid = this.uid;
            if(pageUid == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("uid");
                throw null;
            }
            ProfileFragmentHost profileHost = this.profile;
            if(profileHost == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profile");
                throw null;
            }
            // Same visibility rule as the data-ready render path, applied here to the fragment's
            // own uid.
            ViewExtKt.setVisibilityState(viewPager2, !ProfileUtilsKt.isInGroup(pageUid, profileHost), false);
            ProfileHeaderLayout headerView = this.getViewBinding().profileLayout.getHeaderView();
            // Opens the follows screen at the tapped page for the loaded user
            final class FollowsLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                @Override
                public final Object invoke(Object arg2) {
                    // The argument is the page index, which is passed on to the follows screen.
                    int pageIndex = ((Number)arg2).intValue();
                    OtherProfileFragment fragment = OtherProfileFragment.this;
                    UserModel relationState = fragment.getViewModel().relationState;
                    UserData userData;
                    // Uses the user data from the view model's relationState; when none has loaded
                    // yet, a tap does nothing.
                    if(relationState != null) {
                        userData = relationState.userData;
                    }
                    else {
                        userData = null;
                    }
                    if(userData != null) {
                        Fragment host = OtherProfileFragment.this;
                        Context context = host.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        FollowsActivity.FollowsLauncher.launch(context, pageIndex, userData);
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public FollowsLauncher() {
                    super(1);
                }
            }
            FollowsLauncher onPageChanged = new FollowsLauncher();
            // Replaced on each qualifying resume with a new launcher bound to this fragment.
            headerView.onPageChanged = onPageChanged;
            ProfileOtherViewModel viewModel = this.getViewModel();
            String requestUid = this.uid;
            if(requestUid == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("uid");
                throw null;
            }
            // Asks the view model to load the profile for uid; the loaded data comes back through
            // render as a state.
            viewModel.dispatchIntent(new ProfileOtherAction.RequestProfileData(requestUid));
        }
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Exposes the single view model this screen uses.
        return kotlin.collections.CollectionsKt.listOf(this.getViewModel());
    }
}
