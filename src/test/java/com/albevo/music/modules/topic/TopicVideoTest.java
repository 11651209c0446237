/*
 * Opens a topic's page from the topic centre, waits for its detail line and its video, and then
 * waits for a shown player view whose player is playing. Next it changes the stored width of
 * another topic's video to "0", opens that topic from the same centre, and checks that the video
 * and a player view still appear. Both pages are built from intents the centre started, because
 * under Robolectric a click only records the start.
 */
package com.albevo.music.modules.topic;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.albevo.music.AppStart;
import com.albevo.music.modules.video.impl.ui.topic.TopicVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.factory.VideoControlView2;
import backend.BackendServer;

/** A topic tapped in the topic centre's list opens its page (/topic/videoList): the topic's detail and its video feed, whose video plays. */
@RunWith(RobolectricTestRunner.class)
public class TopicVideoTest {

    @Test
    public void aTopicOpensItsDetailAndVideos() throws Exception {
        BackendServer backend = AppStart.backend();
        TopicCentreActivity centre = TopicCentreTest.openCentre(backend);
        TopicCentreTest.waitFor("the topic rows", () -> AppStart.findText(TopicCentreTest.root(centre), "Dance moves") != null);

        TopicCentreTest.clickable(AppStart.findText(TopicCentreTest.root(centre), "Dance moves")).performClick();
        TopicVideoActivity topic = Robolectric.buildActivity(TopicVideoActivity.class, TopicCentreTest.started(centre)).setup().get();
        View root = TopicCentreTest.root(topic);
        // The text must match exactly, including the middle dot and the counts as written.
        TopicCentreTest.waitFor("the topic's detail", () -> AppStart.findText(root, "1 people · 1 videos") != null);
        assertNotNull(AppStart.findText(root, "Dance"));
        TopicCentreTest.waitFor("the topic's video", () -> AppStart.findText(root, "Salsa night") != null);
        // the video in the middle of the feed plays, as in the home feed
        VideoControlView2[] item = new VideoControlView2[1];
        // Each check searches again for the first shown player view and reads whether its inner
        // player is playing.
        TopicCentreTest.waitFor("the video playing", () -> (item[0] = find(root, VideoControlView2.class)) != null
                && item[0].getPlayer().getPlayer().isPlaying());

        // a topic whose video is stored with a width of 0 shows it too
        for (BackendServer.Video video : backend.videos) {
            if ("Pumpkin soup".equals(video.description)) {
                // The width is stored as a string, and it is changed before the second page is
                // opened so that page's load sees it.
                video.width = "0";
            }
        }
        // The centre is still alive, so its list is tapped again to start the second topic's page.
        TopicCentreTest.clickable(AppStart.findText(TopicCentreTest.root(centre), "Home recipes")).performClick();
        View cooking = TopicCentreTest.root(Robolectric.buildActivity(TopicVideoActivity.class, TopicCentreTest.started(centre)).setup().get());
        TopicCentreTest.waitFor("the other topic's video", () -> AppStart.findText(cooking, "Pumpkin soup") != null
                && find(cooking, VideoControlView2.class) != null);
    }

    /**
     * Searches the view tree depth first, before the children are tried, and returns the first
     * view of the type that is shown, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
