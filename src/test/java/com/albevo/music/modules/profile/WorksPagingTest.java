/*
 * Checks that the signed-in user's own works grid on the Me tab loads more than its first page.
 * The setup passed to ProfileUser.meTab adds 25 videos for Alice before the tab is shown, and
 * gives the first one 3 likes so that its cell can be picked out later. The test finds the grid,
 * waits for the first page, then scrolls to the end until position 24 is bound. It then checks
 * that cell's like count and the final item count.
 */
package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.profile.ads.ProfileVideoFragment;
import backend.BackendServer;
import profiledetail.ProfileDetailFragment;

/** The own works grid pages in past its first 20 when scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class WorksPagingTest {

    @Test
    public void worksGridPagesPastTwenty() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account me = ProfileUser.signIn(backend, "Alice");
        HostActivity host = ProfileUser.meTab(() -> {
            // Making 25 works means the grid cannot hold them all in one page of 20, so a second
            // request is needed to reach the rest.
            for (int i = 1; i <= 25; i++) {
                BackendServer.Video work = backend.addVideo(me, "work " + i, "http://v/" + i + ".mp4", "http://v/" + i + ".jpg");
                if (i == 1) {
                    work.likedBy.addAll(List.of(1L, 2L, 3L));
                }
            }
        });
        RecyclerView works = works(host);
        // waitFor keeps polling until the condition holds, so this returns only after the first
        // page has reached the adapter.
        AppStart.waitFor("the first page", () -> works.getAdapter().getItemCount() > 20);
        // scrolling to the grid's end loads the next page after the first 20: the oldest work (3 likes) ends it, once
        AppStart.waitFor("the second page", () -> {
            // The scroll sits inside the polled condition, so each retry scrolls to whatever the
            // current last item is while the count grows.
            works.scrollToPosition(works.getAdapter().getItemCount() - 1);
            // Both checks are needed, because a holder can be bound before its likes view is
            // found; calling likes() on a null holder would throw.
            return works.findViewHolderForAdapterPosition(24) != null && likes(works, 24) != null;
        });
        assertEquals("3", likes(works, 24).getText().toString());
        // This is one more item than the 25 works added.
        assertEquals(26, works.getAdapter().getItemCount());
    }

    private static TextView likes(RecyclerView grid, int position) {
        // This throws if the position has no bound holder, so callers first make sure the position
        // is laid out.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(com.albevo.music.modules.profile.R$id.likesCount);
    }

    /** The works grid of the Me tab's profile. */
    private static RecyclerView works(HostActivity host) throws Exception {
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag("/profile");
        // The one-slot array lets the polling lambda hand its result back, since a lambda cannot
        // assign a local variable.
        RecyclerView[] found = new RecyclerView[1];
        AppStart.waitFor("the works page", () -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof ProfileDetailFragment) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        // Only the page whose "profile_video_type" argument is 0 and whose view
                        // already exists is searched; the last match found wins.
                        if (page instanceof ProfileVideoFragment p && p.getArguments().getInt("profile_video_type") == 0 && p.getView() != null) {
                            found[0] = ProfileUser.find(p.getView(), RecyclerView.class);
                        }
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
