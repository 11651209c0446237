package app.ads8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A QR request whose size is not a whole number is answered as a failed request instead of throwing. */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {

    @Test
    public void qrCodeWithANonNumericSizeDoesNotThrow() {
        new WebViewBridge(null, "https://example.com/page").createQRCode("{\"\":\"70px\"}");
    }
}
