/*
 * Unpacks every entry of a zip file under a destination directory, creating that directory and
 * missing parent folders as needed. Each entry's path is resolved canonically and must fall under
 * the destination, otherwise extraction stops with an IOException and the files already written
 * stay. One 8192-byte buffer serves every file copy.
 */
package archive;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a downloaded zip resource into a directory (app.ads5.DownloadTask, app.ads8.ArrowDrawable). */
public final class ArchiveExtractor {

    private ArchiveExtractor() {
    }

    public static void extract(File archive, String destDir) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("cannot create " + dest);
        }
        // The trailing separator matters: with root "/d/out/", an entry resolving to "/d/outx/a"
        // fails the check, which it would pass against "/d/out".
        String root = dest.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    File parent = out.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    // Entry data ends at -1 from the zip stream, so copy writes just this entry.
                    copy(zip, out, buffer);
                }
                zip.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, File file, byte[] buffer) throws IOException {
        // Only the file stream is closed here; the zip stream stays open for the next entry.
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
