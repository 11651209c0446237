package calvivel;

import app.sheet.SheetPeekController;

import com.albevo.music.foundation.widget.showTop.behavior.SheetBehavior;

/**
 * Forwards the sheet callbacks of an AdPopupWindow, as app.click.PopupSheetCallback does for the
 * publish-success popup: once the sheet has slid out the ad is released and the popup dismissed; a
 * swipe sends the sheet out; once shown (or let go) the popup hides itself after 5000 ms unless the
 * user touches it.
 */
public final class AdSheetCallback extends SheetBehavior.SheetCallback {
    public final AdPopupWindow popup;

    public AdSheetCallback(AdPopupWindow adPopupWindow) {
        this.popup = adPopupWindow;
    }

    @Override
    public void onClose() {
        AdPopupWindow.HANDLER.removeCallbacks(this.popup.hideRunnable);
        this.popup.clearAd();
        this.popup.dismiss();
    }

    @Override
    public void b() {
        SheetPeekController controller = this.popup.adController;
        if (controller == null) {
            return;
        }
        controller.stateController.setState(0);
    }

    @Override
    public void d() {
        // Nothing to do when the sheet starts to move.
    }

    @Override
    public void e() {
        AdPopupWindow.HANDLER.postDelayed(this.popup.hideRunnable, 5000L);
    }

    @Override
    public void g() {
        AdPopupWindow.HANDLER.removeCallbacks(this.popup.hideRunnable);
    }

    @Override
    public void i() {
        AdPopupWindow.HANDLER.postDelayed(this.popup.hideRunnable, 5000L);
    }
}
