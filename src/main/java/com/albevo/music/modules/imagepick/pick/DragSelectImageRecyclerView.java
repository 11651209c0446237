/*
 * Shows the chosen images in a horizontal strip, where the user can drag to reorder them or tap a
 * close button to remove one. The adapter's items list holds the order. While a drag passes other
 * items, the ItemTouchHelper callback swaps entries in that list, and when the drag ends it
 * reports the list through onOrderChanged. A close tap goes from the holder through removeListener
 * back to this view, which removes the item, updates the adapter and calls onItemDeleted. Callers
 * fill adapter.items and set listener.
 */
package com.albevo.music.modules.imagepick.pick;

import coil.Coil;
import app.task.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.AppContext;

import app.util.dimen.ScreenMetrics;

import com.albevo.music.modules.imagepick.R$id;
import com.albevo.music.modules.imagepick.R$layout;
import com.albevo.music.modules.imagepick.repository.ImageMeta;

import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import coil.transform.Transformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DragSelectImageRecyclerView extends RecyclerView {
    /**
     * The drag and removal callbacks read this field each time they run, so it must stay the
     * adapter passed to setAdapter in the constructor.
     */
    public DragImageAdapter adapter;
    public final ArrayList<ImageMeta> selectedItems;
    /**
     * Optional. When it is null, drags still reorder the list but nothing is reported, and close
     * taps remove nothing.
     */
    public OnDragSelectListener listener;

    public DragSelectImageRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        this.adapter = new DragImageAdapter();
        this.adapter.removeListener = new DragImageAdapter.OnItemRemovedListener() {
            // Does nothing when there is no listener. The item is removed by equality through
            // List.remove(Object), and the position is used only for the adapter notifications.
            // The list changes before notifyItemRemoved so that getItemCount already matches.
            @Override
            public void onItemRemoved(ImageMeta item, int position) {
                if (DragSelectImageRecyclerView.this.listener != null) {
                    List<ImageMeta> items = DragSelectImageRecyclerView.this.adapter.items;
                    if (items != null) {
                        items.remove(item);
                    }

                    DragSelectImageRecyclerView.this.adapter.notifyItemRemoved(position);
                    DragImageAdapter currentAdapter = DragSelectImageRecyclerView.this.adapter;
                    // Later items are rebound after the removal. Example: removing position 1 of 5
                    // leaves 4 items and rebinds positions 1 to 3.
                    currentAdapter.notifyItemRangeChanged(position, currentAdapter.getItemCount() - position);
                    OnDragSelectListener currentListener = DragSelectImageRecyclerView.this.listener;
                    currentListener.onItemDeleted(item);
                }
            }
        };
        this.setAdapter(this.adapter);
        (new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Called each time the held item is dragged over another one. The list is reordered
            // first, and notifyItemMoved follows so the views match it.
            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Example: moving from 1 to 3 swaps (1,2) then (2,3), so the dragged item lands at
                // 3 and the two items it passed each move back one place.
                if (fromPosition < toPosition) {
                    // Bubble the dragged item forward one slot at a time.
                    int index = fromPosition;
                    int nextIndex = fromPosition + 1;
                    while (true) {
                        Collections.swap(DragSelectImageRecyclerView.this.adapter.items, index, nextIndex);
                        if (nextIndex == toPosition) {
                            break;
                        }

                        ++index;
                        ++nextIndex;
                    }
                } else {
                    // Example: moving from 3 to 1 gives lowerBound 2 and swaps (3,2) then (2,1).
                    // When the two positions are equal the test fails and nothing is swapped.
                    int lowerBound = toPosition + 1;
                    if (toPosition + 1 <= fromPosition) {
                        int index = fromPosition;

                        while (true) {
                            Collections.swap(DragSelectImageRecyclerView.this.adapter.items, index, index - 1);
                            if (index == lowerBound) {
                                break;
                            }

                            --index;
                        }
                    }
                }

                RecyclerView.Adapter currentAdapter = DragSelectImageRecyclerView.this.adapter;
                currentAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            // Never reached, because getMovementFlags returns zero swipe flags.
            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                // Drag in all four directions, no swipe.
                return makeMovementFlags(15, 0);
            }

            // Enlarges the held item by a tenth. The instanceof test also skips the null holder
            // that is passed when the drag state returns to idle.
            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (viewHolder instanceof DragImageViewHolder) {
                    viewHolder.itemView.setScaleX(1.1F);
                    viewHolder.itemView.setScaleY(1.1F);
                }

            }

            // Runs once the drag ends. It undoes the enlargement and gives the listener the final
            // order, which is the adapter's own list rather than a copy, or an empty list if items
            // was set to null.
            @Override
            public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof DragImageViewHolder) {
                    viewHolder.itemView.setScaleX(1.0F);
                    viewHolder.itemView.setScaleY(1.0F);
                }

                OnDragSelectListener currentListener = DragSelectImageRecyclerView.this.listener;
                if (currentListener != null) {
                    List<ImageMeta> items = DragSelectImageRecyclerView.this.adapter.items;
                    if (items == null) {
                        items = Collections.emptyList();
                    }

                    currentListener.onOrderChanged(items);
                }

            }
        })).attachToRecyclerView(this);
        this.selectedItems = new ArrayList<>();
    }

    public interface OnDragSelectListener {
        void onOrderChanged(List<ImageMeta> items);

        void onItemDeleted(ImageMeta item);
    }

    public static final class DragImageAdapter extends Adapter<DragImageViewHolder> {
        public OnItemRemovedListener removeListener;
        /**
         * Public and replaceable, but it must be mutable, because drags swap its entries and
         * removal deletes from it.
         */
        public List<ImageMeta> items = new ArrayList<>();

        @Override
        public DragImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R$layout.music_imagepick_view_item_drag_image_view, viewGroup, false);
            return new DragImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DragImageViewHolder dragImageViewHolder, int position) {
            View view = dragImageViewHolder.itemView;
            Context appContext = AppContext.appContext;
            // Four items fit across the screen width.
            int itemWidth = (ScreenMetrics.getScreenWidth(appContext) - ScreenMetrics.dpToPx(63.0F)) / 4;
            // New params are set on every bind, replacing any size the inflated layout gave the
            // item.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, -2);
            layoutParams.setMarginEnd(ScreenMetrics.dpToPx(11.0F));
            view.setLayoutParams(layoutParams);
            ImageMeta model = this.items.get(position);
            String url = model.path;
            // The listener gets the holder's adapter position at click time, so drags and removals
            // are reflected.
            dragImageViewHolder.close.setOnClickListener(v -> {
                int currentPosition = dragImageViewHolder.getAdapterPosition();
                // Ignores taps on a holder that no longer has an adapter position, such as one
                // whose item was just removed.
                if (this.removeListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    this.removeListener.onItemRemoved(model, currentPosition);
                }
            });
            ImageView imageView = dragImageViewHolder.image;
            // The request is queued and loads into imageView asynchronously, with all four corners
            // rounded to 4 dp.
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(url);
            builder.target(imageView);
            float radius = ScreenMetrics.dpToPx(4.0F);
            builder.transformations(new Transformation[]{new RoundedCornersTransformation(radius, radius, radius, radius)});
            imageLoader.enqueue(builder.build());
        }

        @Override
        public int getItemCount() {
            // Reads items directly, so items must not be null whenever the view lays out.
            return this.items.size();
        }

        public interface OnItemRemovedListener {
            /**
             * Receives the bound item and the holder's adapter position at the moment of the tap.
             */
            void onItemRemoved(ImageMeta item, int position);
        }
    }

    public static final class DragImageViewHolder extends ViewHolder {
        public final ImageView image;
        public final ImageView close;

        public DragImageViewHolder(View itemView) {
            // Both lookups are cast to ImageView, so the inflated item layout must contain
            // ImageViews under the image and close IDs.
            super(itemView);
            ImageView found = (ImageView) itemView.findViewById(R$id.image);
            this.image = found;
            found = (ImageView) itemView.findViewById(R$id.close);
            this.close = found;
        }
    }
}
