/*
 * Four singleton states of the paging footer. Idle and Error allow a new load, Loading waits for
 * results, and LoadedAll means no more pages. Each state has one INSTANCE, and checks compare
 * against it.
 */
package loadmore;

public interface LoadMoreState {

    final class Idle implements LoadMoreState {

        public static final Idle INSTANCE = new Idle();
    }

    final class Loading implements LoadMoreState {

        public static final Loading INSTANCE = new Loading();
    }

    final class Error implements LoadMoreState {

        public static final Error INSTANCE = new Error();
    }

    final class LoadedAll implements LoadMoreState {

        public static final LoadedAll INSTANCE = new LoadedAll();
    }
}
