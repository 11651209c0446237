package wheel;

import android.content.Context;

import java.util.List;


/**
 * The date wheel of the sign-up birthday screen: TimeWheel (the same wheel the date picker dialog
 * builds) under the names that screen uses. Its set-up calls are TimeWheel's, taken in the order
 * both screens make them: setupBase curves the wheel, setupDivider fades the far items,
 * setupCurtain stops the wheel from wrapping around, setupIndicator shows the selection lines,
 * setDividerColor/setDividerWidth colour and size them, enableCyclic sets the item spacing,
 * setSelectedTextColor/setTextColor colour the other items and the selected one, and
 * applyTextStyle/applyDividerStyle/applyLayout set the text size, the visible item count and the
 * alignment. items, selectedIndex and onItemSelectedListener are its data, current position and
 * listener, told the wheel's scroll state when it settles on an item (SCROLL_STATE_IDLE, 0: the
 * screen reads the positions and syncs its date then).
 */
public class WheelPicker extends TimeWheel {

    public List items = data;
    public int selectedIndex;
    public picker.OnItemSelectedListener onItemSelectedListener;
    public static final int SCROLL_STATE_IDLE = 0;

    public WheelPicker(Context context) {
        super(context);
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        items = this.data;
        selectedIndex = currentItemPosition;
    }

    @Override
    public void setSelectedItemPosition(int position, boolean animated) {
        super.setSelectedItemPosition(position, animated);
        selectedIndex = currentItemPosition;
    }

    public void setCurrentIndex(int index, boolean animated) {
        setSelectedItemPosition(index, animated);
    }

    @Override
    public void notifyItemSelected(int position, Object item) {
        super.notifyItemSelected(position, item);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(SCROLL_STATE_IDLE);
        }
    }

    public void setupBase() {
        enableCurved();
    }

    public void setupDivider() {
        enableAtmospheric();
    }

    public void setupCurtain() {
        disableCyclic();
    }

    public void setupIndicator() {
        showIndicator();
    }

    public void setDividerColor(int color) {
        setIndicatorColor(color);
    }

    public void setDividerWidth(int width) {
        setIndicatorSize(width);
    }

    public void enableCyclic() {
        applyItemSpace();
    }

    public void setSelectedTextColor(int colorRes) {
        setItemTextColorRes(colorRes);
    }

    public void setTextColor(int colorRes) {
        setSelectedItemTextColorRes(colorRes);
    }

    public void applyTextStyle() {
        applyItemTextSize();
    }

    public void applyDividerStyle() {
        applyVisibleItemCount();
    }

    public void applyLayout() {
        applyItemAlign();
    }
}
