package app.task;

/**
 * Implemented by objects that need a reference to their MeldeTroFragment.
 */
public interface ActivityConsumer {

    void bindTo(MeldeTroFragment fragment);
}
