/*
 * Builds a sign-up screen in code, with no layout file: a ConstraintLayout root holds a title bar,
 * a 44dp tab strip with a thin divider on its lower edge, and a ViewPager2 that fills the rest of
 * the height. The child views are created lazily, each with a generated id, so that sibling
 * constraints can refer to them through getId(). The pager gets a SignUpPagerAdapter and is linked
 * to the tabs through TabLayoutMediator. When the SignUpInfo intent extra has sign-up type
 * "email", the pager starts on page 1. No view models are supplied, and onState only checks its
 * argument for null.
 */
package com.albevo.music.modules.login.signup;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.EmptyList;

import app.attribution.CallbackAdapter;

import app.ui.color.ColorStateListBuilder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.login.R$string;
import com.sydavo.ui.app.mvi.MVIActivity;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function0;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import app.util.dimen.ScreenMetrics;

import app.login.signup.SignUpInfo;
import app.login.signup.SignUpPagerAdapter;

import app.ui.view.ViewExtKt;

import app.ui2.WindowUtilsKt;

public final class SignUpInputNumberActivity extends MVIActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Each lazy view is built once, on its first getValue(), and gets a generated id at that
     * moment. onCreate relies on this: the divider's constraint reads the tab strip's id before
     * the tab strip is configured or added, and the call to getValue() creates it with a valid id.
     */
    public final Lazy titleLayout = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            TitleLayout titleLayout = new TitleLayout(SignUpInputNumberActivity.this, null);
            ViewExtKt.generateViewId(titleLayout);
            return titleLayout;
        }
    });
    public final Lazy tabLayout = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            TabLayout tabLayout = new TabLayout(SignUpInputNumberActivity.this, null);
            ViewExtKt.generateViewId(tabLayout);
            return tabLayout;
        }
    });
    public final Lazy divider = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            View view = new View(SignUpInputNumberActivity.this);
            ViewExtKt.generateViewId(view);
            return view;
        }
    });
    public final Lazy viewPager = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            ViewPager2 viewPager2 = new ViewPager2(SignUpInputNumberActivity.this);
            ViewExtKt.generateViewId(viewPager2);
            return viewPager2;
        }
    });

    /**
     * Created in onCreate only when it is still null. The null checks after that assignment throw
     * UninitializedPropertyAccessException instead of letting a NullPointerException through.
     */
    public ConstraintLayout rootView;
    /**
     * Stays null when the intent has no "SignUpDielectric" extra, and then the pager opens on page
     * 0.
     */
    public SignUpInfo signUpParam;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window draws behind the status bar, so the title bar adds the status-bar height as
        // top padding further down.
        WindowUtilsKt.applyEdgeToEdge(this);
        if (this.rootView == null) {
            this.rootView = new ConstraintLayout(this);
        }
        ConstraintLayout constraintLayout = this.rootView;
        if (constraintLayout == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(constraintLayout);
        // The cast is unchecked, so a non-SignUpInfo Serializable stored under this key throws
        // ClassCastException.
        Serializable serializableExtra = getIntent().getSerializableExtra("SignUpDielectric");
        if (serializableExtra != null) {
            this.signUpParam = (SignUpInfo) serializableExtra;
        }

        ConstraintLayout constraintLayout2 = this.rootView;
        if (constraintLayout2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        TitleLayout titleLayout = (TitleLayout) this.titleLayout.getValue();
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // A constraint value of 0 is ConstraintLayout's PARENT_ID, so the title is pinned to the
        // start, end and top of the root.
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToTop = 0;
        titleLayout.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0);
        titleLayout.setLayoutParams(layoutParams);
        String string = getString(R$string.music_login_signup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(com.albevo.mu\u2026tring.music_login_signup)");
        titleLayout.setTitle(string);
        constraintLayout2.addView(titleLayout);

        View view = (View) this.divider.getValue();
        // A height of 0.5dp converted to pixels. bottomToBottom on the tab strip lays the line
        // over the strip's bottom edge instead of below it.
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(0.5f));
        layoutParams2.startToStart = 0;
        layoutParams2.endToEnd = 0;
        layoutParams2.bottomToBottom = ((TabLayout) this.tabLayout.getValue()).getId();
        view.setLayoutParams(layoutParams2);
        ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_FFE0E0E0, view);
        constraintLayout2.addView(view);

        TabLayout tabLayout = (TabLayout) this.tabLayout.getValue();
        // The fixed 44dp height is converted to pixels. topToBottom of the title stacks the strip
        // directly under the title bar.
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(44.0f));
        layoutParams3.startToStart = 0;
        layoutParams3.endToEnd = 0;
        layoutParams3.topToBottom = ((TitleLayout) this.titleLayout.getValue()).getId();
        tabLayout.setLayoutParams(layoutParams3);
        ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_transparent, tabLayout);
        // Unselected tab text uses the grey default. Selected text and the indicator use the same
        // dark colour, so the active tab reads as one.
        ColorStateListBuilder colorStateListBuilder = new ColorStateListBuilder(R$color.music_guidelines_FFA6A6A6);
        colorStateListBuilder.setSelectedColor(R$color.music_guidelines_FF13101A);
        tabLayout.setTabTextColors(colorStateListBuilder.build());
        tabLayout.setSelectedTabIndicatorColor(getColor(R$color.music_guidelines_FF13101A));
        // Clears any existing tabs so that the mediator attached later is the only source of tab
        // entries.
        tabLayout.removeAllTabs();
        constraintLayout2.addView(tabLayout);

        ViewPager2 viewPager2 = (ViewPager2) this.viewPager.getValue();
        // MATCH_CONSTRAINT height, together with top-to-tab-strip and bottom-to-parent, stretches
        // the pager over all remaining space.
        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        layoutParams4.startToStart = 0;
        layoutParams4.endToEnd = 0;
        layoutParams4.topToBottom = ((TabLayout) this.tabLayout.getValue()).getId();
        layoutParams4.bottomToBottom = 0;
        viewPager2.setLayoutParams(layoutParams4);
        constraintLayout2.addView(viewPager2);

        ((ViewPager2) this.viewPager.getValue()).setAdapter(new SignUpPagerAdapter(this));
        // Attach only after setAdapter. The mediator builds one tab per adapter page and lets
        // PhoneEmailTabStrategy configure each tab.
        new TabLayoutMediator((TabLayout) this.tabLayout.getValue(), (ViewPager2) this.viewPager.getValue(), new PhoneEmailTabStrategy(this)).attach();

        // Sign-up by email opens on the second tab
        SignUpInfo signUpInfo = this.signUpParam;
        // areEqual tolerates a null sign-up type. Any value other than "email" keeps page 0. The
        // false argument jumps without the swipe animation.
        if (signUpInfo != null && kotlin.jvm.internal.Intrinsics.areEqual(signUpInfo.getSignUpType(), "email")) {
            ((ViewPager2) this.viewPager.getValue()).setCurrentItem(1, false);
        }
    }

    /**
     * Returning an empty list means the MVI base binds no view model to this screen.
     */
    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final void onState(MviState newMVIState) {
        // Only rejects a null state. Every state change is otherwise ignored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }
}
