/*
 * Checks the load-more adapter's footer. A load starts only from the idle or error state, the
 * footer's text tracks the state, and submitting a list marked as complete ends loading. Each test
 * counts onLoadMore calls in a one-element array and compares the count after each step. The first
 * test creates and binds the footer holder by hand and changes state through loadMore, clicks and
 * direct assignment. The second test lays out a real two-column staggered grid and calls
 * checkLoadMore, so that the footer's visibility decides whether a load starts.
 */
package loadmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.albevo.music.R;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The load-more footer's state rules: who may start a load, and what the footer shows and does. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {

    /**
     * The super call gets an item check by reference. The string literals used across the
     * submitted lists are interned, so equal literals are the same objects.
     */
    static final class Rows extends LoadMoreAdapter<String> {
        Rows() {
            super((a, b) -> a == b);
        }

        @Override
        public ItemViewHolder<String> createContentViewHolder(ViewGroup parent, int viewType) {
            // Content rows only need a view. Their bind does nothing.
            return new ItemViewHolder<String>(new ConstraintLayout(parent.getContext())) {
                @Override
                public void bind(String s) {
                }
            };
        }
    }

    /**
     * Reads the current text of the TextView held by the footer layout, which is how each state's
     * label is checked.
     */
    private static CharSequence footerText(LoadMoreViewHolder<?> footer) {
        return ((TextView) ((LoadMoreViewHolder.FooterLayout) footer.itemView).text.getValue()).getText();
    }

    @Test
    public void loadsOnlyFromIdleOrErrorAndStopsAfterTheLastPage() {
        Context context = RuntimeEnvironment.getApplication();
        // An array element lets the lambda increment a counter it captured.
        int[] loads = {0};
        Rows adapter = new Rows();
        // onLoadMore returns Unit, so a Java lambda has to return Unit.INSTANCE.
        adapter.onLoadMore = () -> {
            loads[0]++;
            return Unit.INSTANCE;
        };
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

        // False marks that more pages remain, so the footer appears after the two rows and shows
        // its idle label.
        adapter.submitItems(Arrays.asList("a", "b"), false);
        // two rows, then the footer entry (view type 100)
        assertEquals(3, adapter.getItemCount());
        assertEquals(100, adapter.getItemViewType(2));
        // The footer is created and fully bound by hand (empty payloads), so its view can be
        // clicked and read without a layout pass.
        LoadMoreViewHolder<String> footer = (LoadMoreViewHolder<String>) adapter.onCreateViewHolder(list, 100);
        adapter.onBindViewHolder(footer, 2, Collections.emptyList());
        assertEquals(context.getString(R.string.music_foundation_widget_load_more_idle), footerText(footer));

        // Idle -> Loading: the callback runs once, a second request while loading is dropped
        adapter.loadMore();
        adapter.loadMore();
        assertEquals(1, loads[0]);
        assertSame(LoadMoreState.Loading.INSTANCE, adapter.state);
        assertEquals(context.getString(R.string.music_foundation_widget_load_more_loading), footerText(footer));
        // a tap on the footer retries only after an error
        footer.itemView.performClick();
        assertEquals(1, loads[0]);
        // The adapter's state and the footer holder's state are set separately, because the holder
        // keeps its own copy. With both at Error, a click runs the callback (count 2) and sets the
        // footer to Loading.
        adapter.state = LoadMoreState.Error.INSTANCE;
        footer.setState(LoadMoreState.Error.INSTANCE);
        assertEquals(context.getString(R.string.music_foundation_widget_load_more_load_error), footerText(footer));
        footer.itemView.performClick();
        assertEquals(2, loads[0]);
        assertSame(LoadMoreState.Loading.INSTANCE, footer.state);

        // the full list ends loading for good
        adapter.submitItems(Arrays.asList("a", "b", "c"), true);
        assertSame(LoadMoreState.LoadedAll.INSTANCE, adapter.state);
        assertEquals(context.getString(R.string.music_foundation_widget_load_more_loaded_all), footerText(footer));
        adapter.loadMore();
        footer.itemView.performClick();
        assertEquals(2, loads[0]);
    }

    @Test
    public void aStaggeredGridLoadsWhenTheEndShowsInAnyColumn() {
        Context context = RuntimeEnvironment.getApplication();
        int[] loads = {0};
        // Rows fill the column width (-1). "tall" is 600 high and every other row is 100, which
        // controls which column the footer lands in.
        LoadMoreAdapter<String> adapter = new LoadMoreAdapter<String>((a, b) -> a == b) {
            @Override
            public ItemViewHolder<String> createContentViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder<String>(new ConstraintLayout(parent.getContext())) {
                    @Override
                    public void bind(String s) {
                        itemView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(-1, s.equals("tall") ? 600 : 100));
                    }
                };
            }
        };
        adapter.onLoadMore = () -> {
            loads[0]++;
            return Unit.INSTANCE;
        };
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(adapter);

        // the tall row fills the first column; the two short rows and the footer stack in the second
        adapter.submitItems(Arrays.asList("tall", "a", "b"), false);
        // A 400-wide, 2000-high layout gives two 200-wide columns. Column one holds tall (600),
        // and column two holds a, b and the footer (100 + 100 + footer). The end of the list fits
        // on screen, so checkLoadMore starts exactly one load.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);
        adapter.checkLoadMore();
        assertEquals(1, loads[0]);
    }
}
