package video.player;

import android.content.Context;

import app.ui.view.ViewExtKt;

import com.tencent.rtmp.ui.TXCloudVideoView;

import ll.a_2;

import app.crypto.l_2;

/**
 * Lazy factory for the player surface view.
 */
public final class PlayerViewFactory extends l_2 implements a_2 {
    public final Context context;

    public PlayerViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        TXCloudVideoView video = new TXCloudVideoView(context);
        // Gives each created view an id.
        ViewExtKt.generateViewId(video);
        return video;
    }
}
