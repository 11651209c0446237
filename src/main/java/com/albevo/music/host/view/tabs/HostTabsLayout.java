/*
 * A ConstraintLayout subclass with no behaviour of its own; its constructor rejects a null Context
 * and passes the attributes through.
 */
package com.albevo.music.host.view.tabs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class HostTabsLayout extends ConstraintLayout {
    public HostTabsLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
