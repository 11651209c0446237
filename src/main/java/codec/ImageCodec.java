package codec;

import android.graphics.Bitmap;
import android.util.Base64;

import analytics.device.HashUtil;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import app.crypto.AppUtils;

/**
 * Provides functions to encode a {@link Bitmap} and digest a {@link String} using {@link MessageDigest}.
 *
 */

public final class ImageCodec {
    public ImageCodec() {
    }


    public static String encodeBitmap(Bitmap bitmap) {

        if (bitmap == null) {
            return "";
        }
        // Build a Base64-encoded PNG of the bitmap.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress (Bitmap.CompressFormat.PNG, 100, stream);
        String encodedBitmap =
                Base64.encodeToString (stream.toByteArray (), Base64.DEFAULT);
        if (encodedBitmap == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder ();
        return android.support.v4.media.session.b_2.k (new byte[]{ }, new byte[]{ }, builder, encodedBitmap);
    }

    public static String digestString(String body) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance (AppUtils.xorDecrypt (new byte[]{}, new byte[]{}));
        messageDigest.update (
                body.getBytes (AppUtils.xorDecrypt (new byte[]{}, new byte[]{})));

        // Convert the digest to a hex string.
        return HashUtil.toHex (messageDigest.digest ());
    }


}
