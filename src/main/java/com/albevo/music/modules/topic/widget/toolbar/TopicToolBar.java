/*
 * Toolbar that hosts a full-width TitleLayout inside a ConstraintLayout wrapper. The constructor
 * clears the content insets and pins the title to all four wrapper edges with zero width. It then
 * sets the title's color, pads its top by the status bar height and adds the wrapper to the
 * toolbar.
 */
package com.albevo.music.modules.topic.widget.toolbar;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;

import app.util.dimen.ScreenMetrics;

/**
 * 自定义 Toolbar
 */
public final class TopicToolBar extends Toolbar {

    /**
     * Created on first getValue; the constructor calls getTitleLayout, so the view exists as soon
     * as construction finishes.
     */
    private final Lazy titleLayout = LazyKt.lazy(new TitleLayoutFactory(getContext()));
    public static final int DEFAULT_INDEX = 0;

    public final TitleLayout getTitleLayout() {
        return (TitleLayout) titleLayout.getValue();
    }

    public TopicToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        setContentInsetsRelative(0, 0);
        ConstraintLayout wrapper = new ConstraintLayout(context);
        TitleLayout titleLayout1 = getTitleLayout();
        // Width 0 with start and end constrained to the parent means match-constraints, so the
        // title spans the whole wrapper width.
        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                0, ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.startToStart = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        layoutParams.endToEnd = 0;
        titleLayout1.setLayoutParams(layoutParams);
        titleLayout1.setTitleColor(context.getColor(R$color.music_guidelines_black));
        // Top padding equal to the status bar height pushes the title's content down by that
        // amount.
        titleLayout1.setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0);
        wrapper.addView(titleLayout1);
        addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
