/*
 * Kotlin observable delegate for TopicToolbar's collapsed flag, whose veto hook drives
 * applyCollapsed.
 */
package com.albevo.music.modules.video.impl.ui.widget.topic;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class CollapsedObserver extends ObservableProperty<Boolean> {
    public final TopicToolbar owner;

    // Accepts only a real change and restyles the toolbar before it is stored.
    @Override
    public final boolean beforeChange(KProperty property, Boolean oldValue, Boolean newValue) {
        // Unboxing means a null new value throws NullPointerException before any restyling.
        boolean collapsed = newValue;
        boolean changed = oldValue.booleanValue() != collapsed;
        if (changed) {
            TopicToolbar toolbar = owner;
            toolbar.applyCollapsed(collapsed);
        }
        // If applyCollapsed throws, the new flag is not stored, because this return is never
        // reached.
        return changed;
    }

    /**
     * The initial value is stored without a call to beforeChange, so TopicToolbar styles its
     * starting state itself.
     */
    public CollapsedObserver(Boolean initialValue, TopicToolbar owner) {
        super(initialValue);
        this.owner = owner;
    }
}
