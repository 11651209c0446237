package app.errors;

/** Told of an error by its message (app.ads4.TaskRunner kind 5 delivers it on the posting thread's target). */
public interface ErrorListener {
    void onError(String message);
}
