// Stand-in for the image-crop library com.yalantis.ucrop (not served by the registry): shows the
// source image and, on cropAndSaveImage(), cuts the centred region of the requested aspect ratio,
// scales it down to the maximum size, writes it to the destination Uri in the requested format and
// reports the result to the hosting UCropFragmentCallback. No gestures (scale/rotate) are offered.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes the source as its view is made and crops on cropAndSaveImage; unlike uCrop, the image
 * sits in a plain ImageView with no scale or rotate gestures, so the crop is always the centred
 * region.
 */
public class UCropFragment extends Fragment {

    private UCropFragmentCallback callback;
    private Bitmap source;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) getParentFragment();
        } else if (context instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) context;
        } else {
            throw new IllegalArgumentException(context + " must implement UCropFragmentCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A load failure leaves source null and shows up only at the next crop, whereas uCrop
        // reports it to the callback at once.
        try {
            source = decode(requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI));
            imageView.setImageBitmap(source);
        } catch (Exception e) {
            source = null;
        }
        return imageView;
    }

    /**
     * Runs on the calling thread and reports before returning, whereas uCrop crops in a background
     * task.
     */
    public void cropAndSaveImage() {
        callback.loadingProgress(true);
        Bundle args = requireArguments();
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        Intent data = new Intent();
        try {
            Bitmap bitmap = source != null ? source : decode(args.getParcelable(UCrop.EXTRA_INPUT_URI));
            if (bitmap == null) {
                throw new IllegalStateException("Cannot decode the source image");
            }
            Bitmap cropped = crop(bitmap, args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    args.getInt(UCrop.EXTRA_MAX_SIZE_X, 0), args.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0));
            String formatName = args.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.JPEG.name());
            int quality = args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
            // a file Uri is written as a file (the resolver's descriptor stream can't be closed under Robolectric on JDK 17+)
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : requireContext().getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.valueOf(formatName), quality, out)) {
                    throw new IllegalStateException("Cannot write the cropped image to " + output);
                }
            }
            // Only the output Uri is returned, whereas uCrop also adds the aspect ratio, size and
            // offsets.
            data.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            callback.loadingProgress(false);
            callback.onCropFinish(new UCropResult(Activity.RESULT_OK, data));
        } catch (Exception e) {
            data.putExtra(UCrop.EXTRA_ERROR, e);
            callback.loadingProgress(false);
            callback.onCropFinish(new UCropResult(UCrop.RESULT_ERROR, data));
        }
    }

    private Bitmap decode(Uri uri) throws Exception {
        if (uri == null) {
            return null;
        }
        try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : requireContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Centred region of the aspect ratio (the whole image when none is set), then scaled to fit the maximum size. */
    static Bitmap crop(Bitmap bitmap, float ratioX, float ratioY, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0f && ratioY > 0f) {
            float ratio = ratioX / ratioY;
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        Bitmap region = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        float scale = 1f;
        if (maxWidth > 0 && width > maxWidth) {
            scale = Math.min(scale, maxWidth / (float) width);
        }
        if (maxHeight > 0 && height > maxHeight) {
            scale = Math.min(scale, maxHeight / (float) height);
        }
        if (scale < 1f) {
            return Bitmap.createScaledBitmap(region, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        return region;
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
