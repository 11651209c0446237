/*
 * Hosts the sign-in screen as an MVI fragment whose view tree is built in code on a
 * ConstraintLayout root that is kept across view recreations. Once the view exists, it dispatches
 * a start intent to its SignInViewModel. Rendered states then either install a ViewPager2 with
 * swiping disabled or show an image with tip text. Effects either open a web page or move the
 * pager between pages 0 and 1. The pager, image and tip views are created lazily, each with a
 * generated id so constraints can refer to it.
 */
package app.login.signin;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import s3.AppUtils;
import com.albevo.music.foundation.web.WebActivity;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.login.R$drawable;
import com.albevo.music.modules.login.R$string;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviFragment;
import dialog.MviState;
import dialog.MviViewModel;
import app.util.dimen.ScreenMetrics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.login.signup.SignupPageModel;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

import java.util.List;

public final class SignInFragment extends MviFragment {
    /**
     * Created once in onCreateView and reused when the view is recreated. Reading it before that
     * throws an UninitializedPropertyAccessException.
     */
    public ConstraintLayout rootView;

    /**
     * The pager, image and tip fields are kotlin Lazy holders. Each view is built on the first
     * getValue(), which calls requireContext() and so must happen while the fragment is attached.
     */
    public final Lazy pager;

    public final Lazy imageView;

    public final Lazy tipTextView;

    /**
     * Scoped to this fragment's ViewModelStore. The instance is created on the first getValue()
     * and reused afterwards.
     */
    public final Lazy viewModel;

