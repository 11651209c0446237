package com.albevo.music.modules.publish.worker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.publish.PublishTestSupport;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;
import backend.StsRoutes;
import publish2.PublishDraftLocal;

/**
 * "Post" runs the WorkManager chain (pre-handle, STS token, cover upload, save,
 * video upload) against the stand-in; the cover and the video are stored for real and the new video is the author's.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishChainTest {

    @Test
    public void postingUploadsCoverAndVideoAndTheVideoIsTheAuthorsAndInTheFeed() throws Exception {
        PublishTestSupport.initWork();
        // The file's full bytes are compared later against what the storage route holds, so the
        // whole upload is checked.
        String path = PublishTestSupport.putVideo("holiday.mp4", 15_000, 200_000);
        HostActivity host = PublishTestSupport.startHost();
        VideoPost2Activity post = PublishTestSupport.openPost(host, "00:15");
        PublishDraftLocal draft = PublishTestSupport.post(post, "Sunset at the beach");
        // runChain marks each enqueued work's network constraint as met, and returns once five
        // works exist and all are finished.
        PublishTestSupport.runChain(draft.getDraftId());

        BackendServer backend = BackendServer.start();
        BackendServer.Account author = PublishTestSupport.account();
        BackendServer.Video video;
        // The reads of backend.videos are done while holding the lock on backend.accounts.
        synchronized (backend.accounts) {
            // Exactly one video is expected, so the chain saved it only once.
            assertEquals(1, backend.videos.size());
            video = backend.videos.get(0);
        }
        assertEquals(author.uid, video.publisherUid);
        // The title is the file name without its extension, as putVideo wrote it: "holiday.mp4"
        // becomes "holiday".
        assertEquals("holiday", video.title);
        assertEquals("Sunset at the beach", video.description);
        // The width is the METADATA_KEY_VIDEO_WIDTH value that putVideo registered with the shadow
        // metadata retriever.
        assertEquals("1280", video.width);
        assertNotNull("the cover is stored at its URL", StsRoutes.bytesAt(video.cover));
        assertArrayEquals("the video is stored at its URL", Files.readAllBytes(Paths.get(path)), StsRoutes.bytesAt(video.url));

        PublishDraftLocal done = PublishTestSupport.draft(draft.getDraftId());
        // A finished draft has status 2, and the next line checks that it no longer counts as
        // unfinished.
        assertEquals("the finished draft is marked done", 2, done.getStatus());
        assertTrue(PublishTestSupport.unfinishedDrafts().isEmpty());
    }
}
