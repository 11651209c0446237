package app.crash;

// Marker only
public interface OverlayMarker {}
