package app.sheet;

import com.albevo.music.foundation.widget.showTop.behavior.SheetBehavior;

/**
 * The controller a popup hands its top sheet's SheetBehavior (SuccessPopup sets it as the
 * behaviour's peekController, calvivel.AdPopupWindow as its bottomHalfWayCallback). It keeps the
 * behaviour, the popup's sheet callback (given back to the behaviour when the popup removes it),
 * the state the sheet is sent to when its peek ends (peekState; TaskRunner case 19 sends it there
 * 5 s after the peek) and the offset it holds at (holdOffset). stateController moves the sheet to
 * a state through the behaviour.
 */
public class SheetPeekController {

    /** Moves the sheet to a state. */
    public interface StateController {
        void setState(int state);
    }

    public final SheetBehavior behavior;
    public final Object callback;
    public final StateController stateController;
    public int peekState;
    public int holdOffset;

    public SheetPeekController(SheetBehavior behavior, Object callback) {
        this.behavior = behavior;
        this.callback = callback;
        this.stateController = behavior::setState;
    }
}
