// Stand-in for the video player SDK's VOD listener (com.tencent.rtmp): no registry serves the SDK.
package com.tencent.rtmp;

import android.os.Bundle;

/** Receives the play events (codes as TXVodPlayer sends them) and network status of a player. */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
