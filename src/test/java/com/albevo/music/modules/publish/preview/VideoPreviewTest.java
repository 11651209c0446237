/*
 * Follows one video through both players. The picked file plays in VideoPreviewActivity, and that
 * player pauses once "Next" opens the post screen. Tapping the post's cover starts
 * VideoPostPreviewActivity on the same data source, and a tap on the player's parent finishes it.
 */
package com.albevo.music.modules.publish.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.publish.PublishTestSupport;
import com.albevo.music.modules.publish.R$id;
import com.albevo.music.modules.publish.post.VideoPost2Activity;
import com.albevo.music.modules.publish.post.VideoPostPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

/** The picked video plays full screen before the post (VideoPreviewActivity), and again from the post screen's cover (VideoPostPreviewActivity). */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {

    @Test
    public void thePickedVideoPlaysFullScreenThenNextOpensThePostWhoseCoverPlaysItAgain() throws Exception {
        // putVideo registers the file with the shadow MediaPlayer, which lets the players prepare
        // it and report that they are playing.
        String path = PublishTestSupport.putVideo("holiday.mp4", 15_000, 4096);
        HostActivity host = PublishTestSupport.startHost();
        VideoPreviewActivity preview = PublishTestSupport.openPreview(host, "00:15");
        AppStart.waitFor("the preview playing", () -> preview.getPlayer().mediaPlayer.isPlaying());
        // Matching the shadow player's data source shows the preview plays the picked file and not
        // some other source.
        assertEquals(DataSource.toDataSource(path), shadowOf(preview.getPlayer().mediaPlayer).getDataSource());

        PublishTestSupport.tap(preview.getWindow().getDecorView(), "Next");
        VideoPost2Activity post = PublishTestSupport.startNext(preview, VideoPost2Activity.class);
        // This is checked after the post activity is started, so the pause must already have
        // happened.
        assertTrue("the preview pauses when the post opens", preview.getPlayer().isPaused);
        // The post screen receives the same path the preview played.
        assertEquals(path, post.videoMeta.path);

        post.getCoverView().performClick();
        // The cover tap must start VideoPostPreviewActivity; startNext fails if any other class
        // was started.
        VideoPostPreviewActivity again = PublishTestSupport.startNext(post, VideoPostPreviewActivity.class);
        AppStart.waitFor("the post's preview playing", () -> again.getPlayer().mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(path), shadowOf(again.getPlayer().mediaPlayer).getDataSource());
        ((View) again.getPlayer().getParent()).performClick();
        assertTrue("a tap closes it", again.isFinishing());
    }
}
