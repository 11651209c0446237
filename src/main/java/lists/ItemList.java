package lists;

import java.util.ArrayList;
import java.util.List;

/** A copy of a group's items, kept per action by app.ads4.ActionCallback. */
public final class ItemList {
    public final List<Object> items;

    public ItemList(List<?> items) {
        this.items = new ArrayList<Object>(items);
    }
}
