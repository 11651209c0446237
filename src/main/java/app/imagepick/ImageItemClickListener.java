/*
 * Handles a tap on one grid image in one of three modes chosen from the fragment's flags. In
 * multi-select mode it toggles the image's selected flag, mirrors that in the adapter's items
 * list, redraws the grid and reports the list to the selection listener. In crop mode it opens the
 * crop screen with a destination file in the cache, and the result comes back through the
 * fragment's onActivityResult under request code 201. Otherwise the tapped image is delivered at
 * once.
 */
package app.imagepick;

import android.content.Intent;
import android.util.Log;

import com.albevo.music.modules.imagepick.crop.ImageCropActivity;
import com.albevo.music.modules.imagepick.repository.ImageMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemClickListener implements ImagePickAdapter.OnImageClickListener {
    public final ImagePickFragment fragment;

    public ImageItemClickListener(ImagePickFragment imagePickFragment) {
        this.fragment = imagePickFragment;
    }

    @Override
    public final void onImageClick(ImageMeta imageMeta) {
        Intrinsics.checkNotNullParameter(imageMeta, "itemData");
        Log.e("imagePick", "invalid path: " + imageMeta.path);
        ImagePickFragment imagePickFragment = this.fragment;
        if (imagePickFragment.isMultiple) {
            // The cap applies only to adding: when the list already holds maxSelect entries, for
            // example 9 of 9, a tap on an unselected image is dropped, while a tap on a selected
            // one still goes through and deselects it.
            if (!imageMeta.selected) {
                ImagePickAdapter temp = imagePickFragment.imageAdapter;
                if (temp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                if (temp.items.size() >= this.fragment.maxSelect) {
                    return;
                }
            }
            imageMeta.selected = !imageMeta.selected;
            ImagePickAdapter temp2 = this.fragment.imageAdapter;
            if (temp2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            } else if (temp2.items.contains(imageMeta)) {
                ImagePickAdapter temp3 = this.fragment.imageAdapter;
                if (temp3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                temp3.items.remove(imageMeta);
            } else {
                ImagePickAdapter temp4 = this.fragment.imageAdapter;
                if (temp4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                temp4.items.add(imageMeta);
            }
            ImagePickAdapter temp5 = this.fragment.imageAdapter;
            if (temp5 != null) {
                temp5.notifyDataSetChanged();
                ImagePickFragment imagePickFragment2 = this.fragment;
                SelectionListener selectionListener = imagePickFragment2.selectionListener;
                if (selectionListener != null) {
                    ImagePickAdapter temp6 = imagePickFragment2.imageAdapter;
                    if (temp6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                        throw null;
                    }
                    // The listener receives the adapter's own list object, not a copy.
                    selectionListener.onSelectionChanged(temp6.items);
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;

        } else if (imagePickFragment.needCrop) {
            String cacheDir = imagePickFragment.requireContext().getCacheDir().getPath();
            String separator = File.separator;
            // Crop output goes under the app cache in a Crop folder, created on first use.
            String cropDir = cacheDir + separator + "Crop";
            File cropFile = new File(cropDir);
            if (!cropFile.exists()) {
                cropFile.mkdirs();
            }
            Locale locale = Locale.US;

            // The file name is the current time in milliseconds, so a clock value of 123456 gives
            // Crop/123456.png.
            String cropFileName = String.format(locale, "%s.png", Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis())}, 1));
            Intrinsics.checkNotNullExpressionValue(cropFileName, "format(locale, format, *args)");
            String cropFilePath = cropDir + separator + cropFileName;

            Intent intent = new Intent(this.fragment.getContext(), ImageCropActivity.class);
            intent.putExtra("origin", imageMeta.path);
            intent.putExtra("dest", cropFilePath);
            // Request code 201 is the one onActivityResult sends to handleCropResult when the crop
            // ends with RESULT_OK.
            this.fragment.startActivityForResult(intent, 201);
        } else {
            // Single-pick mode without crop delivers a one-item list immediately.
            ArrayList<ImageMeta> arrayList2 = new ArrayList<>();
            arrayList2.add(imageMeta);
            this.fragment.deliverResult(arrayList2);
        }
    }
}
