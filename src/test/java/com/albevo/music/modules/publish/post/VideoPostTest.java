package com.albevo.music.modules.publish.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.publish.PublishTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.PostApiRoutes;
import publish2.PublishDraftLocal;

/** Composing the post: the caption, a topic of /Topic/TopicConfig and a tag of /Home/GetTag go into the draft. */
@RunWith(RobolectricTestRunner.class)
public class VideoPostTest {

    @Test
    public void captionTopicAndTagGoIntoTheDraft() throws Exception {
        PublishTestSupport.initWork();
        PostApiRoutes.topics.add(Map.of("topicId", "t1", "name", "# Travel", "cover", "", "desc", ""));
        PostApiRoutes.topics.add(Map.of("topicId", "t2", "name", "# Food", "cover", "", "desc", ""));
        // The "outside" value is the only difference between the two tags: 1 should put the tag on
        // the bar and 0 should not.
        PostApiRoutes.tags.add(Map.of("tagId", "g1", "tagName", "Funny", "outside", 1));
        PostApiRoutes.tags.add(Map.of("tagId", "g2", "tagName", "Deep cut", "outside", 0));
        PublishTestSupport.putVideo("holiday.mp4", 15_000, 4096);
        HostActivity host = PublishTestSupport.startHost();
        VideoPost2Activity post = PublishTestSupport.openPost(host, "00:15");
        View root = post.getWindow().getDecorView();
        // Both waits are needed because topics and tags come from separate routes and can arrive
        // at different times.
        AppStart.waitFor("the topics and tags", () -> AppStart.findText(root, "# Food") != null && AppStart.findText(root, "Funny") != null);
        assertNull("only the tags marked outside are on the bar", AppStart.findText(root, "Deep cut"));
        assertEquals("Describe your video and add tags", post.getPostEditor().getEditText().getHint().toString());
        // Before any caption is typed, the "Post" button is disabled.
        assertTrue(!post.getNextButton().isEnabled());
        android.widget.EditText caption = post.getPostEditor().getEditText();
        View counter = post.getPostEditor().counterViewLazy.getValue();
        assertTrue("the counter has an id", counter.getId() != View.NO_ID);
        // The box must be taller than two lines and end at or above the counter's top, so the two
        // do not overlap.
        assertTrue("the caption box is taller than a line, above the counter: " + caption.getHeight() + " " + caption.getBottom() + " " + counter.getTop(),
                caption.getHeight() > 2 * caption.getLineHeight() && caption.getBottom() <= counter.getTop());

        PublishTestSupport.tap(root, "# Food");
        // After the tap, the topic shows as "Food", without its "# " prefix.
        assertTrue("the chosen topic is shown", AppStart.findText(root, "Food") != null);
        PublishTestSupport.tap(root, "Funny");
        // post() types the caption, taps "Post" and waits until the database has an unfinished
        // draft, then returns the first one.
        PublishDraftLocal draft = PublishTestSupport.post(post, "Street food tour");
        assertEquals("Street food tour", draft.getEditContent());
        // "# Food" was seeded with topicId "t2", so choosing it by its label must store "t2" as
        // the first topic.
        assertEquals("t2", draft.getTopics().get(0).getTopicId());
        // "Funny" was seeded as "g1".
        assertEquals("g1", draft.getTags().get(0).getTagId());
    }
}
