/*
 * Four stateless navigation actions as singletons. With no equals override they compare by
 * identity, so only the same INSTANCE matches, or an instanceof check on the class.
 */
package app.ads9;

public interface NavAction {

    final class Close implements NavAction {
        public static final Close INSTANCE = new Close();
    }

    final class Open implements NavAction {
        public static final Open INSTANCE = new Open();
    }

    final class Retry implements NavAction {
        public static final Retry INSTANCE = new Retry();
    }

    final class Refresh implements NavAction {
        public static final Refresh INSTANCE = new Refresh();
    }
}
