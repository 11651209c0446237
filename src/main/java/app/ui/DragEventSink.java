/*
 * A marker interface with no methods; implementing it adds no behaviour.
 */
package app.ui;

public interface DragEventSink {
}
