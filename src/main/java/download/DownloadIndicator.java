package download;

/**
 * A view that shows the progress of a running download (app.download.progress.DownloadProgressView
 * is the one the downloader puts on screen).
 */
public interface DownloadIndicator {
}
