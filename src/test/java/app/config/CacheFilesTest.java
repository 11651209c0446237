/*
 * Feeds CacheFiles.copyStream a stream that gives 100 bytes and then fails, and expects the
 * IOException to reach the caller.
 */
package app.config;

import static org.junit.Assert.assertThrows;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.info.Downloader;

/** A read that fails midway through a download reaches the caller instead of leaving a short file as done. */
@RunWith(RobolectricTestRunner.class)
public class CacheFilesTest {

    @Test
    public void failedReadIsReported() throws Exception {
        // This stream throws on its very first read.
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        };
        // The sequence yields 100 zero bytes before it moves on to the failing stream, so the
        // failure comes after part of the data has been copied.
        BufferedInputStream stream = new BufferedInputStream(
                new SequenceInputStream(new ByteArrayInputStream(new byte[100]), failing));
        File out = File.createTempFile("part", ".tmp", RuntimeEnvironment.getApplication().getCacheDir());
        // The copy starts at offset 0 and must end with the thrown IOException rather than
        // returning normally.
        assertThrows(IOException.class, () -> CacheFiles.copyStream(stream, out, 0, new Downloader.ProgressTracker("url")));
    }
}
