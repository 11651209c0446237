/*
 * Zero-argument factory for the button delegate in TreasureCardLarge: invoke creates a plain View
 * in the stored context and calls generateViewId on it before returning it.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

final class ButtonViewProvider extends Lambda<View> implements Function0<View> {

    final Context context;

    ButtonViewProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final View invoke() {
        View view = new View(this.context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
