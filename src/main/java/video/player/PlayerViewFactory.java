/*
 * Lazy initializer that builds the TXCloudVideoView for BaseVideoPlayerView on its first
 * getPlayerView call and gives it a generated view id.
 */
package video.player;

import android.content.Context;

import app.ui.view.ViewExtKt;

import com.tencent.rtmp.ui.TXCloudVideoView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PlayerViewFactory extends Lambda implements Function0 {
    public final Context context;

    public PlayerViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        TXCloudVideoView video = new TXCloudVideoView(context);
        ViewExtKt.generateViewId(video);
        return video;
    }
}
