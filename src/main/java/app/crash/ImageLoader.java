/*
 * Shows a cached survey image in an ImageView and runs a fallback callback whenever no usable
 * image file is found; it also converts dp values to pixels.
 */
package app.crash;

import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import kotlin.Unit;
import s3.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {

    public static final void loadLocalImage(ImageView imageView, Asset asset, Function0<Unit> function0) {
        // A null asset, a type other than IMAGE, or an empty cachePath runs the callback at once,
        // with no null check, so callers must pass a non-null callback.
        if (asset == null || asset.fileType != AssetType.IMAGE || Intrinsics.areEqual(asset.cachePath, "")) {
            function0.invoke();
            return;
        }
        // Loads the cached image file, falling back to the callback when it is missing or unreadable
        app.runtime.UiThread.doOnContext(imageView.getContext(), () -> {
            try {
                // cachePath is appended right after "/pollfish", so it needs its own leading
                // slash: cachePath "/a.png" gives <cacheDir>/pollfish/a.png.
                Uri uri = Uri.parse(imageView.getContext().getCacheDir().toString() + "/pollfish" + asset.cachePath);
                if (new File(uri.toString()).exists()) {
                    imageView.setImageURI(uri);
                } else if (function0 != null) {
                    function0.invoke();
                }
            } catch (Exception e) {
                if (function0 != null) {
                    function0.invoke();
                }
            }
            return Unit.INSTANCE;
        });
    }

    public static final int dpToPx(int i, View view) {
        // Unit 1 is density-independent pixels: 16 at density 2.0 gives 32.0, which
        // AppUtils.roundFloat then turns into an int.
        return AppUtils.roundFloat(TypedValue.applyDimension(1, i, view.getContext().getResources().getDisplayMetrics()));
    }

}
