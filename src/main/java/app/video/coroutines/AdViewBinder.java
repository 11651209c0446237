/*
 * Handles the result of loading a native ad for one slot in the video list. invoke unwraps the
 * Result. For a loaded ad it searches the ad view's descendants for the icon view and asks Coil to
 * load the advertiser icon into it as a stroked circle. If the slot index is inside the model's
 * item list, it then copies the icon onto that item and stores the ad view and its extra in the
 * model's two maps, both keyed by the item's code. Failures, Empty, Idle and any other event leave
 * the model unchanged, and every path returns Unit.
 */
package app.video.coroutines;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewGroupKt;

import com.albevo.music.guidelines.R$drawable;
import com.albevo.music.modules.video.impl.R$id;
import com.albevo.music.modules.video.impl.VideoViewModel2;

import java.util.Iterator;

import app.ads9.AdViewEvent;
import app.ads9.FeedAdExtra;
import app.adposition.CircleBitmapTransformation;
import app.content.model.VideoItemData;
import app.util.dimen.ScreenMetrics;

public final class AdViewBinder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<kotlin.Result<? extends AdViewEvent>, kotlin.Unit> {

    public final VideoViewModel2 viewModel;
    /**
     * Position in model.getItems() of the item that receives this ad; it is checked against the
     * list size before any get, so an ad that arrives after the list has shrunk is ignored.
     */
    public final int $adIndex;

    public AdViewBinder(VideoViewModel2 model, int adIndex) {
        super(1);
        this.viewModel = model;
        this.$adIndex = adIndex;
    }

    @Override
    public final kotlin.Unit invoke(kotlin.Result<? extends AdViewEvent> result) {
        // JavaBridges.unboxResult yields either the AdViewEvent itself or a Result.Failure holding
        // the error; the failure case is tested just below.
        Object value = app.coroutines.JavaBridges.unboxResult(result);
        VideoViewModel2 model = this.viewModel;
        int adIndex = this.$adIndex;
        // Only values that are not an kotlin.Result.Failure are cast to AdViewEvent. Others skip straight to
        // the final call.
        if (!(value instanceof kotlin.Result.Failure)) {
            AdViewEvent event = (AdViewEvent) value;
            // Empty is matched by equality against its singleton, so it ends here before any view
            // work is done.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(event, AdViewEvent.Empty.INSTANCE)) {
                if (event instanceof AdViewEvent.AdViewLoaded) {
                    AdViewEvent.AdViewLoaded loaded = (AdViewEvent.AdViewLoaded) event;
                    View adView = loaded.nativeView;
                    FeedAdExtra feedAdExtra = loaded.extra;
                    // A MeasureSpec of 0 means UNSPECIFIED with size 0, so the ad view measures to
                    // its own preferred width and height without a parent constraint.
                    adView.measure(0, 0);
                    adView.getMeasuredWidth();
                    adView.getMeasuredHeight();
                    // Only a ViewGroup has descendants to search, so an ad whose root is a single
                    // view gets no icon load but still updates the model below.
                    if (adView instanceof ViewGroup) {
                        // Load the advertiser icon into the ad's icon view as a circle
                        for (Iterator<View> iterator = ViewGroupKt.getDescendants((ViewGroup) adView).iterator(); iterator.hasNext();) {
                            View child = iterator.next();
                            if (child.getId() == R$id.max_feed_ad_icon) {
                                // The cast assumes the view with this id is an ImageView and
                                // throws ClassCastException otherwise.
                                ImageView iconView = (ImageView) child;
                                String icon = feedAdExtra.icon;
                                coil.ImageLoader imageLoader = coil.Coil.imageLoader(iconView.getContext());
                                coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(iconView.getContext());
                                builder.data(icon);
                                builder.target(iconView);
                                // The stroke width is 2dp converted to pixels for the current
                                // screen density, so the ring looks the same on every display.
                                builder.transformations(new CircleBitmapTransformation(new CircleBitmapTransformation.StrokeStyle(ScreenMetrics.dpToPx(2.0F))));
                                builder.diskCachePolicy(coil.request.CachePolicy.ENABLED);
                                // Coil shows the placeholder while the request runs and the error
                                // drawable if it fails, for example when feedAdExtra.icon is null
                                // or cannot be fetched.
                                builder.placeholder(R$drawable.music_guidelines_avatar_placeholder);
                                builder.error(R$drawable.music_guidelines_default_avatar);
                                // enqueue returns at once; the image is decoded off the main
                                // thread and set on iconView when ready.
                                imageLoader.enqueue(builder.build());
                            }
                        }
                    }

                    // Example: with 3 items, adIndex 2 passes and adIndex 3 skips all three
                    // writes.
                    if (model.getItems().size() > adIndex) {
                        ((VideoItemData) model.getItems().get(adIndex)).setPublisherAvatar(loaded.extra.icon);
                        loaded.nativeView.hashCode();
                        // Both maps use the item's code as key (empty when the item has none), so
                        // the view and its extra stay paired under the same key.
                        model.getPendingRequests().put(((VideoItemData) model.getItems().get(adIndex)).getCodeOrEmpty(), loaded.nativeView);
                        model.getResponseCache().put(((VideoItemData) model.getItems().get(adIndex)).getCodeOrEmpty(), loaded.extra);
                    }
                } else {
                    // Idle and any other event type reach this branch and leave the model
                    // unchanged.
                    kotlin.jvm.internal.Intrinsics.areEqual(event, AdViewEvent.Idle.INSTANCE);
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
