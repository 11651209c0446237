package codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hex text without a delimiter is read two digits a byte; text that is not whole bytes gives null. */
@RunWith(RobolectricTestRunner.class)
public class HexUtilsTest {

    @Test
    public void anOddLengthGivesNull() {
        assertArrayEquals(new byte[]{0x0a, (byte) 0xbc}, HexUtils.hexToBytes("0abc", ""));
        assertNull(HexUtils.hexToBytes("abc", ""));
    }
}
