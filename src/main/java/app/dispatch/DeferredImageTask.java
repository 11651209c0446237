/*
 * Runs one of two jobs chosen by kind. Kind 0 forwards an Offer, the path and a RewardAmount to
 * EventSink.onUpdate. Any other kind compresses a Bitmap to JPEG under the saver's size limit,
 * writes it to a file prepared by ImageSaver and posts an ImageSaver.Result on the saver's
 * handler. The fields are plain Objects cast according to kind, so the constructor arguments must
 * match the chosen kind.
 */
package app.dispatch;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.callback.EventSink;
import app.crypto.AppUtils;
import app.image.ImageCallback;
import app.image.ImageSaver;
import app.model.Offer;
import app.model2.RewardAmount;

public final class DeferredImageTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final String path;
    public final Object callback;

    /**
     * The argument order differs from the field order: i is kind, str is path, obj is target, obj2
     * is payload and obj3 is callback.
     */
    public DeferredImageTask(int i, String str, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.path = str;
        this.callback = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((EventSink) this.target).onUpdate((Offer) this.payload, this.path, (RewardAmount) this.callback);
                return;
            default:
                final ImageSaver saver = (ImageSaver) this.target;
                final Bitmap bitmap = (Bitmap) this.payload;
                final String str = this.path;
                final ImageCallback imageCallback = (ImageCallback) this.callback;
                android.graphics.Bitmap.CompressFormat compressFormat = android.graphics.Bitmap.CompressFormat.JPEG;
                int quality = 100;
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The first pass always uses quality 100. The loop below runs only if this output
                // is larger than getMaxSize.
                bitmap.compress(compressFormat, 100, byteArrayOutputStream);
                // Lower the JPEG quality in steps of 5 until the size limit is met or quality reaches 5
                while (byteArrayOutputStream.toByteArray().length > saver.options.getMaxSize()) {
                    byteArrayOutputStream.reset();
                    // Starting from 100, the retries try 95, 90 and so on down to 5, so there are
                    // at most 19 re-compressions. At 5 the loop stops even if the output is still
                    // over the limit.
                    quality -= 5;
                    if (quality <= 5) {
                        quality = 5;
                    }
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                    if (quality == 5) {
                        break;
                    }
                }
                try {
                    // The bytes are written to the File that prepareFile returns, and that file's
                    // path is what the success Result reports.
                    File file = saver.prepareFile(new File(str));
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                    // The bitmap is recycled once the write succeeds, so the caller must not use
                    // it after a successful save.
                    bitmap.recycle();
                    String path = file.getPath();
                    // Posting through the saver's handler delivers the callback on that handler's
                    // thread, not on the thread running this task.
                    saver.handler.post(new ImageSaver.Result(path, null, imageCallback, true));
                } catch (Exception e) {
                    String errorMessage = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    // The failure Result carries the originally requested path, not a prepared
                    // file path, and the flag false.
                    saver.handler.post(new ImageSaver.Result(str, errorMessage, imageCallback, false));
                    e.printStackTrace();
                }
                return;
        }
    }
}
