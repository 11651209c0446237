/*
 * A Coil listener that reacts when an AdPositionView's icon load finishes. On success it logs an
 * exposure if the view was not yet visible and then shows the view. Errors, starts and cancels do
 * nothing.
 */
package app.adposition;

import app.ui.view.ViewExtKt;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

public final class ExposureListener implements ImageRequest.Listener {

    public final AdPositionView adPositionView;

    public ExposureListener(AdPositionView adPositionView) {
        this.adPositionView = adPositionView;
    }

    @Override
    public final void onSuccess(ImageRequest request, SuccessResult response) {
        // Report the exposure only while the view is not yet visible
        if (adPositionView.getVisibility() != 0) {
            // The first successful load finds a visibility other than 0 (View.VISIBLE) and logs
            // "adpositionShow". A later load, made after the view is shown, logs nothing.
            AdPositionView.trackElementClick(adPositionView, "adpositionShow");
        }
        // Runs on every success, so loading a new iconUrl keeps the view shown.
        ViewExtKt.setVisibilityState(adPositionView, true, false);
    }

    @Override
    public final void onError(ImageRequest request, ErrorResult error) {
    }

    @Override
    public final void onStart(ImageRequest request) {
    }

    @Override
    public final void onCancel(ImageRequest request) {
    }
}
