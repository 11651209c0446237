/*
 * Function0 used with LazyKt.lazy by TreasureCard to create its icon, a plain ImageView.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class IconViewFactory extends Lambda implements Function0 {
    public final Context context;

    public IconViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = new ImageView(this.context);
        // The generated id is what the title's bottomToTop and the button's topToBottom
        // constraints point at.
        ViewExtKt.generateViewId(imageView);
        return imageView;
    }
}
