/*
 * A zero-argument Kotlin function creating a fresh ImageView for LoginLayout's lazy avatar.
 * generateViewId runs before returning because LoginLayout constrains the label to this view's
 * getId().
 */
package com.albevo.music.modules.profile.ui.widget.login;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class AvatarViewFactory extends Lambda<ImageView> implements Function0<ImageView> {
    public final Context context;

    public AvatarViewFactory(Context context) {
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
