/*
 * Builds a toolbar whose only child is a ConstraintLayout holding a TitleLayout.
 * TitleLayoutFactory creates the TitleLayout lazily, and the constructor sets it up once with a
 * close icon, status-bar top padding and a title string. getTitleLayout returns the same lazy
 * instance on every call, so each call in the constructor configures the one view that ends up in
 * the container.
 */
package com.albevo.music.modules.task.widget.toolbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.foundation.widget.R;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.task.R$string;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskToolBar extends Toolbar {

    /**
     * Used for both the start and end content insets so the container can reach the toolbar's
     * edges.
     */
    public static final int DEFAULT_INSET = 0;

    public final Lazy titleLayoutLazy;

    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public TaskToolBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before any getTitleLayout call below; reading the lazy before this line would
        // fail on a null field.
        titleLayoutLazy = LazyKt.lazy(new TitleLayoutFactory(context));

        setContentInsetsRelative(DEFAULT_INSET, DEFAULT_INSET);

        ConstraintLayout container = new ConstraintLayout(context);
        // Width 0 with start and end constraints makes the title span the parent's width, and -2
        // is WRAP_CONTENT height; the 0 given to each constraint is the parent id.
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(0, -2);
        layoutParams.startToStart = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        layoutParams.endToEnd = 0;
        this.getTitleLayout().setLayoutParams(layoutParams);
        this.getTitleLayout().getBackIcon().setImageDrawable(ContextCompat.getDrawable(this.getTitleLayout().getContext(), R.drawable.music_foundation_widget_close));
        // Top padding equal to the status bar height keeps the title content below the status bar.
        this.getTitleLayout().setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0);
        String str = context.getString(R$string.music_task_centre_title);
        this.getTitleLayout().setTitleText(str);
        container.addView(this.getTitleLayout());
        Toolbar.LayoutParams params = new androidx.appcompat.widget.Toolbar.LayoutParams(androidx.appcompat.widget.Toolbar.LayoutParams.MATCH_PARENT, androidx.appcompat.widget.Toolbar.LayoutParams.WRAP_CONTENT);
        this.addView(container, params);
    }

    public final TitleLayout getTitleLayout() {
        return (TitleLayout)this.titleLayoutLazy.getValue();
    }

    public static final class TitleLayoutFactory extends Lambda<View> implements Function0<View> {
        public final Context context;

        public TitleLayoutFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final View invoke() {
            TitleLayout titleLayout = new TitleLayout(context, null);
            ViewExtKt.generateViewId(titleLayout);
            return titleLayout;
        }
    }
}
