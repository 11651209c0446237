package timing;

/**
 * The timer service that ConnectivityManager2 and app.support.SharedState hold a slot for; no
 * caller starts one or calls into it yet, so it has no members.
 */
public final class IndexingTimer {
}
