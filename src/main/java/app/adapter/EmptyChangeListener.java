/*
 * Shared no-op callback over two HomeTabItem values and a Boolean. It casts each argument, rejects
 * null items and returns Unit.INSTANCE with no other effect.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import home.tab.HomeTabItem;
import kotlin.jvm.functions.Function3;

public final class EmptyChangeListener extends Lambda implements Function3 {
    public static final EmptyChangeListener INSTANCE = new EmptyChangeListener();

    @Override
    public final Object invoke(Object oldValue, Object newValue, Object flag) {
        // A wrong argument type fails here with ClassCastException, and a null flag fails when it
        // is unboxed two lines below.
        HomeTabItem old = (HomeTabItem) oldValue;
        HomeTabItem newItem = (HomeTabItem) newValue;
        ((Boolean) flag).booleanValue();
        Intrinsics.checkNotNullParameter(old, "old");
        Intrinsics.checkNotNullParameter(newItem, "new");
        return Unit.INSTANCE;
    }

    public EmptyChangeListener() {
        super(3);
    }
}
