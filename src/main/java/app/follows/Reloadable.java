/*
 * Declares a single no-argument reload operation for implementers to provide.
 */
package app.follows;

public interface Reloadable {
    void reload();
}
