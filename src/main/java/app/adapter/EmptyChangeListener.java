package app.adapter;

import al.Unit;
import app.crypto.Intrinsics;
import app.crypto.Lambda;
import home.tab.HomeTabItem;
import ll.Function3;

/**
 * Default selection callback that does nothing beyond checking both items are non-null.
 */
public final class EmptyChangeListener extends Lambda implements Function3 {
    public static final EmptyChangeListener INSTANCE = new EmptyChangeListener();

    @Override
    public final Object invoke(Object oldValue, Object newValue, Object flag) {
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
