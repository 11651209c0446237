/*
 * Tests saving a video from the share sheet against Robolectric's shadow DownloadManager, which
 * transfers nothing, so the test plays the download service itself. It grants the storage
 * permission and reads back the single queued request to check its URL, file name and MIME type.
 * It then sets byte counts and status on the shadow request and moves the clock so the app can see
 * them. The second test calls the downloader's buildPayload directly to check that a query in the
 * URL stays out of the file name and type. saveToAlbum is the shared path from the current page's
 * share icon to the "Save to album" row.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.download.DownloaderImpl;
import app.download.progress.DownloadProgressView;
import com.albevo.music.modules.video.impl.ui.widget.ShareInteractiveIcon;
import backend.BackendServer;
import backend.VideoFeedApiRoutes;
import download.NavigationHelper;

/**
 * "Save to album" in the video's share sheet (once storage is allowed) hands the video to the system's download service, shows the
 * download's progress over the host and, once the file is there, gives it to the gallery and offers to share it;
 * a second download while one runs is refused with the code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void saveToAlbumDownloadsTheVideoWithProgress() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("video_download_ab", true);
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "").description = "Clip 1";
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));

        // the first download asks for the storage permission; the user allows it
        saveToAlbum(host, pager);
        AppStart.waitFor("the permission question", () -> shadowOf(host).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest question = shadowOf(host).getLastRequestedPermission();
        // Robolectric shows no permission dialog, so the grant is made on the application's shadow
        // and the result is delivered to the activity by hand. The new int array is all zeros,
        // which equals PERMISSION_GRANTED for every permission asked.
        shadowOf(host.getApplication()).grantPermissions(question.requestedPermissions);
        host.onRequestPermissionsResult(question.requestCode, question.requestedPermissions,
                new int[question.requestedPermissions.length]);
        DownloadManager downloads = host.getSystemService(DownloadManager.class);
        AppStart.waitFor("the download asked for", () -> shadowOf(downloads).getRequestCount() == 1);
        long id;
        // The query returns every download; the request count was just checked to be 1, so the
        // first row is the request made by the tap.
        try (Cursor all = downloads.query(new DownloadManager.Query())) {
            all.moveToFirst();
            id = all.getLong(all.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        }
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        ShadowDownloadManager.ShadowRequest asked = shadowOf(request);
        assertEquals(Uri.parse("http://127.0.0.1/clip1.mp4"), asked.getUri());
        // The destination is a file URI; its path is the local file the app chose, named after the
        // video's description "Clip 1" plus ".mp4".
        File file = new File(asked.getDestination().getPath());
        assertEquals("Clip 1.mp4", file.getName());
        assertEquals("video/mp4", String.valueOf(asked.getMimeType()));

        // the download service has half of the file: the ring over the host shows 50
        asked.setTotalSize(2048);
        asked.setBytesSoFar(1024);
        asked.setStatus(DownloadManager.STATUS_RUNNING);
        // The clock moves past one second so timed work queued by the app can run and read the new
        // counts.
        VideoScreens.later(1100);
        View content = host.findViewById(android.R.id.content);
        DownloadProgressView[] progress = new DownloadProgressView[1];
        AppStart.waitFor("the progress ring", () -> (progress[0] = VideoScreens.find(content, DownloadProgressView.class)) != null);
        AppStart.waitFor("the progress", () -> progress[0].progress == 50);
        // The assertion message carries the ring's size and the cover's height, so a failure shows
        // how the ring was laid out over the cover.
        View ring = progress[0].progressViewLazy.getValue();
        assertTrue("the ring " + ring.getWidth() + "x" + ring.getHeight() + " lies on the cover " + progress[0].getCover().getHeight() + " px high",
                ring.getWidth() > 0 && ring.getBottom() <= progress[0].getCover().getBottom());

        // a second download while this one runs is refused
        VideoScreens.later(1100);
        saveToAlbum(host, pager);
        // The expected toast ends in a single ellipsis character, not three dots, so the
        // comparison must use that character.
        AppStart.waitFor("the message", () -> "Downloading…".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The count is still 1, so the refused tap queued no second request.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // the whole file is there: the gallery gets it and the share sheet offers it
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[2048]);
        asked.setBytesSoFar(2048);
        asked.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        VideoScreens.later(1100);
        AppStart.waitFor("the gallery scan", () -> ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        // With 2048 of 2048 bytes done, progress is 2048 × 100 / 2048 = 100.
        assertEquals(100, progress[0].progress);
        AppStart.waitFor("the share offer", () -> host.getSupportFragmentManager().findFragmentByTag("downloadShare") != null);
        VideoScreens.later(2100);
        AppStart.waitFor("the progress gone", () -> VideoScreens.find(content, DownloadProgressView.class) == null);
        assertTrue(file.exists());
    }

    @Test
    public void aQueryAfterTheFileNameStaysOutOfTheSavedFile() {
        DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        ((NavigationHelper) new DownloaderImpl()).buildPayload(RuntimeEnvironment.getApplication(), "http://127.0.0.1/clip1.mp4?token=a.b", "Clip 1", null, true);
        long id;
        try (Cursor all = downloads.query(new DownloadManager.Query())) {
            all.moveToFirst();
            id = all.getLong(all.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        }
        ShadowDownloadManager.ShadowRequest asked = shadowOf(shadowOf(downloads).getRequest(id));
        assertEquals("Clip 1.mp4", new File(asked.getDestination().getPath()).getName());
        assertEquals("video/mp4", String.valueOf(asked.getMimeType()));
    }

    /** Opens the video's share sheet and taps "Save to album". */
    private static void saveToAlbum(HostActivity host, ViewPager2 pager) throws InterruptedException {
        VideoScreens.find(VideoScreens.currentPage(pager), ShareInteractiveIcon.class).performClick();
        Fragment[] sheet = new Fragment[1];
        // The wait also requires the "Save to album" text, so the tap is not made on a sheet whose
        // rows are not filled in yet.
        AppStart.waitFor("the share sheet", () -> (sheet[0] = VideoScreens.fragment(host.getSupportFragmentManager(), "HomeShare")) != null
                && sheet[0].getView() != null && AppStart.findText(sheet[0].getView(), "Save to album") != null);
        CommentRows.tappable(sheet[0].requireView(), "Save to album").performClick();
    }
}
