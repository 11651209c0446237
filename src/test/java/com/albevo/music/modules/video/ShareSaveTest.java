/*
 * Turns on the init config's download flag and grants the storage permission, then opens the share
 * sheet of the feed video and taps "Save to album". The test checks that exactly one
 * DownloadManager request was queued, that it points at the video's URL, that its file title is
 * "Clip 1.mp4", and that a DownloadProgressView appears in the host window.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.video.impl.ui.widget.ShareInteractiveIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** Where the init config offers downloads, the share sheet's "Save to album" downloads the video. */
@RunWith(RobolectricTestRunner.class)
public class ShareSaveTest {

    @Test
    public void saveTheVideoFromTheShareSheet() throws Exception {
        BackendServer backend = AppStart.backend();
        // Set before the host starts. The sheet wait below also needs the "Save to album" label,
        // so the option must be offered.
        backend.initConfig.put("video_download_ab", true);
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Video clip = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        clip.description = "Clip 1";
        // the user allows the storage permission the download asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));

        VideoScreens.find(VideoScreens.currentPage(pager), ShareInteractiveIcon.class).performClick();
        Fragment[] sheet = new Fragment[1];
        AppStart.waitFor("the share sheet", () -> (sheet[0] = VideoScreens.fragment(host.getSupportFragmentManager(), "HomeShare")) != null
                && sheet[0].getView() != null && AppStart.findText(sheet[0].getView(), "Save to album") != null);
        // tap() climbs from the label to its clickable ancestor. If no such view is found, it
        // fails with a dump of the sheet.
        ReportSheets.tap(sheet[0].requireView(), "Save to album");

        // The shadow of the application's DownloadManager keeps each queued request.
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        AppStart.waitFor("the download", () -> shadowOf(downloads).getRequestCount() == 1);
        // Request ids are not known ahead of time, so this scans up from 0 to the first id that
        // has a request. The loop ends because the count above is exactly one.
        long id = 0;
        while (shadowOf(downloads).getRequest(id) == null) {
            id++;
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        assertEquals(clip.url, request.getUri().toString());
        // The title is "Clip 1" with ".mp4" added.
        assertEquals("Clip 1.mp4", request.getTitle().toString());
        // The whole host window is searched, since the progress view is not part of the sheet.
        AppStart.waitFor("the download's progress on the screen", () -> VideoScreens.find(host.getWindow().getDecorView(),
                app.download.progress.DownloadProgressView.class) != null);
    }
}
