/*
 * Tests the home feed's local video cache in VideoRoom from two sides: a run that leaves the app
 * and starts it again, and the upgrade of an older store. The first test moves to the second
 * video, then pauses and stops the host and waits for two cached rows. It then destroys the host
 * and builds a new one through a fresh launch, which must open on a cached video. The second test
 * writes a version-3 database by hand, lets the DAO provider open it, and reads the added
 * downloadUrl column back. Both tests reach the store through the static VideoRoom.instance, which
 * the second test clears before and after.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.launch.LaunchActivity;
import com.albevo.music.modules.video.impl.repository.local.VideoRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import backend.BackendServer;
import backend.VideoFeedApiRoutes;
import launch.AgreeDialogFragment;
import videodb.VideoDao;

/**
 * With the init config's enableVideoPreload the home feed keeps the videos after the one in view in VideoRoom
 * when it leaves the foreground, and the next start shows them first, before the network's newest.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedCacheTest {

    @Test
    public void theNextStartShowsTheCachedVideosFirst() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("enableVideoPreload", true);
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        for (int i = 1; i <= 5; i++) {
            BackendServer.Video video = backend.addVideo(ann, "Clip " + i, "http://127.0.0.1/clip" + i + ".mp4", "");
            video.description = "Clip " + i;
            video.topics.put("t1", "Dance");
        }
        ActivityController<HostActivity> first = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup();
        AppStart.waitFor("the home tab", () -> VideoScreens.homeFragment(first.get()) != null
                && VideoScreens.homeFragment(first.get()).getView() != null);
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(first.get()).requireView()).get(0);
        AppStart.waitFor("the newest video", () -> VideoScreens.pageShows(pager, "Clip 5"));
        // The feed runs newest first from Clip 5, so index 1 is Clip 4.
        pager.setCurrentItem(1);
        AppStart.waitFor("the next video", () -> VideoScreens.pageShows(pager, "Clip 4"));

        // leaving the app keeps the two videos after the one in view
        first.pause().stop();
        // cached() returns -1 until VideoRoom has opened its store, which simply keeps this wait
        // polling.
        AppStart.waitFor("the cache", () -> cached() == 2);
        first.destroy();

        // start() goes through the launch screen again instead of reusing the first intent, so the
        // second host comes from a new launch.
        HostActivity second = Robolectric.buildActivity(HostActivity.class, start()).setup().get();
        AppStart.waitFor("the home tab again", () -> VideoScreens.homeFragment(second) != null
                && VideoScreens.homeFragment(second).getView() != null);
        ViewPager2 again = VideoScreens.pagers(VideoScreens.homeFragment(second).requireView()).get(0);
        // The second host opens on Clip 3 rather than the network's newest, Clip 5, which shows
        // the cached rows come first; the author line must be restored with them.
        AppStart.waitFor("the cached video", () -> VideoScreens.pageShows(again, "Clip 3"));
        assertNotNull(AppStart.findText(VideoScreens.currentPage(again), "@Ann"));
    }

    @Test
    public void aCacheKeptByTheEarlierVersionIsUpgraded() throws Exception {
        // the store of version 3 (before downloadUrl) holds one video of the feed
        File file = RuntimeEnvironment.getApplication().getDatabasePath("videoRoom.db");
        file.getParentFile().mkdirs();
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            // This is the table of version 3, without downloadUrl, the column the upgrade is
            // checked to add.
            old.execSQL("CREATE TABLE `video` (`code` TEXT NOT NULL, `channel` TEXT NOT NULL, `publisherUid` TEXT NOT NULL, `publisherName` TEXT NOT NULL, `publisherAvatar` TEXT NOT NULL, `isFollowed` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `ab` TEXT NOT NULL, `pvId` TEXT NOT NULL, `shareInfo` TEXT NOT NULL, `description` TEXT NOT NULL, `likes` TEXT NOT NULL, `title` TEXT NOT NULL, `comments` TEXT NOT NULL, `isLiked` INTEGER NOT NULL, `url` TEXT NOT NULL, `cover` TEXT NOT NULL, `width` TEXT NOT NULL, `height` TEXT NOT NULL, `duration` TEXT NOT NULL, `topicId` TEXT NOT NULL, `topicName` TEXT NOT NULL, `newStandardUrl` TEXT NOT NULL, PRIMARY KEY(`code`))");
            // Values follow the column order. The four placeholders fill code, description, title
            // and url; width 720, height 1280 and duration 15 are stored as text.
            old.execSQL("INSERT INTO video VALUES (?, 'reco', '7', 'Ann', '', 0, 0, 1, '', '', '', ?, '0', ?, '0', 0, ?, '', '720', '1280', '15', 't1', 'Dance', '')",
                    new Object[]{"kept1", "Kept clip", "Kept clip", "http://127.0.0.1/kept.mp4"});
            // setVersion writes SQLite's user_version, which the opening helper compares with its
            // own version to decide whether to upgrade.
            old.setVersion(3);
        }

        // the app opens its store as it does for the feed's cache
        VideoRoom.instance = null;
        VideoDao.Provider2.provideDao();
        try (Cursor rows = VideoRoom.instance.getOpenHelper().getReadableDatabase().query("SELECT description, downloadUrl FROM video")) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("Kept clip", rows.getString(0));
            // The old row gets an empty string in the added column.
            assertEquals("", rows.getString(1));
        } finally {
            // The finally block closes and clears the instance even when an assertion fails, so no
            // open store is left behind.
            VideoRoom.instance.close();
            VideoRoom.instance = null;
        }
    }

    /** The rows the feed's cache holds (read from the app's own store). */
    private static int cached() {
        // -1 means the store is not open yet, which keeps it apart from an empty cache's 0.
        if (VideoRoom.instance == null) {
            return -1;
        }
        try (Cursor rows = VideoRoom.instance.getOpenHelper().getReadableDatabase().query("SELECT count(*) FROM video")) {
            rows.moveToFirst();
            return rows.getInt(0);
        }
    }

    /** Launches the app again (the consent is asked once) and returns the intent of the host it starts. */
    private static Intent start() throws InterruptedException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] started = new Intent[1];
        // On each poll the consent dialog is accepted if it is showing, and the host intent is
        // taken once the launch activity has started one.
        AppStart.waitFor("the host screen", () -> {
            AgreeDialogFragment dialog = (AgreeDialogFragment) launch.getSupportFragmentManager()
                    .findFragmentByTag(AgreeDialogFragment.class.getName());
            if (dialog != null) {
                ((View) dialog.sureView.getValue()).performClick();
            }
            return (started[0] = shadowOf(launch).getNextStartedActivity()) != null;
        });
        return started[0];
    }
}
