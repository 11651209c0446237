/*
 * Connects a sheet behavior's callbacks to a SuccessPopup. Closing dismisses the popup, and b
 * resets the popup's peek controller to state 0. e and i schedule the popup's dismissTask 5000 ms
 * later on the shared main handler, and g cancels it.
 */
package app.click;

import app.sheet.SheetPeekController;
import com.albevo.music.foundation.widget.showTop.behavior.SheetBehavior;

public final class PopupSheetCallback extends SheetBehavior.SheetCallback {
    public final SuccessPopup popup;

    public PopupSheetCallback(SuccessPopup successPopup) {
        this.popup = successPopup;
    }

    @Override
    public final void onClose() {
        this.popup.dismiss();
    }

    @Override
    public final void b() {
        SheetPeekController sheetPeekController = this.popup.sheetCallback;
        // The popup's controller field may be null, and then there is nothing to reset.
        if (sheetPeekController == null) {
            return;
        }
        sheetPeekController.stateController.setState(0);
    }

    @Override
    public final void d() {
        this.popup.getClass();
    }

    @Override
    public final void e() {
        // Posting the same runnable again queues a second copy; removeCallbacks in g drops every
        // pending copy.
        SuccessPopup.mainHandler.postDelayed(this.popup.dismissTask, 5000L);
    }

    @Override
    public final void g() {
        SuccessPopup.mainHandler.removeCallbacks(this.popup.dismissTask);
    }

    @Override
    public final void i() {
        SuccessPopup.mainHandler.postDelayed(this.popup.dismissTask, 5000L);
    }
}
