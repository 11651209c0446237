/*
 * Click listener for two uses picked by type. Type 0 reports an ImageMeta and its position to a
 * DragImageAdapter's removal listener; any other value resets a FloatingMenu and then reports the
 * clicked menu item to it.
 */
package app.imagepick;

import android.view.View;

import app.ui.FloatingMenu;
import com.albevo.music.modules.imagepick.pick.DragSelectImageRecyclerView;
import com.albevo.music.modules.imagepick.repository.ImageMeta;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int type;
    public final Object owner;
    public final Object item;
    /**
     * Fixed at construction and not re-read from the view holder at click time, so it reflects the
     * position when the listener was made.
     */
    public final int position;

    public ViewClickHandler(int position, Object owner, Object item, int type) {
        this.type = type;
        this.position = position;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DragSelectImageRecyclerView.DragImageAdapter adapter = (DragSelectImageRecyclerView.DragImageAdapter) this.owner;
                ImageMeta media = (ImageMeta) this.item;
                int i = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(media, "$media");
                DragSelectImageRecyclerView.DragImageAdapter.OnItemRemovedListener listener = adapter.removeListener;
                // With no removal listener set, the click is dropped.
                if (listener != null) {
                    listener.onItemRemoved(media, i);
                }
                return;
            default:
                // Here owner is the menu and item the MenuItem; any type but 0 takes this branch.
                FloatingMenu menu = (FloatingMenu) this.owner;
                FloatingMenu.MenuItem menuItem = (FloatingMenu.MenuItem) this.item;
                menu.reset();
                menu.reportClick(menuItem);
                return;
        }
    }
}
