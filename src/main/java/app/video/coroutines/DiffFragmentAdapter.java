/*
 * Backs a ViewPager2 of fragments with an AsyncListDiffer: the page count is the size of the
 * differ's current list, and submitList hands a new list and its completion callback to a
 * DispatchRunnable posted on the main thread.
 */
package app.video.coroutines;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.videofeed.VideoItemDiffCallback;
import app.dispatch.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class DiffFragmentAdapter<D> extends FragmentStateAdapter {
    /**
     * One main-looper Handler is shared by all instances, so each submitList call is posted to the
     * main thread whichever thread calls it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AsyncListDiffer<D> differ;

    public DiffFragmentAdapter(Fragment fragment, ViewPager2 viewPager2, VideoItemDiffCallback diffCallback) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // AdapterListUpdateCallback passes the differ's computed inserts, removes, moves and
        // changes on to this adapter.
        this.differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder(diffCallback).build());
    }

    @Override
    public final int getItemCount() {
        this.differ.getCurrentList().size();
        return this.differ.getCurrentList().size();
    }

    public final void submitList(List<? extends D> list, Runnable runnable) {
        mainHandler.post(new DispatchRunnable(this, list, runnable, 9));
    }
}
