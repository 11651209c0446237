/*
 * Declares one no-argument refresh2 method that implementers must provide.
 */
package app.follows;

public interface Refreshable {
    void refresh2();
}
