/*
 * Tells the list differ how picture entries compare: identity by id, content by ImageMeta
 * equality, and a counter-only payload when just the size value changed.
 */
package app.report.other;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.albevo.music.modules.imagepick.repository.ImageMeta;

public final class ImageMetaDiffCallback extends DiffUtil.ItemCallback<ImageMeta> {

    /**
     * The placeholder's fixed id keeps it matched to itself between old and new lists.
     */
    public final boolean areItemsTheSame(@NonNull ImageMeta oldItem, @NonNull ImageMeta newItem) {
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @SuppressLint({"DiffUtilEquals"})
    public final boolean areContentsTheSame(@NonNull ImageMeta oldItem, @NonNull ImageMeta newItem) {
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
    }

    @Nullable
    public Object getChangePayload(@NonNull ImageMeta oldItem, @NonNull ImageMeta newItem) {
        // Null means the changed entry gets a full rebind.
        return oldItem.size != newItem.size ? ImageChangePayload.ContentChanged.instance : null;
    }
}
