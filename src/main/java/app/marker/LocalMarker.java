package app.marker;

/**
 * Marker type of FirstLocalMarker and SecondLocalMarker.
 */
public interface LocalMarker {
}
