/*
 * Zero-argument factory for the number delegate in TreasureCardLarge: invoke creates a
 * DynamicNumber from the stored context, null attributes and the literal 6, then calls
 * generateViewId on it.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;

import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

final class NumberProvider extends Lambda<DynamicNumber> implements Function0<DynamicNumber> {

    final Context context;

    NumberProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final DynamicNumber invoke() {
        DynamicNumber number = new DynamicNumber(this.context, null, 6);
        ViewExtKt.generateViewId(number);
        return number;
    }
}
