/*
 * Lets a generated component inject dependencies into a BaseVideoFragment.
 */
package app.video.coroutines;

public interface FragmentInjector {
    void injectBaseVideoFragment(BaseVideoFragment fragment);
}
