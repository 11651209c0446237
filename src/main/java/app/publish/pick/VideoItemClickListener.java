/*
 * Click handler for one video cover in the pick grid. Once throttling lets a click through, it
 * checks that the video's path is a regular file, opens the preview route with the video and the
 * page's extras, and records an element_click event with strings from resources. On a bad path it
 * logs the path and extras and stops, so no route opens and no event is tracked.
 */
package app.publish.pick;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import analytics.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.router.UriRouterHolder;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.publish.R$string;
import com.albevo.music.modules.publish.pick.VideoMeta;
import mi.RouteBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoItemClickListener extends ThrottledClickListener {
    public final View view;
    public final VideoMeta videoMeta;
    public final VideoPickAdapter.VideoViewHolder holder;

    public VideoItemClickListener(ImageView imageView, VideoMeta videoMeta, VideoPickAdapter.VideoViewHolder holder) {
        super(1000);
        this.view = imageView;
        this.videoMeta = videoMeta;
        this.holder = holder;
    }

    @Override
    public void onClickThrottled(View it) {
        Intrinsics.checkNotNullParameter(it, "view");
        ImageView imageView = (ImageView) this.view;
        VideoMeta videoMeta = this.videoMeta;

        // AppUtils.isRegularFile decides, and any path that fails it ends the click here.
        if (!AppUtils.isRegularFile(videoMeta.path)) {
            String msg = "invalid path: " + videoMeta.path + " " + this.holder.extras;
            Intrinsics.checkNotNullParameter(msg, "message");
            Log.e("videoPick", msg);
            return;
        }

        RouteBuilder builder = new RouteBuilder(imageView.getContext(), "/video/preview");
        // The metadata goes under the key "video"; withExtra takes the value first and the key
        // second, as in the loop below.
        builder.withExtra(videoMeta, "video");

        // pass every extra of the page on to the preview route
        Bundle bundle = this.holder.extras;
        // With a null holder bundle nothing is forwarded, and the preview gets only the video.
        if (bundle != null) {
            Iterable keys = bundle.keySet();
            if (keys != null) {
                int index = 0;
                for (Object next : keys) {
                    int nextIndex = index + 1;
                    // The index only guards against overflowing the count of keys and is not
                    // otherwise used.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String it2 = (String) next;
                    Bundle bundle2 = this.holder.extras;
                    if (bundle2 != null) {
                        bundle2.getString(it2);
                    }

                    // Bundle.getString yields null for a key whose value is not a String, so such
                    // extras reach the preview as null strings.
                    builder.withExtra(this.holder.extras.getString(it2), it2);
                    index = nextIndex;
                }
            }
        }
        // The route opens before tracking, and both use the cover's context.
        UriRouterHolder.getRouter().open(builder);

        JSONObject params = new JSONObject();
        try {
            params.putOpt("channel", imageView.getContext().getString(R$string.music_publish_track_channel_pick));
            params.putOpt("page_title", imageView.getContext().getString(R$string.music_publish_track_page_title_publish));
            params.putOpt("element_name", imageView.getContext().getString(R$string.music_publish_track_element_name_pick));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        AnalyticsTracker.queue.track("element_click", params);
    }

    // rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
