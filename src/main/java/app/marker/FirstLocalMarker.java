/*
 * An empty final class that implements LocalMarker and carries no state or behavior of its own.
 */
package app.marker;

public final class FirstLocalMarker implements LocalMarker {}
