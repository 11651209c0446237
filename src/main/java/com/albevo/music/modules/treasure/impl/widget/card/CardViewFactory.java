package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;

import app.progressring.GradientRingView;

import ll.a_2;

import app.crypto.l_2;

import app.ui.view.ViewExtKt;

/**
 * New GradientRingView per call, passed through generateViewId. TreasureCard sizes it from the
 * screen width, not by id.
 */
public final class CardViewFactory extends l_2 implements a_2 {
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
