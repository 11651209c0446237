package picker;

/**
 * Told the position of the item a WheelPicker settles on after the user scrolls it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
