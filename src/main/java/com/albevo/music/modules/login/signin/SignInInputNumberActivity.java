/*
 * Shows the sign-in screen as a layout built in code: a title bar, a tab row with a thin divider
 * along its bottom, and a ViewPager2 of ProfilePagerAdapter pages that fills the rest.
 * TabLayoutMediator keeps the tabs and pages in step. No view model is observed, so onState does
 * nothing. The only input is an optional SignInData under "SignInDielectric", whose sign-in type
 * "email" opens the second page at start.
 */
package com.albevo.music.modules.login.signin;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.EmptyList;

import app.ads8.CallbackAdapter;

import app.ui.color.ColorStateListBuilder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$string;
import com.sydavo.ui.app.mvi.MVIActivity;

import app.util.dimen.ScreenMetrics;

import java.io.Serializable;
import java.util.List;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import app.signin.ProfilePagerAdapter;
import app.signin.SignInData;

import app.ui.view.ViewExtKt;

import app.ui2.WindowUtilsKt;

public final class SignInInputNumberActivity extends MVIActivity {
    public static final int REQUEST_CODE = 0;

    public ConstraintLayout rootView;

    /**
     * Null when the extra is absent; the pager then stays on its first page.
     */
    public SignInData signInData;
    /**
     * Each view is lazy, so getValue() always returns the same instance, and other views'
     * constraints can name its generated id even before it is added.
     */
    public final Lazy titleLazy = LazyKt.lazy(() -> createTitleLayout(this));
    public final Lazy tabLazy = LazyKt.lazy(() -> createTabLayout(this));
    public final Lazy dividerLazy = LazyKt.lazy(() -> createDivider(this));
    public final Lazy pagerLazy = LazyKt.lazy(() -> createViewPager(this));

    /**
     * An empty list: this screen observes no view model.
     */
    @Override
    public List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        return EmptyList.INSTANCE;
    }

    @Override
    public void onState(MviState newMVIState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    public static final TitleLayout createTitleLayout(SignInInputNumberActivity activity) {
        TitleLayout titleLayout = new TitleLayout(activity, null);
        ViewExtKt.generateViewId(titleLayout);
        return titleLayout;
    }

    public static final TabLayout createTabLayout(SignInInputNumberActivity activity) {
        TabLayout tabLayout = new TabLayout(activity, null);
        ViewExtKt.generateViewId(tabLayout);
        return tabLayout;
    }

    public static final View createDivider(SignInInputNumberActivity activity) {
        View divider = new View(activity);
        ViewExtKt.generateViewId(divider);
        return divider;
    }

    public static final ViewPager2 createViewPager(SignInInputNumberActivity activity) {
        ViewPager2 viewPager = new ViewPager2(activity);
        ViewExtKt.generateViewId(viewPager);
        return viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content draws under the status bar, hence the title's top padding of the status bar
        // height.
        WindowUtilsKt.applyEdgeToEdge(this);
        if (this.rootView == null) {
            this.rootView = new ConstraintLayout(this);
        }
        ConstraintLayout constraintLayout = this.rootView;
        if (constraintLayout != null) {
            constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            setContentView(constraintLayout);
            // Optional; an absent extra only skips the page selection at the end.
            Serializable serializableExtra = getIntent().getSerializableExtra("SignInDielectric");
            if (serializableExtra != null) {
                this.signInData = (SignInData) serializableExtra;
            }
            ConstraintLayout constraintLayout2 = this.rootView;
            if (constraintLayout2 != null) {
                TitleLayout titleLayout = (TitleLayout) this.titleLazy.getValue();
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.startToStart = 0;
                layoutParams.endToEnd = 0;
                layoutParams.topToTop = 0;
                titleLayout.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0);
                titleLayout.setLayoutParams(layoutParams);
                String title = getString(com.albevo.music.modules.login.R$string.music_login_login);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.music_login_login)");
                titleLayout.setTitle(title);
                constraintLayout2.addView(titleLayout);
                View view = (View) this.dividerLazy.getValue();
                // 0.5 dp tall and aligned with the bottom of the tab row, so it lies along the tab
                // row's lower edge. It is added before the tabs, which then draw over it, and the
                // tab row's transparent background keeps the line visible.
                ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(0.5f));
                layoutParams2.startToStart = 0;
                layoutParams2.endToEnd = 0;
                layoutParams2.bottomToBottom = ((TabLayout) this.tabLazy.getValue()).getId();
                view.setLayoutParams(layoutParams2);
                ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_FFE0E0E0, view);
                constraintLayout2.addView(view);
                TabLayout tabLayout = (TabLayout) this.tabLazy.getValue();
                ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(44.0f));
                layoutParams3.startToStart = 0;
                layoutParams3.endToEnd = 0;
                // The tabs sit directly under the title with a fixed 44 dp height.
                layoutParams3.topToBottom = ((TitleLayout) this.titleLazy.getValue()).getId();
                tabLayout.setLayoutParams(layoutParams3);
                ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_transparent, tabLayout);
                // Unselected tab text uses the base colour and the selected tab the other one; the
                // indicator gets that same selected colour, so text and underline match.
                ColorStateListBuilder colorStateListBuilder = new ColorStateListBuilder(R$color.music_guidelines_FFA6A6A6);
                colorStateListBuilder.setSelectedColor(R$color.music_guidelines_FF13101A);
                tabLayout.setTabTextColors(colorStateListBuilder.build());
                tabLayout.setSelectedTabIndicatorColor(getColor(R$color.music_guidelines_FF13101A));
                // Leaves the row empty; the mediator attached below creates one tab per adapter
                // page.
                tabLayout.removeAllTabs();
                constraintLayout2.addView(tabLayout);
                ViewPager2 viewPager2 = (ViewPager2) this.pagerLazy.getValue();
                ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                layoutParams4.startToStart = 0;
                layoutParams4.endToEnd = 0;
                // With the top on the tab row's bottom, the bottom on the parent and
                // MATCH_CONSTRAINT height, the pager takes all the space below the tabs.
                layoutParams4.topToBottom = ((TabLayout) this.tabLazy.getValue()).getId();
                layoutParams4.bottomToBottom = 0;
                viewPager2.setLayoutParams(layoutParams4);
                constraintLayout2.addView(viewPager2);
                ((ViewPager2) this.pagerLazy.getValue()).setAdapter(new ProfilePagerAdapter(this));
                // The third argument configures each tab as the mediator creates it.
                new TabLayoutMediator((TabLayout) this.tabLazy.getValue(), (ViewPager2) this.pagerLazy.getValue(), new CallbackAdapter(this, 7)).attach();
                SignInData signInData = this.signInData;
                // areEqual accepts a null type; any type other than "email", or no data at all,
                // leaves page 0 selected, while "email" jumps to page 1 with no scroll animation.
                if (signInData != null && kotlin.jvm.internal.Intrinsics.areEqual(signInData.getSignInType(), "email")) {
                    ((ViewPager2) this.pagerLazy.getValue()).setCurrentItem(1, false);
                    return;
                }
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }
}
