/*
 * Lazy builder for TreasureCard's background ring: invoke creates a GradientRingView for the given
 * context and gives it a generated view id before returning it.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;

import app.progressring.GradientRingView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class CardViewFactory extends Lambda implements Function0 {
    public final Context context;

    public CardViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        GradientRingView gradientRingView = new GradientRingView(this.context);
        ViewExtKt.generateViewId(gradientRingView);
        return gradientRingView;
    }
}
