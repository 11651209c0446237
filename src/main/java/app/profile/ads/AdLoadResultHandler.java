/*
 * Applies the outcome of one ad load to a profile video list item. The boxed Result is unboxed
 * first. A failure pushes a fallback copy of the item to the view model. A success is handled by
 * event type: a loaded native view is tagged with its ad object, stored in the view model's
 * SparseArray under the item's insert position and pushed as an updated item; an Idle event only
 * records a click; the Empty event changes nothing.
 */
package app.profile.ads;

import android.util.SparseArray;
import android.view.View;

import com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ads9.AdViewEvent;
import app.profile.model2.AdItemData;
import app.profile2.ElementTrackKt;
import kotlin.jvm.functions.Function1;

public final class AdLoadResultHandler extends Lambda implements Function1 {
    public final ProfileVideoViewModel viewModel;
    public final AdItemData adItem;

    @Override
    public final Object invoke(Object value) {
        Object result = app.coroutines.JavaBridges.unboxResult(value);
        ProfileVideoViewModel model = viewModel;
        // Null on success, so the fallback block at the end runs only for a failed load.
        Throwable exception = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (!(result instanceof Result.Failure)) {
            AdViewEvent event = (AdViewEvent) result;
            if (!Intrinsics.areEqual(event, AdViewEvent.Empty.INSTANCE)) {
                if (event instanceof AdViewEvent.AdViewLoaded) {
                    AdViewEvent.AdViewLoaded loadedEvent = (AdViewEvent.AdViewLoaded) event;
                    View nativeView = loadedEvent.nativeView;
                    // The tag carries the ad object, so a later load that replaces this view can
                    // report it through the check below.
                    nativeView.setTag(loadedEvent.obj);
                    View oldView = adItem.adView;
                    if (oldView != null) {
                        Object oldTag = oldView.getTag();
                        if (oldTag != null) {
                            // Reports the ad behind the view being replaced as shown, using the tag
                            // set on it by an earlier load.
                            model.getAdManager().reportShow(oldTag, model.getCacheTag());
                        }
                    }
                    SparseArray<View> viewTags = model.getViewTags();
                    int pos = adItem.insertPosition;
                    // MeasureSpec value 0 is UNSPECIFIED with size 0, so the view measures itself
                    // at its own preferred size.
                    nativeView.measure(0, 0);
                    int width = nativeView.getMeasuredWidth();
                    int height = nativeView.getMeasuredHeight();
                    Unit unit = Unit.INSTANCE;
                    // put replaces any view already stored for this position, so each slot keeps
                    // only its latest ad view.
                    viewTags.put(pos, nativeView);
                    AdItemData updated = AdItemData.copy(adItem, 2, nativeView, 5);
                    model.updateVideoItem(updated, true);
                } else if (Intrinsics.areEqual(event, AdViewEvent.Idle.INSTANCE)) {
                    // List mode 0 picks the create-stream click code; any other mode picks the
                    // like-stream one.
                    String code = model.getListMode() == 0 ? "createStreamadclick" : "likeStreamadclick";
                    ElementTrackKt.trackClick(code, null, null, 63);
                }
            }
        }

        if (exception != null) {
            // Keeps value 2 when the item already holds an ad view and 0 otherwise; unlike the
            // success path, this update passes false to updateVideoItem.
            AdItemData fallback = AdItemData.copy(adItem, adItem.adView != null ? 2 : 0, null, 13);
            model.updateVideoItem(fallback, false);
        }

        return Unit.INSTANCE;
    }

    public AdLoadResultHandler(ProfileVideoViewModel viewModel, AdItemData adItem) {
        super(1);
        this.viewModel = viewModel;
        this.adItem = adItem;
    }
}
