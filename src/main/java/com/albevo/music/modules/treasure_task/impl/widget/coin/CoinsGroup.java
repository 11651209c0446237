/*
 * A ConstraintLayout that also carries a public integer list named coins.
 */
package com.albevo.music.modules.treasure_task.impl.widget.coin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Collections;
import java.util.List;

public final class CoinsGroup extends ConstraintLayout {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Collections.emptyList() is immutable, so assign a new list; calling add on this one throws
     * UnsupportedOperationException.
     */
    public List<Integer> coins = Collections.emptyList();

    public CoinsGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
