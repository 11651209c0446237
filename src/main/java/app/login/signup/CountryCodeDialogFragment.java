/*
 * A full-width, cancelable bottom dialog that lists country codes and reports the one the user
 * picks. initView builds the whole view tree in code: a title bar pinned to the top and a vertical
 * list filling the rest. The list shows a snapshot of PublishDefaults.pendingQueue; a tap marks
 * only the chosen code as checked in that queue, notifies selectListener and dismisses the dialog.
 * onCreate picks the bottom style and onStart makes the window draw behind a transparent status
 * bar, which is why the title gets status-bar padding.
 */
package app.login.signup;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.login.R$string;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import app.login.repo.PublishDefaults;
import shape.ShapeDrawableBuilder;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import app.web.ClickDispatcher;

import kotlin.collections.CollectionsKt;

import dialog.BaseDialogFragment;

import model.CountryCodeModel;

public final class CountryCodeDialogFragment extends BaseDialogFragment {
    /**
     * Built on first access, which must come after the fragment is attached, since requireContext
     * throws otherwise.
     */
    public final Lazy titleLayout$delegate = LazyKt.lazy(() -> {
        Context requireContext = CountryCodeDialogFragment.this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        TitleLayout layout = new TitleLayout(requireContext, null);
        // A generated id is needed because the list's constraints refer to the title by id.
        ViewExtKt.generateViewId(layout);
        return layout;
    });
    public final Lazy countryRecyclerView$delegate = LazyKt.lazy(() -> {
        RecyclerView view = new RecyclerView(CountryCodeDialogFragment.this.requireContext());
        ViewExtKt.generateViewId(view);
        return view;
    });
    /**
     * Set by the host before a pick; when it is null a pick still updates the checked flags and
     * dismisses.
     */
    public CountryCodeSelectListener selectListener;
    public static final int DEFAULT_STYLE = 0;

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final boolean isFullWidth() {
        return true;
    }

    private RecyclerView getCountryRecyclerView() {
        return (RecyclerView) this.countryRecyclerView$delegate.getValue();
    }

    private TitleLayout getTitleLayout() {
        return (TitleLayout) this.titleLayout$delegate.getValue();
    }

    /**
     * Builds the layout programmatically; both lazy views are created here on first use.
     */
    @Override
    public final void initView() {
        ConstraintLayout rootView = getRootView();
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.solidColor(R$color.music_guidelines_white);
        rootView.setBackground(shapeDrawableBuilder.build());
        TitleLayout titleLayout = getTitleLayout();
        // Zero-width MATCH_CONSTRAINT with start and end tied to the parent (id 0) makes the title
        // span the full width.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topToTop = 0;
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        // Top padding equal to the status-bar height keeps the title below the transparent status
        // bar set up in onStart.
        titleLayout.setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0);
        titleLayout.setLayoutParams(layoutParams);
        titleLayout.getBackIcon().setImageDrawable(ContextCompat.getDrawable(titleLayout.getContext(), com.albevo.music.foundation.widget.R.drawable.music_foundation_widget_close));
        Context context = titleLayout.getContext();
        int blackColor = R$color.music_guidelines_black;
        titleLayout.setTitleColor(context.getColor(blackColor));
        titleLayout.getBackIcon().setOnClickListener(new ClickDispatcher(this, 1));
        String string = getString(R$string.music_login_country_code_dialog_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(com.albevo.mu\u2026ountry_code_dialog_title)");
        titleLayout.setTitle(string);
        rootView.addView(titleLayout);
        RecyclerView countryRecyclerView = getCountryRecyclerView();
        // 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll glow.
        countryRecyclerView.setOverScrollMode(2);
        // Zero-height MATCH_CONSTRAINT between the title's bottom and the parent's bottom lets the
        // list take the remaining height.
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        layoutParams2.topToBottom = getTitleLayout().getId();
        layoutParams2.startToStart = 0;
        layoutParams2.endToEnd = 0;
        layoutParams2.bottomToBottom = 0;
        countryRecyclerView.setLayoutParams(layoutParams2);
        // Orientation 1 is vertical, with no reversed layout.
        countryRecyclerView.setLayoutManager(new LinearLayoutManager(countryRecyclerView.getContext(), 1, false));
        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter();
        // toList gives the adapter its own list, but it holds the same model objects as
        // pendingQueue, so the checked flags set on a click belong to those shared objects.
        countryCodeAdapter.submitList(CollectionsKt.toList(PublishDefaults.pendingQueue));
        countryCodeAdapter.onItemClickListener = new CountryCodeAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(CountryCodeModel selected) {
                // Mark only the chosen country as checked
                Iterable iterable = PublishDefaults.pendingQueue;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (CountryCodeModel item : (Iterable<CountryCodeModel>) iterable) {
                    // Comparison is by country code using null-safe equality, so every entry
                    // sharing the chosen code is marked checked and all others are cleared.
                    item.setChecked(Intrinsics.areEqual(item.getCountryCode(), selected.getCountryCode()));
                    arrayList.add(Unit.INSTANCE);
                }
                CountryCodeSelectListener countryCodeSelectListener = CountryCodeDialogFragment.this.selectListener;
                if (countryCodeSelectListener != null) {
                    countryCodeSelectListener.onCountryCodeSelected(selected);
                }
                // Allowing state loss keeps the dismiss from throwing if the host's state has
                // already been saved.
                CountryCodeDialogFragment.this.dismissAllowingStateLoss();
            }
        };
        countryRecyclerView.setAdapter(countryCodeAdapter);
        rootView.addView(countryRecyclerView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the bottom theme.
        setStyle(0, com.sydavo.ui.app.mvi.R.style.StonexMviAppCompatBottom);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Throws if no dialog was created, which would mean the fragment is showing as a plain
        // view instead.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // The cutout mode field exists from API 28; 1 is SHORT_EDGES, letting content extend
            // into a display cutout.
            if (sdkInt >= 28) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode = 1;
                window.setAttributes(attributes);
            }
            window.setStatusBarColor(0);
            // Clears FLAG_TRANSLUCENT_STATUS and, on the next line, FLAG_TRANSLUCENT_NAVIGATION,
            // which would otherwise override the colour set above.
            window.clearFlags(67108864);
            window.clearFlags(134217728);
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, needed for setStatusBarColor
            // to take effect.
            window.addFlags(Integer.MIN_VALUE);
            // 9216 is LAYOUT_FULLSCREEN (1024) plus LIGHT_STATUS_BAR (8192): content goes under
            // the status bar, which uses dark icons.
            window.getDecorView().setSystemUiVisibility(9216);
        }
    }
}
