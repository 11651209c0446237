package zentelor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.dimen.ScreenMetrics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.Channel;

import java.util.List;

import kotlin.Pair;

import reward2.CardItem;
import reward2.CardListCallback;


/**
 * Horizontal card strip. It owns the click channel and pushes loaded cards into its
 * ZenteLorAdapter.
 */
public final class ZenteLorListView extends RecyclerView implements CardListCallback {
    public Channel<Pair<CardItem, View>> channel;
    public List<CardItem> items;

    public ZenteLorListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.channel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        setLayoutManager(new LinearLayoutManager(context, 0, false));
        addItemDecoration(new SpacingDecoration());
        // 9.5dp side padding plus 5.5dp item spacing gives 15dp at each end. clipToPadding false
        // lets cards scroll through that padding.
        setPadding(ScreenMetrics.dpToPx(9.5f), getPaddingTop(), ScreenMetrics.dpToPx(9.5f), getPaddingBottom());
        setClipToPadding(false);
        setOverScrollMode(2);
        setAdapter(new ZenteLorAdapter(context, this.channel));
    }

    @Override
    public final void onCardsLoaded(List<CardItem> cards) {
        // The list is stored even when the adapter is not a ZenteLorAdapter. ListAdapter
        // ignores resubmitting the same list instance, so changes need a new list.
        this.items = cards;
        RecyclerView.Adapter adapter = getAdapter();
        ListAdapter listAdapter = null;
        if (adapter instanceof ZenteLorAdapter) {
            listAdapter = (ZenteLorAdapter) adapter;
        }
        if (listAdapter != null) {
            listAdapter.submitList(cards);
        }
    }
}
