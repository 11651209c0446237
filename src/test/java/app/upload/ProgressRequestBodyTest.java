package app.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A file that is gone when the upload writes its body fails the write instead of sending an empty body. */
@RunWith(RobolectricTestRunner.class)
public class ProgressRequestBodyTest {

    @Test(expected = IOException.class)
    public void aMissingFileFailsTheWrite() throws Exception {
        File file = File.createTempFile("upload", ".mp4");
        file.delete();
        new ProgressRequestBody(RequestBody.create(file, null), null).writeTo(new Buffer());
    }
}