    public SignInFragment() {
        super();
        final class OwnerProducer extends Lambda implements Function0 {
            public OwnerProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The owner of both the view model store and the factory is this fragment itself.
                return SignInFragment.this;
            }
        }
        final Function0 ownerProducer = new OwnerProducer();
        final Class model = SignInViewModel.class;

        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }

        // Uses the owner's default factory when it has one, else the fragment's.
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Object owner = ownerProducer.invoke();
                ViewModelProvider.Factory factory = null;
                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                }
                if (factory == null) {
                    factory = SignInFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return factory;
            }
        }

        StoreProducer store = new StoreProducer();
        FactoryProducer provider = new FactoryProducer();
        // Nothing is created yet: the returned Lazy invokes the store, extras and factory
        // producers only when viewModel.getValue() is first called.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(model), store, this::getDefaultViewModelCreationExtras, provider);

        final class PagerProducer extends Lambda implements Function0 {
            public PagerProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context context = SignInFragment.this.requireContext();
                ViewPager2 viewPager = new ViewPager2(context);
                // Each lazily built view gets a generated id so ConstraintLayout constraints can
                // reference it.
                ViewExtKt.generateViewId(viewPager);
                return viewPager;
            }
        }
        pager = LazyKt.lazy(new PagerProducer());

        final class ImageViewProducer extends Lambda implements Function0 {
            public ImageViewProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context context = SignInFragment.this.requireContext();
                AppCompatImageView view = new AppCompatImageView(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        }
        imageView = LazyKt.lazy(new ImageViewProducer());

        final class TipTextViewProducer extends Lambda implements Function0 {
            public TipTextViewProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context context = SignInFragment.this.requireContext();
                AppCompatTextView view = new AppCompatTextView(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        }
        tipTextView = LazyKt.lazy(new TipTextViewProducer());
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Reading the lazy value here creates the view model if it does not exist yet. The list
        // always holds exactly this one model.
        return CollectionsKt.listOf((SignInViewModel) viewModel.getValue());
    }

    @Override
    public final void handleEffect(MviEffect newMVIEffect) {
        Intrinsics.checkNotNullParameter(newMVIEffect, "newMVIEffect");

        // Effects of any other type are ignored.
        if (newMVIEffect instanceof NavigationEffect.NavigationJumpLinkWeb) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            WebActivity.Launcher.start(context, ((NavigationEffect.NavigationJumpLinkWeb) newMVIEffect).link);
        } else if (newMVIEffect instanceof NavigationEffect.NavigationDismiss) {
            // Dismiss returns the pager to page 0 and Back moves it to page 1, both with smooth
            // scrolling. These are the same two pages that render chooses between on DataPrepared.
            this.getPager().setCurrentItem(0, true);
        } else if (newMVIEffect instanceof NavigationEffect.NavigationBack) {
            this.getPager().setCurrentItem(1, true);
        }
    }

    @Override
    public final void render(MviState newMVIState) {
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");

        // Only SignInInputPhoneStateHolder states are handled. Any other MviState, and the Idle
        // phase, leave the view unchanged.
        if (newMVIState instanceof SignInInputPhoneStateHolder) {

            SignInInputPhoneState state = ((SignInInputPhoneStateHolder) newMVIState).signInInputPhoneState;

            if (!(state instanceof SignInInputPhoneState.Idle)) {
                if (state instanceof SignInInputPhoneState.DataPrepared) {

                    SignupPageModel signInPageModel = ((SignInInputPhoneState.DataPrepared) state).signInPageModel;

                    // Requires onCreateView to have run first; a null root throws here.
                    ConstraintLayout root = this.rootView;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }

                    // The root fills its parent.
                    root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                    View pagerView = this.getPager();
                    // Id 0 is the parent. With a MATCH_CONSTRAINT height and both top and bottom
                    // bound to the parent, the pager fills the root vertically.
                    ConstraintLayout.LayoutParams pagerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                    pagerParams.startToStart = 0;
                    pagerParams.endToEnd = 0;
                    pagerParams.topToTop = 0;
                    pagerParams.bottomToBottom = 0;
                    pagerView.setLayoutParams(pagerParams);
                    // render can run more than once, and adding a view that already has a parent
                    // throws. So the pager is added only on the first pass, while its params are
                    // reset every time.
                    if (pagerView.getParent() == null) {
                        root.addView(pagerView);
                    }

                    // A new adapter is set on every DataPrepared render, replacing any earlier
                    // one.
                    this.getPager().setAdapter(new LoginPagerAdapter(this));
                    // Swiping is off, so page changes come only from setCurrentItem, here and in
                    // handleEffect.
                    this.getPager().setUserInputEnabled(false);
                    this.getPager().setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

                    int currentItem;
                    // The start page depends on the flag: page 0 when AppUtils.debugEnabled is
                    // set, otherwise page 1, shown without animation.
                    if (AppUtils.debugEnabled) {
                        currentItem = 0;
                    } else {
                        currentItem = 1;
                    }
                    this.getPager().setCurrentItem(currentItem, false);

                } else if (state instanceof SignInInputPhoneState.Loading) {

                    ViewGroup root = this.rootView;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }

                    // Image above the "phone login not supported" tip, chained vertically.
                    AppCompatImageView image = (AppCompatImageView) this.imageView.getValue();
                    // Reading tipTextView here creates the tip view early, so its generated id
                    // exists before the image is constrained above it. The image and tip point at
                    // each other's ids, which forms a vertical chain.
                    ConstraintLayout.LayoutParams imageParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(125.0F), ScreenMetrics.dpToPx(125.0F));
                    imageParams.topToTop = 0;
                    imageParams.bottomToTop = ((AppCompatTextView) this.tipTextView.getValue()).getId();
                    imageParams.endToEnd = 0;
                    imageParams.startToStart = 0;
                    // Style 2 is a packed chain, so the image and tip stay together. A bias below
                    // 0.5 places the group above the vertical centre.
                    imageParams.verticalChainStyle = 2;
                    imageParams.verticalBias = 0.36982247F;
                    image.setLayoutParams(imageParams);
                    image.setBackgroundResource(R$drawable.music_login_un_support_phone);
                    if (image.getParent() == null) {
                        root.addView(image);
                    }

                    AppCompatTextView tip = (AppCompatTextView) this.tipTextView.getValue();
                    TextViewExtKt.setTextRes(tip, R$string.music_login_login_phone_unsupport_tip);
                    TextViewExtKt.setTextColorRes(tip, R$color.music_guidelines_FFA6A6A6);
                    TextViewExtKt.setTextSizeSp(tip, 14.0F);
                    tip.setGravity(Gravity.CENTER);

                    ConstraintLayout.LayoutParams tipParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    // constrainedWidth keeps the wrap-content text inside the 30dp start and end
                    // margins, so long text wraps instead of overflowing.
                    tipParams.constrainedWidth = true;
                    tipParams.topToBottom = ((AppCompatImageView) this.imageView.getValue()).getId();
                    tipParams.endToEnd = 0;
                    tipParams.startToStart = 0;
                    tipParams.bottomToBottom = 0;
                    tipParams.setMarginStart(ScreenMetrics.dpToPx(30.0F));
                    tipParams.setMarginEnd(ScreenMetrics.dpToPx(30.0F));
                    tipParams.topMargin = ScreenMetrics.dpToPx(12.0F);
                    tip.setLayoutParams(tipParams);
                    // The same first-pass-only add as for the image, so repeated Loading renders
                    // never attach the tip twice.
                    if (tip.getParent() == null) {
                        root.addView(tip);
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The root is built only once and reused when the fragment's view is recreated, so views
        // added by render are kept.
        if (rootView == null) {
            rootView = new ConstraintLayout(requireContext());
        }

        if (container != null) {
            ConstraintLayout view = rootView;

            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }

            // Detaches the reused root from this container, so the host can add it again without
            // the error for a child that already has a parent.
            container.removeView(view);
        }

        ConstraintLayout root = rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        SignInViewModel signInViewModel = (SignInViewModel) viewModel.getValue();
        LoginIntent.LoginIntentStart start = LoginIntent.LoginIntentStart.INSTANCE;

        // Dispatched after super.onViewCreated, so any state render receives in response has a
        // root view to draw into.
        signInViewModel.dispatchIntent(start);
    }

    /**
     * Forces the pager to be created on the first call; requireContext() inside it throws if the
     * fragment is detached.
     */
    public final ViewPager2 getPager() {
        return (ViewPager2) this.pager.getValue();
    }
}
