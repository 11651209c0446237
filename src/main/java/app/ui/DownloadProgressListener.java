/*
 * Progress callback that builds the media source for a VideoPlayerView and hands it to the main
 * thread for attachment. The video URL is looked up in the shared DownloadCache: a record whose
 * state is not 4 supplies its request details, otherwise a media item is built from the URL alone.
 * The media source and the player's source factory use the same HttpClientHolder cache settings.
 * Any exception skips the attach, but the trace log is written either way.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.offline.DownloadRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.context.MainThreadUtils;
import app.context.TraceLogger;
import app.crypto.AppUtils;

import albevo.tick.kypolaris.R;

public final class DownloadProgressListener implements n6.i_2.a_2 {
    public final VideoPlayerView owner;
    public final Context context;

    @Override
    public final void a(long j2, long j3, long j4) {
        // Continues only if j3 is positive and at least j2: (10, 100, x) proceeds, while (100, 10,
        // x) and (0, 0, x) return.
        if (j3 <= 0 || j3 < j2) {
            return;
        }
        VideoPlayerView videoPlayerView = this.owner;
        Context context = this.context;
        // Full-size params pinned on all four sides to vs_rootView, handed to the main-thread
        // task.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        int i2 = R.id.vs_rootView;
        layoutParams.bottomToBottom = i2;
        layoutParams.startToStart = i2;
        layoutParams.endToEnd = i2;
        layoutParams.topToTop = i2;
        setup:
        {
            q5.t_2 mediaSource;
            q5.f mediaSourceFactory;
            try {
                String holderTag = HttpClientHolder.TAG;
                DownloadCache downloadCache;
                // Initialization and the read of downloadCache share the HttpClientHolder class
                // lock, so the cache is read only after initialize returns.
                synchronized (HttpClientHolder.class) {
                    HttpClientHolder.initialize(context);
                    downloadCache = HttpClientHolder.downloadCache;
                }
                Uri parse = Uri.parse(videoPlayerView.url);
                o5.c_2 download = downloadCache.downloads.get(parse);
                Uri nullUri = null;
                DownloadRequest request;
                // A record is used only when present and its state is not 4; otherwise request
                // stays null and the plain URL path is taken.
                if (download != null && download.b != 4) {
                    request = download.a;
                } else {
                    request = null;
                }
                o4.p0_2 mediaItem;
                if (request == null) {
                    String url = videoPlayerView.url;
                    g.b_2 creator = o4.p0_2.g;
                    o4.p0_2.a_2 builder = new o4.p0_2.a_2();
                    builder.b = url != null ? Uri.parse(url) : nullUri;
                    mediaItem = builder.a();
                } else {
                    o4.p0_2.a_2 builder = new o4.p0_2.a_2();
                    builder.a = request.a;
                    builder.b = request.b;
                    builder.g = request.f;
                    builder.c = request.c;
                    List streamKeys = request.d;
                    // The stream key list is copied into an unmodifiable list, or replaced by an
                    // empty list when null or empty.
                    builder.f = streamKeys != null && !streamKeys.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(streamKeys))
                            : Collections.emptyList();
                    mediaItem = builder.a();
                }
                n6.c_2.b_2 cacheFactory = new n6.c_2.b_2();
                cacheFactory.a = HttpClientHolder.diskCacheBackup;
                cacheFactory.e = HttpClientHolder.httpStack;
                cacheFactory.d = true;
                mediaSource = new q5.t_2.b_2(cacheFactory).a(mediaItem);
                m6.s_2.a_2 dataSourceFactory = new m6.s_2.a_2(context);
                Object extractorDefaults = v4.f.a;
                mediaSourceFactory = new q5.f(dataSourceFactory);
                n6.c_2.b_2 playerCacheFactory = new n6.c_2.b_2();
                playerCacheFactory.a = HttpClientHolder.diskCacheBackup;
                playerCacheFactory.e = HttpClientHolder.httpStack;
                playerCacheFactory.d = true;
                q5.f.a_2 delegate = mediaSourceFactory.a;
                // Setting a different factory clears both of the delegate's collections, so the
                // swap and clearing happen only when the factory changes.
                if (playerCacheFactory != delegate.c) {
                    delegate.c = playerCacheFactory;
                    delegate.a.clear();
                    delegate.b.clear();
                }
            } catch (Exception e) {
                // Any failure jumps past the listener setup and the main-thread post, straight to
                // the trace log.
                break setup;
            }
            videoPlayerView.listener = videoPlayerView.new PlayerListener();
            MainThreadUtils.runOnMainThread(new s3.a_2(videoPlayerView, context, mediaSourceFactory, mediaSource, layoutParams, 3));
        }
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.owner.url, "", "");
    }

    public DownloadProgressListener(VideoPlayerView videoPlayerView, Context context, boolean z2) {
        this.owner = videoPlayerView;
        this.context = context;
    }
}
