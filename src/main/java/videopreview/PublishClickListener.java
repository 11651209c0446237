/*
 * Throttled handler for the preview screen's publish button. It pauses playback if the video is
 * running, then routes to the post screen with the video metadata and each string extra from the
 * launching intent. Finally it queues an element_click event. The player and the metadata are
 * late-initialised on the activity, so a click before either is set throws. Any exception, checked
 * or not, is rethrown unchanged.
 */
package videopreview;

import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import app.click.VideoPlayerView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.router.UriRouterHolder;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;

import com.albevo.music.modules.publish.R$string;
import com.albevo.music.modules.publish.pick.VideoMeta;
import com.albevo.music.modules.publish.preview.VideoPreviewActivity;

import mi.RouteBuilder;

import org.json.JSONObject;

public final class PublishClickListener extends ThrottledClickListener {
    public final View view;
    public final VideoPreviewActivity activity;

    public PublishClickListener(TextView textView, VideoPreviewActivity videoPreviewActivity) {
        super(1000);
        this.view = textView;
        this.activity = videoPreviewActivity;
    }
    @Override
    public final void onClickThrottled(View view) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            TextView textView = (TextView) this.view;
            VideoPreviewActivity videoPreviewActivity = this.activity;
            int defaultIndex = VideoPreviewActivity.STABLE;
            VideoPlayerView player = videoPreviewActivity.getPlayer();
            MediaPlayer mediaPlayer = player.mediaPlayer;
            if (mediaPlayer == null) {
                // Reading an unset late-initialised property throws
                // UninitializedPropertyAccessException. The "throw null" that follows is never
                // reached; it only ends this path for flow analysis.
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            // isPaused is set only when playback was actually running, so a video that was
            // already paused is not flagged.
            if (mediaPlayer.isPlaying()) {
                // The property is read and checked a second time instead of reusing the first
                // reference.
                MediaPlayer mediaPlayer2 = player.mediaPlayer;
                if (mediaPlayer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                mediaPlayer2.pause();
                player.isPaused = true;
            }
            RouteBuilder routeBuilder = new RouteBuilder(textView.getContext(), "/video/post");
            VideoMeta videoMeta = this.activity.videoMeta;
            if (videoMeta == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoMeta");
                throw null;
            }
            // The metadata is attached under the key video, before any extras from the intent are
            // copied.
            routeBuilder.putExtra(videoMeta, "video");
            BaseBundle extras = this.activity.getIntent().getExtras();
            if (extras != null) {
                // Each extra key of the launching intent is copied using getStringExtra. A key
                // whose value is not a String is therefore forwarded with null under the same
                // name.
                Iterable iterable = extras.keySet();
                if (iterable != null) {
                    int index = 0;
                    for (Object obj : iterable) {
                        int nextIndex = index + 1;
                        // The index only becomes negative after wrapping past Integer.MAX_VALUE,
                        // and throwIndexOverflow reports that case.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) obj;
                        routeBuilder.putExtra(this.activity.getIntent().getStringExtra(str), str);
                        index = nextIndex;
                    }
                }
            }
            // Navigation starts before the event is built, so a failure in the tracking code
            // happens after the post screen has been launched.
            UriRouterHolder.getRouter().start(routeBuilder);
            JSONObject jSONObject = new JSONObject();
            // The channel, page title and element name all come from string resources, so their
            // values follow the current locale.
            jSONObject.putOpt("channel", textView.getContext().getString(R$string.music_publish_track_channel_preview));
            jSONObject.putOpt("page_title", textView.getContext().getString(R$string.music_publish_track_page_title_publish));
            jSONObject.putOpt("element_name", textView.getContext().getString(R$string.music_publish_track_element_name_next));
            AnalyticsTracker.queue.track("element_click", jSONObject);
        } catch (Throwable th) {
            // Checked exceptions such as JSONException from putOpt escape through sneakyThrow
            // without being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This line always throws. The declared RuntimeException return type only lets the caller
        // write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
