package loadmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

    static final class Rows extends LoadMoreAdapter<String> {
        Rows() {
            super((a, b) -> a == b);
        }

        @Override
        public ItemViewHolder<String> createContentViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder<String>(new ConstraintLayout(parent.getContext())) {
                @Override
                public void bind(String s) {
                }
            };
        }
    }

    private static CharSequence footerText(LoadMoreViewHolder<?> footer) {
        return ((TextView) ((LoadMoreViewHolder.FooterLayout) footer.itemView).text.getValue()).getText();
    }

    @Test
    public void loadsOnlyFromIdleOrErrorAndStopsAfterTheLastPage() {
        Context context = RuntimeEnvironment.getApplication();
        int[] loads = {0};
        Rows adapter = new Rows();
        adapter.onLoadMore = () -> {
            loads[0]++;
            return Unit.INSTANCE;
        };
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

        adapter.submitItems(Arrays.asList("a", "b"), false);
        // two rows, then the footer entry (view type 100)
        assertEquals(3, adapter.getItemCount());
        assertEquals(100, adapter.getItemViewType(2));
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
}
