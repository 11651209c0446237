/*
 * Lazily builds the toolbar's TitleLayout. invoke creates one with no attribute set and gives it a
 * generated view id. TopicToolBar passes this to LazyKt.lazy, so it runs on first access.
 */
package com.albevo.music.modules.topic.widget.toolbar;

import android.content.Context;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class TitleLayoutFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke()
    {
        TitleLayout title = new TitleLayout(context, null);
        ViewExtKt.generateViewId(title);
        return title;
    }

    public TitleLayoutFactory(Context context) {
        super(0);
        this.context = context;
    }
}
