package app.media.select;

/** The callback a media source's format selection is handed with (app.media.MediaSourceController). */
public interface SelectionCallback {
}
