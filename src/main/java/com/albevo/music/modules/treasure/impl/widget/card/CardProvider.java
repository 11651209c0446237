/*
 * Zero-argument factory for the card delegate in TreasureCardLarge: invoke creates a
 * GradientRingView in the stored context and calls generateViewId on it; TreasureCardLarge's
 * constructor sets its colors and outline afterwards.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;

import app.progressring.GradientRingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

final class CardProvider extends Lambda<GradientRingView> implements Function0<GradientRingView> {

    final Context context;

    CardProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final GradientRingView invoke() {
        GradientRingView card = new GradientRingView(this.context);
        ViewExtKt.generateViewId(card);
        return card;
    }
}
