/*
 * Zero-argument factory for the coin-label delegate in TreasureCardLarge: invoke creates a
 * TextView in the stored context and calls generateViewId on it before TreasureCardLarge styles
 * it.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

final class CoinTextProvider extends Lambda<TextView> implements Function0<TextView> {

    final Context context;

    CoinTextProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final TextView invoke() {
        TextView view = new TextView(this.context);
        ViewExtKt.generateViewId(view);
        return view;
    }

}
