/*
 * Checks the failure path of the publish chain. The metadata retriever is made to throw for the
 * posted file, and the chain is run to its end. The test then expects the upload-failed toast and
 * a draft left with status 3, an error message and the typed caption. The backend must hold no
 * video.
 */
package com.albevo.music.modules.publish.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.publish.PublishTestSupport;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import backend.BackendServer;
import publish2.PublishDraftLocal;

/** A video the pre-handling cannot read fails the upload: the draft stays with status 3 and its error, the user is told. */
@RunWith(RobolectricTestRunner.class)
public class PublishDraftFailureTest {

    @Test
    public void anUnreadableVideoLeavesTheDraftFailedAndShowsTheUploadError() throws Exception {
        PublishTestSupport.initWork();
        String path = PublishTestSupport.putVideo("broken.mp4", 15_000, 4096);
        // The exception is tied to this file's data source, so only reading this video fails;
        // putVideo's other setup still lets it appear in the grid and preview.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path), new IllegalArgumentException("no video track"));
        HostActivity host = PublishTestSupport.startHost();
        VideoPost2Activity post = PublishTestSupport.openPost(host, "00:15");
        PublishDraftLocal draft = PublishTestSupport.post(post, "Will this work");
        // runChain still returns here, because a failed work counts as finished.
        PublishTestSupport.runChain(draft.getDraftId());
        AppStart.waitFor("the upload error", () -> "Upload failed, please try again".equals(PublishTestSupport.latestToast()));

        PublishDraftLocal failed = PublishTestSupport.draft(draft.getDraftId());
        assertEquals(3, failed.getStatus());
        // The stored error starts with the exception's own message after a fixed prefix, and the
        // assertion prints the error if it does not match.
        assertTrue(failed.getError(), failed.getError().startsWith("Could not read the video: no video track"));
        // The failed draft keeps the caption the user typed.
        assertEquals("Will this work", failed.getEditContent());
        BackendServer backend = BackendServer.start();
        synchronized (backend.accounts) {
            // No video was saved.
            assertTrue("nothing was saved", backend.videos.isEmpty());
        }
    }
}
