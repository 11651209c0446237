/*
 * Zero-argument factory for the chest delegate in TreasureCardLarge: invoke creates an ImageView
 * in the stored context and calls generateViewId on it before TreasureCardLarge sets its size and
 * image.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

final class ChestImageProvider extends Lambda<ImageView> implements Function0<ImageView> {

    final Context context;

    ChestImageProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ImageView invoke() {
        ImageView view = new ImageView(this.context);
        ViewExtKt.generateViewId(view);
        return view;
    }

}
