/*
 * Turns text into a QR code bitmap: the barcode writer encodes it into a bit matrix at the asked
 * size, each set module becomes a black pixel and each clear one white, and the pixels fill an
 * ARGB_8888 bitmap.
 */
package app.ads8;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import barcode.BarcodeWriter;
import barcode.WriterException;

/** The QR code images of the SDK's pages (WebViewBridge.createQRCode / saveQRCode): black modules on white. */
public final class QrCodeBitmaps {

    private QrCodeBitmaps() {
    }

    public static Bitmap encodeQr(int width, int height, String text) throws WriterException {
        BitMatrix matrix = new BarcodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, null);
        // The bitmap takes the matrix's dimensions rather than the width and height passed in.
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are row-major: with width 200, module (3, 2) lands at 2*200+3 = 403.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        // Stride equals matrixWidth because rows are packed with no padding.
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
