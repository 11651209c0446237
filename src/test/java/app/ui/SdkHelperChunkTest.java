package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A short last chunk of 6-bit values gives one byte fewer than it has values. */
@RunWith(RobolectricTestRunner.class)
public class SdkHelperChunkTest {

    @Test
    public void shortChunksGiveOneByteFewer() {
        // "Ma" as 6-bit values 19, 22, 4; "M" as 19, 16
        assertEquals("Ma", SdkHelper.encodeChunk(new StringBuilder().append((char) 19).append((char) 22).append((char) 4)));
        assertEquals("M", SdkHelper.encodeChunk(new StringBuilder().append((char) 19).append((char) 16)));
    }
}
