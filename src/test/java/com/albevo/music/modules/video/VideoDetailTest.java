/*
 * Signs in a stored account before the host starts, gives it three works, and opens the "Me" tab.
 * It taps the second cell in the profile's works grid. The started intent is used to build a
 * VideoIndieActivity, whose pager must open at item 1, showing "Work 2", with all three works in
 * its adapter.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.video.impl.indie.VideoIndieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import app.profile.ads.ProfileVideoFragment;
import backend.BackendServer;
import backend.ProfileApiRoutes;
import profiledetail.ProfileDetailFragment;
import user.model.AccountModel;

/** A work tapped in the profile grid opens the video detail at its position. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    @Test
    public void theTappedWorkOpensInTheDetailAtItsPosition() throws Exception {
        BackendServer backend = AppStart.backend();
        // Sign-in is stored before home(), so the host starts as this account and not as a guest.
        BackendServer.Account me = signIn(backend, "Alice");
        HostActivity host = VideoScreens.home();
        // The works are added after the start and are fetched once the "Me" tab opens its grid.
        for (int i = 1; i <= 3; i++) {
            backend.addVideo(me, "Work " + i, "http://127.0.0.1/work" + i + ".mp4", "").description = "Work " + i;
        }
        View tab = AppStart.findText(host.getWindow().getDecorView(), "Me");
        // This climbs by isClickable, not by click listeners, to the tab's clickable container.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        RecyclerView works = works(host);
        // Waiting for position 2 to be bound means all three cells exist before one is tapped.
        AppStart.waitFor("the works", () -> works.findViewHolderForAdapterPosition(2) != null);
        // Position 1 is the second work, "Work 2", which the detail must open at.
        works.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent[] started = new Intent[1];
        AppStart.waitFor("the video detail", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);

        VideoIndieActivity detail = Robolectric.buildActivity(VideoIndieActivity.class, started[0]).setup().get();
        ViewPager2 pager = VideoScreens.pagers(detail.getWindow().getDecorView()).get(0);
        AppStart.waitFor("the tapped work", () -> pager.getCurrentItem() == 1 && VideoScreens.pageShows(pager, "Work 2"));
        // The detail keeps all of the account's works, not only the tapped one.
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    /** Registers an account in the stand-in and stores it as the app stores a signed-in account. */
    static BackendServer.Account signIn(BackendServer backend, String name) throws Exception {
        // register() creates the backend account. Its uid, tokens, avatar and register time fill
        // the model, and the other fields are fixed values.
        BackendServer.Account account = ProfileApiRoutes.register(backend, name);
        AccountModel model = new AccountModel(String.valueOf(account.uid), account.accessToken, account.refreshToken,
                account.avatar, name, "email", 0, "", "", 0, "", account.registerTime, true, false, "", "");
        // The save runs on its own thread. join() makes sure it has finished before the account is
        // returned and the host starts.
        Thread save = new Thread(() -> AppHelper.saveUserInfo(model));
        save.start();
        save.join();
        return account;
    }

    /** The Me tab's grid of works. */
    private static RecyclerView works(HostActivity host) throws Exception {
        // The array lets the lambda hand its result out. If several pages match, the last one
        // checked wins.
        RecyclerView[] found = new RecyclerView[1];
        AppStart.waitFor("the works grid", () -> {
            // The tab's fragment is looked up again on each poll, because it appears only after
            // the tap.
            Fragment tab = host.getSupportFragmentManager().findFragmentByTag("/profile");
            // A missing tab gives an empty list, so the poll just returns false.
            for (Fragment f : tab == null ? java.util.List.<Fragment>of() : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof ProfileDetailFragment) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        // Only the page with profile_video_type 0 that already has a view counts.
                        if (page instanceof ProfileVideoFragment p && p.getArguments().getInt("profile_video_type") == 0 && p.getView() != null) {
                            found[0] = VideoScreens.find(p.getView(), RecyclerView.class);
                        }
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
