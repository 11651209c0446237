package app.media.format;

/** A video format a media source can be switched to (app.media.MediaSourceController). */
public class VideoFormat {
}
