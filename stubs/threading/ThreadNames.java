// Stand-in for the build-time thread instrumentation library (not served by the registry) whose helpers
// name every thread after the class that made it: the tag (a zero-width mark plus the class) and the name.
package threading;

public final class ThreadNames {
    private ThreadNames() {
    }

    /** The thread name tagged with the class that made it; an empty tag leaves the name as it is. */
    public static String makeName(String name, String tag) {
        if (tag == null || tag.isEmpty()) {
            return name;
        }
        if (name == null || name.isEmpty()) {
            return tag;
        }
        return name.startsWith(tag) ? name : tag + "#" + name;
    }

    public static String format(String name, String tag) {
        return makeName(name, tag);
    }
}
