/*
 * A zero-argument Kotlin function creating the ImageView for SelfProfileToolbar's settings icon.
 * generateViewId runs before returning because the telegram icon's end is constrained to this
 * view's id.
 */
package com.albevo.music.modules.profile.ui.widget.toolbar;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class SettingIconFactory extends Lambda<ImageView> implements Function0<ImageView> {
    public final Context context;

    public SettingIconFactory(Context context) {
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
