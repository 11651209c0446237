/*
 * Drives one video post from a picked file to the success pop-up in the host. PublishTestSupport
 * prepares the work setup, a 15-second video file, the host and the post screen, and then posts a
 * draft. The test polls WorkManager for the draft's work and meets the constraints of every
 * enqueued item except the upload worker, which it only records. It then meets the upload's
 * constraints while holding the ObjectStore class lock, and idles the main looper until the latest
 * pop-up shows. The pop-up's texts are checked after the lock is released.
 */
package com.albevo.music.modules.publish.worker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.publish.PublishTestSupport;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

import com.alibaba.sdk.android.oss.ObjectStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import publish2.PublishDraftLocal;

/** While the video's upload reports it is through, the host shows the success pop-up (SuccessPopup, music_publish_pop_success). */
@RunWith(RobolectricTestRunner.class)
public class PublishSuccessPopupTest {

    @Test
    public void theHostShowsTheSuccessPopupWhenTheUploadIsThrough() throws Exception {
        PublishTestSupport.initWork();
        PublishTestSupport.putVideo("holiday.mp4", 15_000, 16_000_000);
        HostActivity host = PublishTestSupport.startHost();
        VideoPost2Activity post = PublishTestSupport.openPost(host, "00:15");
        PublishDraftLocal draft = PublishTestSupport.post(post, "Sunset at the beach");
        // The host's progress observer sees the upload's progress only while the worker runs, so the upload's last
        // step (its put into the object store) is held back until the pop-up shows; the main looper is kept turning.
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication());
        String upload = PublishUploadVideoWorker.class.getName();
        // A one-slot array lets the lambda hand the found upload work back, because locals
        // captured by a lambda must be effectively final.
        WorkInfo[] due = new WorkInfo[1];
        AppStart.waitFor("the upload work due", () -> {
            // The slot is cleared on each poll, so work seen enqueued in an earlier poll but no
            // longer enqueued is not taken.
            due[0] = null;
            List<WorkInfo> infos;
            try {
                // Work is looked up by the draft id as a tag; WorkManager also tags each request
                // with its worker's class name, which is how the upload item is told apart below.
                infos = work.getWorkInfosByTag(draft.getDraftId()).get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            for (WorkInfo info : infos) {
                if (info.getState() == WorkInfo.State.ENQUEUED && info.getTags().contains(upload)) {
                    due[0] = info;
                } else if (info.getState() == WorkInfo.State.ENQUEUED) {
                    // Other enqueued steps of the draft are let run so that the chain can reach
                    // the upload; the upload itself is only recorded here and not started.
                    driver.setAllConstraintsMet(info.getId());
                }
            }
            return due[0] != null;
        });
        // Wall-clock deadline 90 seconds ahead; the loop below ends sooner, as soon as the latest
        // pop-up is showing.
        long end = System.currentTimeMillis() + 90_000;
        PopupWindow popup = null;
        synchronized (ObjectStore.class) {
            // The upload's constraints are met only inside the lock, so its worker starts while
            // its final put is held back.
            driver.setAllConstraintsMet(due[0].getId());
            while (System.currentTimeMillis() < end && (popup == null || !popup.isShowing())) {
                // Each pass runs the main looper's queued tasks and then reads the newest
                // PopupWindow the application has shown; one shown earlier and already dismissed
                // keeps the loop going.
                shadowOf(Looper.getMainLooper()).idle();
                popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            }
        }
        // If the deadline passes first, popup is null or hidden and this assertion fails before
        // getContentView is reached.
        assertTrue("the success pop-up shows", popup != null && popup.isShowing());
        assertNotNull(AppStart.findText(popup.getContentView(), "Posted"));
        assertNotNull(AppStart.findText(popup.getContentView(), "Your video is posted"));
    }
}
