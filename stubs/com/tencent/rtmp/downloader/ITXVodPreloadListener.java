// Stand-in for the video player SDK's preload listener (com.tencent.rtmp.downloader): no registry serves the SDK.
package com.tencent.rtmp.downloader;

/** Told when a preload task started by TXVodPreloadManager ends. */
public interface ITXVodPreloadListener {
    void onComplete(int taskId, String url);

    void onError(int taskId, String url, int code, String msg);
}
