/*
 * Robolectric test that builds icon-prefixed text through IconSpanBuilder and checks where its
 * image and padding spans sit and how the icon drawable is sized.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.text.style.ImageSpan;

import com.albevo.music.foundation.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flow.AppContext;
import spans.PaddedSpan;

/** An icon before a text: the image replaces exactly one placeholder character, the padding covers the text. */
@RunWith(RobolectricTestRunner.class)
public class IconSpanBuilderTest {

    @Test
    public void iconReplacesThePlaceholderAndPaddingCoversTheText() {
        // The static context is set to the Robolectric application before building, so the builder
        // has a context to load the drawable through.
        AppContext.appContext = RuntimeEnvironment.getApplication();

        SpannedString text = IconSpanBuilder.buildIconText(R.drawable.music_foundation_pull_refreshing, 6, "Hot");

        // One placeholder character at index 0 followed by the three characters of "Hot" gives
        // length 4.
        assertEquals("_Hot", text.toString());
        ImageSpan icon = text.getSpans(0, text.length(), ImageSpan.class)[0];
        assertEquals(0, text.getSpanStart(icon));
        // The image span covers [0, 1), only the placeholder.
        assertEquals(1, text.getSpanEnd(icon));
        Drawable d = icon.getDrawable();
        // The bounds width equals the intrinsic width, so the drawable is drawn at its natural
        // width.
        assertEquals(d.getIntrinsicWidth(), d.getBounds().width());
        PaddedSpan padding = text.getSpans(0, text.length(), PaddedSpan.class)[0];
        assertEquals(1, text.getSpanStart(padding));
        // The padding span covers [1, 4), exactly "Hot".
        assertEquals(4, text.getSpanEnd(padding));
    }
}
