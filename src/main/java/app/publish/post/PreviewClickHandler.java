/*
 * Opens the preview screen for the video being posted. A throttled click builds a route to
 * "/video/post/preview", attaches the host activity's VideoMeta under the key "video", and hands
 * the route to the app router.
 */
package app.publish.post;

import android.view.View;
import android.widget.ImageView;

import com.albevo.music.modules.publish.pick.VideoMeta;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

import mi.RouteBuilder;
import app.router.UriRouterHolder;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickHandler extends ThrottledClickListener {

    public final VideoPost2Activity activity;

    public final View view;

    public PreviewClickHandler(ImageView imageView, VideoPost2Activity videoPost2Activity) {
        // The throttled click base class is given 1000 as its throttle setting, the same value
        // every handler here uses.
        super(1000);
        this.view = imageView;
        this.activity = videoPost2Activity;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RouteBuilder routeBuilder = new RouteBuilder(this.view.getContext(), "/video/post/preview");
        VideoMeta videoMeta = this.activity.videoMeta;
        // videoMeta is a late-set field on the activity. Reading it before it is assigned throws
        // instead of routing with no video.
        if (videoMeta == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoMeta");
            throw null;
        }
        routeBuilder.putValue(videoMeta, "video");
        UriRouterHolder.getRouter().navigate(routeBuilder);
    }
}
