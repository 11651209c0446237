/*
 * A full-width, cancelable dialog that lists the stored publish tags and lets the user pick one.
 * Its title bar and list are built in code as lazily created views inside a constraint layout. The
 * title is pinned to the top and the list fills the space below it. Picking a tag records it in
 * the tag store, notifies the optional selected listener, then dismisses the dialog. onStart lets
 * the window draw behind the status bar and into the display cutout.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.BaseDialogFragment;
import app.publish.model.PublishTagModel;
import app.publish.model.PublishTagStore;
import shape.ShapeDrawableBuilder;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.publish.R$string;

public final class TagSelectDialog extends BaseDialogFragment {
    /**
     * Both lazies call requireContext on first getValue, so they must not be read before the
     * fragment is attached.
     */
    public final kotlin.Lazy titleLayout;
    public final kotlin.Lazy tagRecyclerView;

    public TagSelectDialog() {
        titleLayout = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public TitleLayout invoke() {
                Context context = TagSelectDialog.this.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                TitleLayout titleLayout = new TitleLayout(context, null);
                ViewExtKt.generateViewId(titleLayout);
                return titleLayout;
            }
        });

        tagRecyclerView = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public RecyclerView invoke() {
                Context context = TagSelectDialog.this.requireContext();
                RecyclerView recyclerView = new RecyclerView(context);
                ViewExtKt.generateViewId(recyclerView);
                return recyclerView;
            }
        });
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, for DialogFragment to
        // apply it.
        this.setStyle(DEFAULT_STYLE, com.sydavo.ui.app.mvi.R.style.StonexMviAppCompatBottom);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // Throws if the dialog is absent; a shown DialogFragment has one by onStart.
        kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (null != window) {
            // The cutout mode field exists only from API 28, hence the version guard. SHORT_EDGES
            // lets the window extend into the cutout area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attributes);
            }

            // Makes the status bar transparent. The translucent flags are cleared because
            // setStatusBarColor has no effect while they are set, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself.
            window.setStatusBarColor(0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(9216);
        }

    }

    @Override
    public void initView() {
        ConstraintLayout contentView = this.getRootView();
        // The root container from the base class is made to fill the dialog window and given a
        // white shape background.
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_white);
        contentView.setBackground(shapeDrawableBuilder.build());

        TitleLayout tagTitleLayout = (TitleLayout) titleLayout.getValue();
        // Width 0 with start and end tied to the parent is a match-constraint width, so the title
        // spans the full width.
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleParams.topToTop = ConstraintSet.PARENT_ID;
        titleParams.startToStart = ConstraintSet.PARENT_ID;
        titleParams.endToEnd = ConstraintSet.PARENT_ID;
        // Top padding equal to the status bar height keeps the title clear of the status bar,
        // which the window now draws behind.
        tagTitleLayout.setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0);
        tagTitleLayout.setLayoutParams(titleParams);
        tagTitleLayout.init();
        final int back = com.albevo.music.foundation.widget.R.drawable.music_foundation_widget_close;
        tagTitleLayout.getBackButton().setImageDrawable(
                ContextCompat.getDrawable(tagTitleLayout.getContext(), back)
        );
        Context titleContext = tagTitleLayout.getContext();
        int titleColor = titleContext.getColor(com.albevo.music.guidelines.R$color.music_guidelines_black);
        tagTitleLayout.setTintColor(titleColor);
        // The back button shows a close icon, and its click is handled by DispatchingClickListener
        // for this dialog.
        tagTitleLayout.getBackButton().setOnClickListener(new DispatchingClickListener(this, 0));
        String tagTitle = this.getString(R$string.music_publish_tag_dialog_default_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tagTitle, "getString(com.albevo.mu\u2026tag_dialog_default_title)");
        tagTitleLayout.setTitle(tagTitle);
        contentView.addView(tagTitleLayout);

        RecyclerView recyclerView = (RecyclerView) tagRecyclerView.getValue();
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Height 0, with the top tied to the title's bottom and the bottom tied to the parent,
        // makes the list fill all the space below the title.
        ConstraintLayout.LayoutParams recycleParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
        );
        // Reads the same lazy instance added above, so this id is the generated id of the title
        // actually in the layout.
        recycleParams.topToBottom = ((TitleLayout) titleLayout.getValue()).getId();
        recycleParams.startToStart = ConstraintSet.PARENT_ID;
        recycleParams.endToEnd = ConstraintSet.PARENT_ID;
        recycleParams.bottomToBottom = ConstraintSet.PARENT_ID;
        recyclerView.setLayoutParams(recycleParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                recyclerView.getContext(),
                RecyclerView.VERTICAL,
                false
        );
        recyclerView.setLayoutManager(layoutManager);

        TagListAdapter tagListAdapter = new TagListAdapter();
        // Submits a snapshot of the store's tags, so later changes to the store's collection do
        // not reach this list until it is submitted again.
        tagListAdapter.submitList(kotlin.collections.CollectionsKt.toList(PublishTagStore.tags));
        tagListAdapter.listener = new TagListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(
                    PublishTagModel publishTagModel
            ) {
                // The store is updated before the listener runs, so a listener that reads the
                // store already sees the new selection. The dialog is dismissed last.
                PublishTagStore.selectTag(publishTagModel);
                if (null != selectedListener) {
                    selectedListener.onTagSelected(publishTagModel);
                }
                // Allowing state loss avoids an exception if the click lands after the host has
                // saved its state.
                dismissAllowingStateLoss();
            }
        };
        recyclerView.setAdapter(tagListAdapter);
        contentView.addView(recyclerView);
    }

    /**
     * Equals DialogFragment.STYLE_NORMAL (0), so only the theme argument of setStyle changes the
     * look.
     */
    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
    }

    /**
     * May be null; a selection still updates the store and closes the dialog.
     */
    public OnTagSelectedListener selectedListener;
}
