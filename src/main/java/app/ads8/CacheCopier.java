/*
 * Handles an integer event by logging a line made of a fixed prefix, a label chosen by eventType,
 * and eventName. Types 0 to 5 each have their own label, and any other value shares one. Type 5
 * reports false to the callback at once. Type 4 copies the file whose path is in data to the base
 * path, plus a separator, plus nameProvider's full key. It replaces any earlier copy and reports
 * whether the copy finished. Every other type only logs.
 */
package app.ads8;

import android.text.TextUtils;

import app.ad.ConfigKey;
import app.crypto.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class CacheCopier implements Handler2 {
    public final Logger2 logger;
    public final Logger2.Listener callback;
    public final ConfigKey nameProvider;

    /**
     * The callback is stored as a Logger2.Listener but is cast back to MultiCallback whenever a
     * result is reported.
     */
    public CacheCopier(Logger2 logger, MultiCallback callback, ConfigKey nameProvider) {
        this.logger = logger;
        this.callback = callback;
        this.nameProvider = nameProvider;
    }

    /**
     * eventType picks the log label; data is read only for type 4, where it must be the path of an
     * existing file.
     */
    public final void handleEvent(int eventType, String eventName, String data) {
        String prefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String eventPrefix;
        if (eventType == 0) {
            eventPrefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (eventType == 1) {
            eventPrefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (eventType == 2) {
            eventPrefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (eventType == 3) {
            eventPrefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (eventType == 4) {
            eventPrefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else if (eventType == 5) {
            eventPrefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else {
            eventPrefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        String log = prefix + eventPrefix + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + eventName;
        Logger2.log(log);
        // Type 5 with a null callback matches neither branch, so it only logs.
        if (eventType == 5 && callback != null) {
            ((MultiCallback) callback).onResult(false);
        } else if (eventType == 4) {
            final String key = nameProvider.getFullKey();
            final String dir = FilePaths.dirName;

            // Copies the file at data into the base directory, named after the key
            boolean copied = false;
            // The do-while(false) lets each failed check break straight out to the callback with
            // copied still false. prefix is overwritten with a status label at each exit.
            do {
                if (TextUtils.isEmpty(data)) {
                    prefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    break;
                }
                File source = new File(data);
                if (!source.exists()) {
                    prefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    break;
                }
                String dirName = FilePaths.dirName;
                String basePath = FilePaths.getBasePath();
                // An empty directory name and a null base path both count as failure before any
                // file is touched.
                if (TextUtils.isEmpty(dirName) || basePath == null) {
                    prefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    break;
                }
                File targetDir = new File(basePath);
                if (!targetDir.exists()) {
                    // mkdirs also creates missing parent directories; a false return fails the
                    // copy.
                    boolean mkdir = targetDir.mkdirs();
                    if (!mkdir) {
                        prefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        break;
                    }
                }
                // The copy runs in 4096-byte chunks; a read returning 0 or -1 ends the loop.
                int i = 4096;
                byte[] buf = new byte[i];
                try {
                    String targetPath = basePath + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + key;
                    File target = new File(targetPath);
                    // Any earlier file at the target path is deleted and recreated, so the copy
                    // starts from an empty file.
                    if (target.exists()) {
                        target.delete();
                    }
                    target.createNewFile();
                    InputStream fis = new FileInputStream(source);
                    OutputStream fos = new FileOutputStream(targetPath);
                    while (true) {
                        int len = fis.read(buf);
                        if (len <= 0) break;
                        fos.write(buf, 0, len);
                    }
                    fis.close();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    prefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    String errorMsg = e.getMessage();
                    break;
                }
                prefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                // copied becomes true only after both streams have closed without error.
                copied = true;
            } while (false);

            // The callback is null-checked here because type 4 can also arrive without one.
            Logger2.Listener cb = callback;
            if (cb != null) {
                ((MultiCallback) cb).onResult(copied);
            }
        }
    }
}
