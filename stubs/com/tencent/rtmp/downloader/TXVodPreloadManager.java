// Stand-in for the video player SDK's preload manager (com.tencent.rtmp.downloader): no registry serves the SDK.
package com.tencent.rtmp.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts and stops preload tasks. The stand-in caches no bytes: a task ends on the main looper
 * after it is started, with onComplete for a URL and onError for an empty one, unless it is
 * stopped first.
 */
public class TXVodPreloadManager {
    private static TXVodPreloadManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Runnable> tasks = new HashMap<>();
    private int nextTaskId = 1;

    private TXVodPreloadManager() {
    }

    public static synchronized TXVodPreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new TXVodPreloadManager();
        }
        return instance;
    }

    public synchronized int startPreload(final String url, float preloadSizeMb, long preferredResolution,
            final ITXVodPreloadListener listener) {
        final int taskId = nextTaskId++;
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                synchronized (TXVodPreloadManager.this) {
                    if (tasks.remove(taskId) == null) {
                        return;
                    }
                }
                if (listener == null) {
                    return;
                }
                if (url == null || url.isEmpty()) {
                    listener.onError(taskId, url, -1, "empty url");
                } else {
                    listener.onComplete(taskId, url);
                }
            }
        };
        tasks.put(taskId, finish);
        handler.post(finish);
        return taskId;
    }

    public synchronized void stopPreload(int taskId) {
        Runnable task = tasks.remove(taskId);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }
}
