/*
 * Checks the boundary of the length filter and the empty state. A video of exactly 1000 ms is
 * stored, and the pick screen must show its empty-list text with no items.
 */
package com.albevo.music.modules.publish.pick;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.publish.PublishTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pick offers only videos longer than a second; with none, the list says so. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickTooShortTest {

    @Test
    public void aVideoOfOneSecondOrLessIsNotOfferedAndTheEmptyListSaysSo() throws Exception {
        // The video is exactly 1000 ms, so being left out shows the rule is strictly longer than a
        // second, not one second or more.
        PublishTestSupport.putVideo("blink.mp4", 1000, 2048);
        HostActivity host = PublishTestSupport.startHost();
        VideoPickActivity pick = PublishTestSupport.openPick(host, VideoPickActivity.class);
        View root = pick.getWindow().getDecorView();
        AppStart.waitFor("the empty list's text", () -> AppStart.findText(root, "No videos on this device") != null);
        // The empty text alone could show over a list that still has items, so the adapter count
        // is also checked to be zero.
        assertEquals(0, ((RecyclerView) pick.recyclerView.getValue()).getAdapter().getItemCount());
    }
}
