/*
 * A zero-argument Kotlin function creating the ImageView for SelfProfileToolbar's avatar.
 * generateViewId runs before returning because the nickname's start, top and bottom constraints
 * target this view's id.
 */
package com.albevo.music.modules.profile.ui.widget.toolbar;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class AvatarIconFactory extends Lambda<ImageView> implements Function0<ImageView> {
    public final Context context;

    public AvatarIconFactory(Context context) {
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
