/*
 * Passes tag with a new StringBuilder to l_2.u. Also holds a static instance and an empty Listener
 * interface.
 */
package app.ads8;

public final class Logger2 {
    public static Logger2 instance;

    public static void log(String tag) {
        StringBuilder builder = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, builder, tag, false);
    }

    public interface Listener {
    }
}
