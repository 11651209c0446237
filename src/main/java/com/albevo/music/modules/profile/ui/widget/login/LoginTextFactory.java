/*
 * A zero-argument Kotlin function creating the TextView for LoginLayout's login button.
 * generateViewId runs before returning because the label's bottom constraint targets this view's
 * id.
 */
package com.albevo.music.modules.profile.ui.widget.login;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class LoginTextFactory extends Lambda<TextView> implements Function0<TextView> {
    public final Context context;

    public LoginTextFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final TextView invoke() {
        TextView view = new TextView(context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
