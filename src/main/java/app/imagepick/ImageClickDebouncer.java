/*
 * Click listener for one image cell that hands the cell's ImageMeta to whichever click listener
 * its adapter holds at click time, passing 1000 to ThrottledClickListener.
 */
package app.imagepick;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.imagepick.repository.ImageMeta;

import kotlin.jvm.internal.Intrinsics;

public final class ImageClickDebouncer extends ThrottledClickListener {
    public final View view;
    public final ImagePickAdapter adapter;
    public final ImageMeta imageMeta;

    public ImageClickDebouncer(View view, ImagePickAdapter imagePickAdapter, ImageMeta imageMeta) {
        super(1000);
        this.view = view;
        this.adapter = imagePickAdapter;
        this.imageMeta = imageMeta;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener is read when the click fires, not at construction, so one set after binding
        // still gets clicks; with none set the click is dropped.
        ImagePickAdapter.OnImageClickListener onImageClickListener = this.adapter.itemClickListener;
        if (onImageClickListener != null) {
            ImageMeta imageMeta2 = this.imageMeta;
            Intrinsics.checkNotNullExpressionValue(imageMeta2, "imageMeta");
            onImageClickListener.onImageClick(imageMeta2);
        }
    }
}
