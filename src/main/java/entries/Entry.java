package entries;

import java.util.List;

import javax.inject.Provider;

/**
 * One registered action of app.ads4.ActionCallback's list form: its group of items and the provider
 * of its request.
 */
public final class Entry {
    public final Group group;
    public final Provider<?> provider;

    public Entry(Group group, Provider<?> provider) {
        this.group = group;
        this.provider = provider;
    }

    /** The items of an entry's group. */
    public static final class Group {
        public final List<?> items;

        public Group(List<?> items) {
            this.items = items;
        }
    }
}
