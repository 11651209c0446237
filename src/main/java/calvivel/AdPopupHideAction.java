package calvivel;

import app.sheet.SheetPeekController;

/**
 * The delayed hide of an AdPopupWindow (posted by AdSheetCallback): sends the sheet to the state
 * its controller names for the end of the peek, as the publish-success popup's dismiss task does.
 */
public final class AdPopupHideAction implements Runnable {
    public final AdPopupWindow popup;

    public AdPopupHideAction(AdPopupWindow adPopupWindow) {
        this.popup = adPopupWindow;
    }

    @Override
    public void run() {
        SheetPeekController controller = this.popup.adController;
        if (controller != null) {
            controller.stateController.setState(controller.peekState);
        }
    }
}
