/*
 * Interface that InjectableVideoFragment casts its generated component to in order to inject a
 * VideoTabFragment.
 */
package app.video.follow;

public interface VideoTabInjector {
    void inject(VideoTabFragment fragment);
}
