/*
 * Empty interface with no methods, usable as a type tag.
 */
package app.ui;

public interface Marker {
}
