/*
 * Checks that a caption of spaces is refused only when "Post" is tapped: the button stays enabled,
 * a toast gives the reason, and the database holds no unfinished draft.
 */
package com.albevo.music.modules.publish.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.publish.PublishTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A caption of blanks only is refused with the code's message, and no draft is made. */
@RunWith(RobolectricTestRunner.class)
public class VideoPostEmptyCaptionTest {

    @Test
    public void aBlankCaptionIsRefused() throws Exception {
        // The test WorkManager is set up before the app starts, so any publish work the click
        // might schedule would run under the test driver.
        PublishTestSupport.initWork();
        PublishTestSupport.putVideo("holiday.mp4", 15_000, 4096);
        HostActivity host = PublishTestSupport.startHost();
        VideoPost2Activity post = PublishTestSupport.openPost(host, "00:15");
        post.getPostEditor().getEditText().setText("   ");
        // Unlike an empty caption, spaces leave the button enabled, so the refusal must come from
        // the click's own check.
        assertTrue(post.getNextButton().isEnabled());
        post.getNextButton().performClick();
        AppStart.waitFor("the message", () -> PublishTestSupport.latestToast() != null);
        assertEquals("Write something about your video", PublishTestSupport.latestToast());
        // This runs after the toast is seen, so no draft was written before the message appeared.
        assertTrue(PublishTestSupport.unfinishedDrafts().isEmpty());
    }
}
