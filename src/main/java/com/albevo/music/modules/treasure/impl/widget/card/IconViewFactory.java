package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;
import android.widget.ImageView;

import ll.a_2;

import app.crypto.l_2;

import app.ui.view.ViewExtKt;

/**
 * New ImageView per call, passed through generateViewId. The title and button in TreasureCard are
 * placed against its id.
 */
public final class IconViewFactory extends l_2 implements a_2 {
    public final Context context;

    public IconViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = new ImageView(this.context);
        ViewExtKt.generateViewId(imageView);
        return imageView;
    }
}
