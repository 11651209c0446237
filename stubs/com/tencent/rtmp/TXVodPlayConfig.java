// Stand-in for the video player SDK's playback settings (com.tencent.rtmp): no registry serves the SDK.
package com.tencent.rtmp;

/** Buffer and preload sizes (MB) handed to a player; the stand-in keeps them and buffers nothing. */
public class TXVodPlayConfig {
    private int maxPreloadSize;
    private int maxBufferSize;

    public void setMaxPreloadSize(int sizeMb) {
        maxPreloadSize = sizeMb;
    }

    public void setMaxBufferSize(int sizeMb) {
        maxBufferSize = sizeMb;
    }

    public int getMaxPreloadSize() {
        return maxPreloadSize;
    }

    public int getMaxBufferSize() {
        return maxBufferSize;
    }
}
