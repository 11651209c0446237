package app.result.event;

/** A result that a ResultDispatcher hands to its listeners. */
public class ResultEvent {
}
