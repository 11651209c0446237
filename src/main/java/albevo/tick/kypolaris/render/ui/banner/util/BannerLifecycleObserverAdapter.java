/*
 * Ties a Banner's autoplay to a LifecycleOwner. The annotated methods run when the owner starts,
 * stops and is destroyed. Start and stop call the banner's start and stop. Destroy also
 * unregisters the banner's page-change callback from its ViewPager2. Both fields are set once in
 * the constructor; the banner is held through its LifecycleCallbacks type and cast back to Banner
 * in every handler.
 */
package albevo.tick.kypolaris.render.ui.banner.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager2.widget.ViewPager2;

import albevo.tick.kypolaris.render.ui.banner.Banner;

import app.ui.LifecycleCallbacks;

/**
 * 生命周期观察者
 */
public class BannerLifecycleObserverAdapter implements LifecycleObserver {

    public final LifecycleCallbacks banner;
    public final LifecycleOwner owner;

    public BannerLifecycleObserverAdapter(LifecycleOwner owner, Banner banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        ((Banner) this.banner).start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        ((Banner) this.banner).stop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The callback is unregistered and its field cleared before stopping, so a repeated
        // destroy skips the unregister; stop still runs when the pager or callback is absent.
        Banner banner = (Banner) this.banner;
        final ViewPager2 viewPager = banner.viewPager;

        if (viewPager != null) {
            Banner.BannerPageChangeCallback pageChangeCallback = banner.pageChangeCallback;
            if (pageChangeCallback != null) {
                viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
                banner.pageChangeCallback = null;
            }
        }

        banner.stop();
    }
}
