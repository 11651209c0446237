/*
 * Checks the pick screen's list of device videos and its hand-off to the preview. Two videos go
 * into the fake MediaStore, one of 15 s and one of 900 ms. After opening the pick screen from the
 * host, the test expects only the longer one in the grid. Tapping its cover must start
 * VideoPreviewActivity for that same file.
 */
package com.albevo.music.modules.publish.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.publish.PublishTestSupport;
import com.albevo.music.modules.publish.R$id;
import com.albevo.music.modules.publish.preview.VideoPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking a local video (the profile's "Create video" -> /video/pick, the device's MediaStore videos). */
@RunWith(RobolectricTestRunner.class)
public class VideoPickTest {

    @Test
    public void pickListsTheDevicesVideosOverASecondAndOpensThePreviewOfTheOneTapped() throws Exception {
        String path = PublishTestSupport.putVideo("holiday.mp4", 15_000, 4096);
        // A 900 ms video sits under the one-second minimum, so it must not be listed.
        PublishTestSupport.putVideo("blink.mp4", 900, 2048);
        HostActivity host = PublishTestSupport.startHost();
        VideoPickActivity pick = PublishTestSupport.openPick(host, VideoPickActivity.class);
        View root = pick.getWindow().getDecorView();
        AppStart.waitFor("the video in the grid", () -> AppStart.findText(root, "00:15") != null);

        RecyclerView grid = (RecyclerView) pick.recyclerView.getValue();
        // Only one item appears even though the store holds two rows.
        assertEquals(1, grid.getAdapter().getItemCount());
        // No "00:00" label confirms that the sub-second video has no cell.
        assertNull(AppStart.findText(root, "00:00"));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R$id.cover).performClick();
        VideoPreviewActivity preview = PublishTestSupport.startNext(pick, VideoPreviewActivity.class);
        // The preview gets the exact file path that putVideo returned, so the tapped cell carried
        // its own video.
        assertEquals(path, preview.videoMeta.path);
    }
}
