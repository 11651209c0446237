/*
 * Creates TreasureCard's title TextView on first lazy access.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class TitleViewFactory extends Lambda implements Function0 {
    public final Context context;

    public TitleViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        TextView textView = new TextView(this.context);
        // Needs an id because the icon's topToBottom constraint in TreasureCard references it.
        ViewExtKt.generateViewId(textView);
        return textView;
    }
}
