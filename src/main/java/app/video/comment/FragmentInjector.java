/*
 * Hilt entry point that injects dependencies into a VideoCommentFragment.
 */
package app.video.comment;

public interface FragmentInjector {

    void inject(VideoCommentFragment commentFragment);
}
