package app.result.event;

/** Receives the results a ResultDispatcher hands on (an activity may be one too). */
public interface ResultListener {
    void onResult(ResultEvent event);
}
