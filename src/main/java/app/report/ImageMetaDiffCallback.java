/*
 * Compares ImageMeta items for DiffUtil: identity is the id, content is full equality, and a size
 * change yields the Changed payload.
 */
package app.report;

import androidx.recyclerview.widget.DiffUtil;

import com.albevo.music.modules.imagepick.repository.ImageMeta;

import kotlin.jvm.internal.Intrinsics;

public final class ImageMetaDiffCallback extends DiffUtil.ItemCallback<ImageMeta> {
    public ImageMetaDiffCallback() {
        super();
    }

    @Override
    public boolean areItemsTheSame(ImageMeta oldItem, ImageMeta newItem) {
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override
    public boolean areContentsTheSame(ImageMeta oldItem, ImageMeta newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(ImageMeta oldItem, ImageMeta newItem) {
        // Null asks for a full rebind; DiffUtil calls this only for same-id items whose contents
        // differ.
        return oldItem.size != newItem.size ? ImagePayload.Changed.INSTANCE : null;
    }
}
