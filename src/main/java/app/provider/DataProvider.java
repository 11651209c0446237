package app.provider;

/**
 * The data source the video pager page (app.video.coroutines.VideoViewPagerFragment) is given
 * beside its feed controller; the page keeps it but calls nothing on it, so it has no members yet.
 */
public interface DataProvider {
}
