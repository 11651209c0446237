package albevo.tick.kypolaris.render.ui.banner;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.ui.BaseAdapter;
import app.ui.CornerBadgeView;
import app.ui.LifecycleCallbacks;
import app.ui.MarkerInterface;

/**
 * The SDK's image carousel (earn page banner, offer detail slides): a ViewPager2 over a BaseAdapter
 * whose list has one extra page at each end, so that it can loop; with autoLoop it moves to the next
 * page every loopTime ms between start() and stop(). Its indicator (a CornerBadgeView) shows the
 * page count and the current page; cornerRadius rounds its corners. BannerLifecycleObserverAdapter
 * starts and stops it with its owner.
 */
public class Banner extends FrameLayout implements LifecycleCallbacks {

    public ViewPager2 viewPager;
    public BaseAdapter adapter;
    public MarkerInterface indicator;
    public BannerPageChangeCallback pageChangeCallback;
    public int cornerRadius;
    public long loopTime = 3000L;
    public boolean autoLoop = true;
    /** How long a page change scrolls, in ms (util.ScrollSpeedManger). */
    public int scrollTime = 600;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count <= 1) {
                return;
            }
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, loopTime);
        }
    };

    public Banner(Context context) {
        super(context);
        viewPager = new ViewPager2(context);
        viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageChangeCallback = new BannerPageChangeCallback();
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        addView(viewPager);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(startPosition(), false);
        updateIndicator();
    }

    @SuppressWarnings("unchecked")
    public void setData(List data) {
        if (adapter == null) {
            return;
        }
        adapter.items = data;
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(startPosition(), false);
        updateIndicator();
    }

    /** Adds the indicator over the pages and shows the current page on it. */
    public void attachIndicator() {
        if (indicator instanceof CornerBadgeView) {
            CornerBadgeView view = ((CornerBadgeView) indicator).applyPlacement();
            if (view.getParent() == null) {
                addView(view);
            }
        }
        updateIndicator();
    }

    public void start() {
        stop();
        if (autoLoop && getRealCount() > 1) {
            postDelayed(loopTask, loopTime);
        }
    }

    public void stop() {
        removeCallbacks(loopTask);
    }

    public int getRealCount() {
        return adapter == null ? 0 : adapter.getDataCount();
    }

    private boolean isLooping() {
        return adapter != null && adapter.getItemCount() > getRealCount();
    }

    private int startPosition() {
        return isLooping() ? 1 : 0;
    }

    private int realPosition(int position) {
        int count = getRealCount();
        if (count == 0) {
            return 0;
        }
        if (!isLooping()) {
            return position;
        }
        int real = (position - 1 + count) % count;
        return real < 0 ? real + count : real;
    }

    private void updateIndicator() {
        if (indicator instanceof CornerBadgeView) {
            CornerBadgeView view = (CornerBadgeView) indicator;
            view.placement.offsetX = getRealCount();
            view.placement.offsetY = realPosition(viewPager.getCurrentItem());
            view.invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cornerRadius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            });
            setClipToOutline(true);
        }
    }

    /** Keeps the indicator on the current page and, when looping, jumps from the end pages to the real ones. */
    public final class BannerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            updateIndicator();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state != ViewPager2.SCROLL_STATE_IDLE || !isLooping()) {
                return;
            }
            int current = viewPager.getCurrentItem();
            if (current == 0) {
                viewPager.setCurrentItem(getRealCount(), false);
            } else if (current == getRealCount() + 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }
}
