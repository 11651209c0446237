/*
 * Delivers an event to the handlers registered for a subscriber class in the shared BoxWidget
 * registry. The registry is initialised first. The entry for the class is then looked up or
 * created while holding the map's lock, and each handler in that entry receives the event in
 * iteration order.
 */
package app.event;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;

import registry.BoxWidget;
import router.Event;

public final class EventDispatcher {
    @NonNull public static IntentHandler handler = app.di.AppHelper.Companion.getInstance();

    public static <T extends Event> void dispatch(T event, Class<? extends EventSubscriber<T>> subscriberClass) {
        BoxWidget.instance.ensureInit();
        HashMap reg = BoxWidget.registry;
        BoxWidget box = null;
        // Lookup and creation of the entry for this subscriber class, under the registry lock.
        if (box == null) synchronized (reg) {
            BoxWidget existing = (BoxWidget) reg.get(subscriberClass);
            box = existing;
            if (existing == null) {
                BoxWidget newBox = new BoxWidget<>(subscriberClass);
                reg.put(subscriberClass, newBox);
                box = newBox;
            }
        }
        Iterator it = box.getHandlers().iterator();
        while (it.hasNext()) ((EventSubscriber) it.next()).onEvent(event);
    }
}
