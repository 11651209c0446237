package picker;

/**
 * Told the scroll state of a WheelPicker when it settles on an item after the user scrolls it
 * (WheelPicker.SCROLL_STATE_IDLE).
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
