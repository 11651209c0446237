/*
 * Shows a 52dp ad icon with a 16dp dismiss button pinned to its top-end corner, and starts hidden.
 * Assigning iconUrl loads the image with Coil; ExposureListener then reveals the view and logs an
 * "adpositionShow" event once a load succeeds. Assigning linkUrl installs a new
 * AdPositionClickListener, which logs "adpositionClick" and opens that link. Both events go
 * through trackElementClick. It sends an "element_click" payload that carries the channel and the
 * current linkUrl as remarks.
 */
package app.adposition;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.video.impl.R$drawable;

import coil.request.ImageRequest;

import coil.Coil;
import coil.ImageLoader;

import shape.ShapeDrawableBuilder;

import kotlin.properties.ObservableProperty;

import org.json.JSONObject;

import kotlin.reflect.KProperty;

public final class AdPositionView extends ConstraintLayout {

    /**
     * Property references that are passed to the ObservableProperty delegates. Index 0 must stay
     * linkUrl, because trackElementClick reads linkUrl through properties[0].
     */
    public static final KProperty<Object>[] properties;
    /**
     * Built lazily by PrimaryImageFactory, but the constructor reads it, so the image exists once
     * construction ends.
     */
    public final Lazy imageView;
    /**
     * Defaults to "reco" and is copied into the "channel" field of every tracked event.
     */
    public String channel;
    /**
     * Starts as an empty string with no click listener set. Each assignment replaces the view's
     * click listener, so after the first one the listener targets the latest URL.
     */
    public final ObservableProperty<String> linkUrl;
    /**
     * Starts empty. Each assignment enqueues a fresh Coil request into the image view, and its
     * result decides whether the view becomes visible.
     */
    public final ObservableProperty<String> iconUrl;

    static {
        KProperty[] props = new KProperty[2];
        MutablePropertyReference1Impl linkUrlProperty = new MutablePropertyReference1Impl(AdPositionView.class, "linkUrl", "getLinkUrl$impl_release()Ljava/lang/String;", 0);
        Reflection.mutableProperty1(linkUrlProperty);
        props[0] = linkUrlProperty;
        props[1] = new MutablePropertyReference1Impl(AdPositionView.class, "iconUrl", "getIconUrl$impl_release()Ljava/lang/String;", 0);
        properties = props;
    }
    public AdPositionView(Context context, AttributeSet set) {
        super(context, set);
        Lazy imageLazy;
        Lazy closeIconLazy;
        Context imageContext = getContext();
        Intrinsics.checkNotNullExpressionValue(imageContext, "context");
        imageLazy = LazyKt.lazy(3, new PrimaryImageFactory(imageContext));
        this.imageView = imageLazy;

        Context closeContext = getContext();
        Intrinsics.checkNotNullExpressionValue(closeContext, "context");
        // Held only in this local, so after construction the dismiss view is reachable only as a
        // child of this layout.
        closeIconLazy = LazyKt.lazy(3, new DismissImageFactory(closeContext));
        this.channel = "reco";
        this.linkUrl = new ObservableProperty<String>("") {
            @Override
            public final void afterChange(KProperty property, String oldValue, String newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                String elementValue = newValue;
                String previousValue = oldValue;
                AdPositionView adPositionView = AdPositionView.this;
                // Uses the constructor's context argument, not getContext(), for opening the link.
                adPositionView.setOnClickListener(new AdPositionClickListener(adPositionView, context, elementValue));
            }
        };
        this.iconUrl = new ObservableProperty<String>("") {
            @Override
            public final void afterChange(KProperty property, String oldValue, String newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                String elementValue = (String) newValue;
                String previousValue = (String) oldValue;
                ImageView view = (ImageView) AdPositionView.this.imageView.getValue();
                ImageLoader loader = Coil.imageLoader(view.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(view.getContext());
                builder.data(elementValue);
                builder.target(view);
                // Visibility changes only through this listener, so a failed load leaves the view
                // in whatever state it had.
                builder.listener(new ExposureListener(AdPositionView.this));
                loader.enqueue(builder.build());
            }
        };
        // Called with false here and with true by ExposureListener, so the ad keeps this initial
        // state until an icon load succeeds.
        ViewExtKt.setVisibilityState(this, false, false);
        ImageView image = (ImageView) imageView.getValue();
        // The zero sizes are overwritten just below. Constraining all four sides to 0, the parent
        // id, centres the 52dp image in this layout.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.width = ScreenMetrics.dpToPx(52.0F);
        params.height = ScreenMetrics.dpToPx(52.0F);
        params.topToTop = 0;
        params.bottomToBottom = 0;
        params.startToStart = 0;
        params.endToEnd = 0;
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image);
        ImageView closeView = (ImageView) closeIconLazy.getValue();
        ConstraintLayout.LayoutParams closeParams = new ConstraintLayout.LayoutParams(0, 0);
        closeParams.width = ScreenMetrics.dpToPx(16.0F);
        closeParams.height = ScreenMetrics.dpToPx(16.0F);
        // Constraining top and end to the image's own id places the button on the image's top-end
        // corner rather than the parent's.
        closeParams.topToTop = ((ImageView) imageView.getValue()).getId();
        closeParams.endToEnd = ((ImageView) imageView.getValue()).getId();
        closeView.setLayoutParams(closeParams);
        closeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        closeView.setImageResource(R$drawable.music_video_op_dismiss);
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.setShape(2);
        builder.solidColor(R$color.music_guidelines_A6262626);
        // Gives the button a filled shape background in a guideline colour behind its centred
        // dismiss drawable.
        closeView.setBackground(builder.build());
        closeView.setOnClickListener(new AdCloseClickHandler(closeView, this));
        addView(closeView);
    }

    public static final void trackElementClick(AdPositionView adPositionView, String elementName) {
        try {
            // getClass() throws NullPointerException for a null view before any JSON is built.
            adPositionView.getClass();
            JSONObject jsonObj = new JSONObject();
            jsonObj.putOpt("element_name", elementName);
            jsonObj.putOpt("page_title", "home");
            jsonObj.putOpt("channel", adPositionView.channel);
            // Before linkUrl is first assigned, the remarks field carries the empty initial value.
            jsonObj.putOpt("remarks", (String) adPositionView.linkUrl.getValue(adPositionView, properties[0]));
            // Clicks and exposures share the "element_click" event name and differ only in
            // element_name.
            AnalyticsTracker.queue.track("element_click", jsonObj);
        } catch (Throwable thrown) {
            // putOpt can throw the checked JSONException. rethrow passes it, or any other
            // Throwable, up unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and the method never
        // returns normally.
        throw (T) thrown;
    }
}
