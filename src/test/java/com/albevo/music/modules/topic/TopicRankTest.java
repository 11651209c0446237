package com.albevo.music.modules.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.AppStart;
import com.albevo.music.modules.topic.activity.rank.TopicRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.content.model.VideoItemData;
import backend.BackendServer;

/** The centre's "Full ranking" opens the ranks, one page per topic, each listing the topic's videos by likes. */
@RunWith(RobolectricTestRunner.class)
public class TopicRankTest {

    @Test
    public void theRanksListEachTopicsVideosByLikes() throws Exception {
        BackendServer backend = AppStart.backend();
        TopicCentreActivity centre = TopicCentreTest.openCentre(backend);
        BackendServer.Account maya = backend.accounts.values().iterator().next();
        BackendServer.Video tango = backend.addVideo(maya, "Tango", "http://v/3.mp4", "");
        tango.topics.put("t1", "Dance");
        tango.description = "Tango lesson";
        tango.likedBy.add(42L);
        TopicCentreTest.waitFor("the ranks", () -> AppStart.findText(TopicCentreTest.root(centre), "Full ranking") != null);

        TopicCentreTest.clickable(AppStart.findText(TopicCentreTest.root(centre), "Full ranking")).performClick();
        TopicRankActivity ranks = Robolectric.buildActivity(TopicRankActivity.class, TopicCentreTest.started(centre)).setup().get();
        View root = TopicCentreTest.root(ranks);
        TopicCentreTest.waitFor("the first topic's ranks", () -> AppStart.findText(root, "Tango lesson") != null);
        assertNotNull(AppStart.findText(root, "Cooking"));
        // the most liked first: the list's rows in order
        assertEquals(List.of("Tango lesson", "Salsa night"), rows(AppStart.findText(root, "Tango lesson")));
        assertEquals("01", rankOf(AppStart.findText(root, "Tango lesson")));
        // the rows wrap their content: the second rank shows below the first
        assertNotNull(AppStart.findText(root, "Salsa night"));
    }

    /** The descriptions of the rows of the list that shows the text, in the list's order. */
    private static List<String> rows(View text) {
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ListAdapter<?, ?> adapter = (ListAdapter<?, ?>) ((RecyclerView) row.getParent()).getAdapter();
        return adapter.getCurrentList().stream().map(v -> ((VideoItemData) v).getBasicInfoOrDefault().getDescription()).toList();
    }

    /** The rank number shown in the same row as the text. */
    private static String rankOf(View text) {
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        for (String rank : new String[] {"01", "02", "03"}) {
            if (AppStart.findText(row, rank) != null) {
                return rank;
            }
        }
        return null;
    }
}
