/*
 * A vertical picker view whose parts share a few fields. onTouchEvent turns a drag into
 * dragOffset, onDraw paints the rows around currentItemPosition shifted by that offset, and a
 * release rounds the offset to whole rows. setSelectedItemPosition is the one place that clamps
 * the position, refreshes selectedData and clears the offset. The set-up methods only change paint
 * state and ask for a redraw or relayout. Row height comes from the text paint's font metrics plus
 * itemSpace, so text size and spacing feed straight into measuring and drawing.
 */
package wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the items of {@link #data} are drawn around the selected one, a drag
 * moves the wheel and on release it settles on the nearest item and reports it.
 */
public class TimeWheel extends View {

    /**
     * Called only when a release lands the wheel on a different item, with the wheel and that
     * item.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(TimeWheel wheelView, Object data);
    }

    /**
     * setData turns null into an empty list, so the size checks below never meet null; each item
     * is drawn with String.valueOf.
     */
    public List data = new ArrayList();
    /**
     * Kept in [0, size-1] by setSelectedItemPosition, and 0 when there is no data.
     */
    public int currentItemPosition;
    public Object selectedData;
    public OnItemSelectedListener onItemSelectedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = 0xFF000000;
    private int visibleItemCount = 5;
    private int itemSpace;
    private boolean curved;
    private boolean atmospheric;
    private boolean cyclic = true;
    private boolean indicator;
    private int indicatorSize = 1;
    private float downY;
    /**
     * Pixels the finger has moved since ACTION_DOWN, positive downward; it is added to every row's
     * y and reset to 0 on release or selection.
     */
    private float dragOffset;

    public TimeWheel(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        applyItemTextSize();
        applyItemSpace();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Example: font bottom minus top of 24.5 px truncates to 24; with itemSpace 48 px (16dp at
     * density 3) a row is 72 px.
     */
    private int itemHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (int) (metrics.bottom - metrics.top) + itemSpace;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        // Re-clamps the old position against the new list, so a shorter list still has a valid
        // index and selectedData comes from the new items.
        setSelectedItemPosition(currentItemPosition, false);
        requestLayout();
    }

    /** Moves to position, kept inside the data; -1 (not found) selects the first item. */
    public void setSelectedItemPosition(int position, boolean animated) {
        int size = data.size();
        // Example with 10 items: 12 becomes 9, -1 becomes 0; an empty list gives 0.
        currentItemPosition = size == 0 ? 0 : Math.max(0, Math.min(position, size - 1));
        selectedData = getCurrentItem();
        // Clearing the offset makes a selection made mid-drag snap the drawing back to the centre.
        dragOffset = 0f;
        invalidate();
    }

    public Object getCurrentItem() {
        if (currentItemPosition < 0 || currentItemPosition >= data.size()) {
            return null;
        }
        return data.get(currentItemPosition);
    }

    public void notifyItemSelected(int position, Object item) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, item);
        }
    }

    public void enableCurved() {
        curved = true;
        invalidate();
    }

    public void enableAtmospheric() {
        atmospheric = true;
        invalidate();
    }

    public void disableCyclic() {
        cyclic = false;
    }

    public void showIndicator() {
        indicator = true;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        indicatorPaint.setStrokeWidth(size);
        invalidate();
    }

    public void setItemTextColorRes(int colorRes) {
        itemTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        selectedItemTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** 16dp between items. */
    public void applyItemSpace() {
        itemSpace = (int) dp(16f);
        requestLayout();
    }

    /** 18dp item text. */
    public void applyItemTextSize() {
        textPaint.setTextSize(dp(18f));
        requestLayout();
    }

    /** Five items visible. */
    public void applyVisibleItemCount() {
        visibleItemCount = 5;
        requestLayout();
    }

    /** Items centred horizontally. */
    public void applyItemAlign() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItemCount rows; resolveSize caps this at the parent's limit or takes an
        // exact size.
        int height = resolveSize(itemHeight() * visibleItemCount, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = data.size();
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this shift puts the glyphs' vertical middle on each row's y.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        // One row more than half on each side: with 5 visible, offsets run from -3 to 3, so rows
        // entering during a drag are already painted; nothing is drawn when size is 0.
        int half = visibleItemCount / 2 + 1;
        for (int offset = -half; offset <= half && size > 0; offset++) {
            int index = currentItemPosition + offset;
            if (cyclic) {
                // The double modulo wraps negatives: with size 10, index -2 gives 8.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + offset * itemHeight + dragOffset;
            // 0 at the centre, reaching 1 at half+0.5 rows: with half 3 and 72 px rows, 126 px
            // away gives 126/252 = 0.5.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
            // Only the centre row, and only while no drag is under way, takes the selected colour.
            textPaint.setColor(offset == 0 && dragOffset == 0f ? selectedItemTextColor : itemTextColor);
            if (atmospheric) {
                // Alpha falls from 255 at the centre to 51 at distance 1.
                textPaint.setAlpha((int) (255 * (1f - distance * 0.8f)));
            }
            canvas.save();
            if (curved) {
                // Squeezes the row vertically about its own y, down to 0.7; save and restore keep
                // the scale off later rows and the indicator.
                float scale = 1f - distance * 0.3f;
                canvas.scale(1f, scale, centerX, y);
            }
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + baseline, textPaint);
            canvas.restore();
        }
        if (indicator) {
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawRect(0, top, getWidth(), top + indicatorSize, indicatorPaint);
            canvas.drawRect(0, bottom - indicatorSize, getWidth(), bottom, indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Keeps a scrolling parent from taking over the gesture once it has started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int size = data.size();
                // Dragging up moves forward: an offset of -150 with 72 px rows rounds 2.08 to 2
                // steps; less than half a row rounds to 0 and selects nothing.
                int steps = Math.round(-dragOffset / itemHeight());
                dragOffset = 0f;
                if (size > 0 && steps != 0) {
                    int target = currentItemPosition + steps;
                    // With 10 items, position 8 and 3 steps, cyclic gives 1 and non-cyclic clamps
                    // to 9.
                    target = cyclic ? ((target % size) + size) % size : Math.max(0, Math.min(target, size - 1));
                    // A clamp that lands on the current item notifies no one.
                    if (target != currentItemPosition) {
                        setSelectedItemPosition(target, false);
                        notifyItemSelected(currentItemPosition, selectedData);
                    }
                }
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Only a real ACTION_UP counts as a click; a cancel does not.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
