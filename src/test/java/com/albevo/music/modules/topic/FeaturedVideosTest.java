/*
 * Opens the topic centre through TopicCentreTest.openCentre, which adds two videos under topics,
 * then adds a third video with no topic. It follows More featured videos to the featured list and
 * checks that both topic videos show and the third does not.
 */
package com.albevo.music.modules.topic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.modules.topic.activity.feature.AllTopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The centre's "More featured videos" opens the featured list (/topicDetail): the videos posted under a topic. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedVideosTest {

    @Test
    public void theFeaturedListShowsTheTopicsVideos() throws Exception {
        BackendServer backend = AppStart.backend();
        TopicCentreActivity centre = TopicCentreTest.openCentre(backend);
        // Added after the centre opened and given no topic entries, so its absence shows that only
        // videos under a topic are listed.
        backend.addVideo(backend.accounts.values().iterator().next(), "Cat", "http://v/9.mp4", "").description = "No topic here";
        TopicCentreTest.waitFor("the featured bar", () -> AppStart.findText(TopicCentreTest.root(centre), "More featured videos") != null);

        TopicCentreTest.clickable(AppStart.findText(TopicCentreTest.root(centre), "More featured videos")).performClick();
        // This AllTopicActivity comes from the feature package, not the alltopic one that More
        // topics opens.
        AllTopicActivity featured = Robolectric.buildActivity(AllTopicActivity.class, TopicCentreTest.started(centre)).setup().get();
        View root = TopicCentreTest.root(featured);
        TopicCentreTest.waitFor("the featured videos", () -> AppStart.findText(root, "Salsa night") != null);
        assertNotNull(AppStart.findText(root, "Pumpkin soup"));
        assertNull(AppStart.findText(root, "No topic here"));
    }
}
