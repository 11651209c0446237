package s3;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** joinCommas strips the commas around the joined parts, and a list of empty parts joins to "". */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void emptyPartsJoinToAnEmptyString() {
        assertEquals("", AppUtils.joinCommas(List.of("")));
        assertEquals("", AppUtils.joinCommas(List.of("", "")));
        assertEquals("a,b", AppUtils.joinCommas(List.of("a", "b")));
    }
}
