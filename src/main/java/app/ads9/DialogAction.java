/*
 * Names four dialog actions as stateless singletons. None overrides equals, so comparisons are by
 * identity and only the shared INSTANCE objects match each other.
 */
package app.ads9;

public interface DialogAction {
    final class Hide implements DialogAction {
        public static final Hide INSTANCE = new Hide();
    }
    final class Show implements DialogAction {
        public static final Show INSTANCE = new Show();
    }
    final class Cancel implements DialogAction {
        public static final Cancel INSTANCE = new Cancel();
    }
    final class Confirm implements DialogAction {
        public static final Confirm INSTANCE = new Confirm();
    }
}
