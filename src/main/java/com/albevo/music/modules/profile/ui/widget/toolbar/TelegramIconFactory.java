/*
 * A zero-argument Kotlin function creating the ImageView for SelfProfileToolbar's telegram icon.
 * generateViewId runs before returning because the faq icon's end is constrained to this view's
 * id.
 */
package com.albevo.music.modules.profile.ui.widget.toolbar;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class TelegramIconFactory extends Lambda<ImageView> implements Function0<ImageView> {
    public final Context context;

    public TelegramIconFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ImageView invoke() {
        ImageView view = new ImageView(context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
