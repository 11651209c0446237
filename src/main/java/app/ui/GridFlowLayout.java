/*
 * ViewGroup that places children left to right in rows of three. onMeasure writes the spacing into
 * each child's MarginLayoutParams: a left margin on the second and third columns, and a top margin
 * on the first child of every row after the first. It also sums the row heights. onLayout reads
 * those same margins, so measure must run before layout. Children must carry MarginLayoutParams or
 * the casts throw.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.display.DensityUtils;

public final class GridFlowLayout extends ViewGroup {

    public GridFlowLayout(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a provisional size; setMeasuredDimension at the end replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        final int childCount = getChildCount();
        int currentRowWidth = 0;
        int currentRowHeight = 0;
        int usedHeight = 0;

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child == null) {
                continue;
            }

            final LayoutParams rawParams = child.getLayoutParams();
            final MarginLayoutParams params = (MarginLayoutParams) rawParams;

            // An AT_MOST width throws a RuntimeException at the first child; with no children it
            // is never checked.
            if (widthMode == MeasureSpec.AT_MOST) {
                throw new RuntimeException(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else {
                // measureChild ignores margins, so the margins assigned below only affect the row
                // sums and onLayout.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                final int remainingWidth = widthSize - getPaddingLeft() - getPaddingRight();
                final int nextRow = 3;
                // Indexes 0, 3, 6 and so on start a row: the finished row's height is added and
                // the counters reset.
                if (i % nextRow == 0) {
                    usedHeight += currentRowHeight;
                    currentRowWidth = 0;
                    currentRowHeight = 0;
                    if (i != 0) {
                        params.topMargin = DensityUtils.dpToPx(5.0F);
                    }
                } else {
                    params.leftMargin = DensityUtils.dpToPx(10.0F);
                }
                currentRowWidth += params.leftMargin + child.getMeasuredWidth();
                currentRowHeight = Math.max(
                        currentRowHeight,
                        child.getMeasuredHeight() + params.topMargin + params.bottomMargin
                );
            }
        }
        // The last row is added here. Seven children 40 px high with top margin m give rows of 40,
        // 40+m and 40+m, so usedHeight is 120 + 2m plus the vertical padding.
        usedHeight += currentRowHeight + getPaddingTop() + getPaddingBottom();

        final int desiredWidth = widthSize;
        // Except under AT_MOST, the spec height is a floor and not a cap, so content taller than
        // an exact height still gets its full height.
        final int desiredHeight = Math.max(
                usedHeight,
                heightMode == MeasureSpec.AT_MOST ? usedHeight : heightSize
        );

        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();

        final int childCount = getChildCount();
        // Total height of the rows already laid out
        int currentRowBaseY = 0;
        int currentRowHeight = 0;

        int nextChildX = paddingLeft;
        int nextChildY = paddingTop;

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child == null) {
                continue;
            }

            final int actualWidth = child.getMeasuredWidth();
            final int actualHeight = child.getMeasuredHeight();
            final MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();

            final int spanHeight = params.topMargin + actualHeight + params.bottomMargin;

            final int nextRow = 3;
            // A new row starts at paddingTop plus the heights of all earlier rows, back at the
            // left padding.
            if (i % nextRow == 0) {
                currentRowBaseY += currentRowHeight;
                nextChildY = paddingTop + currentRowBaseY;
                nextChildX = paddingLeft;
                currentRowHeight = 0;
            }
            currentRowHeight = Math.max(spanHeight, currentRowHeight);

            final int left = nextChildX + params.leftMargin;
            // nextChildY is not reset between columns, so the first column's top margin also moves
            // the other two children of its row down by the same amount.
            nextChildY += params.topMargin;
            final int right = actualWidth + left;
            child.layout(left, nextChildY, right, actualHeight + nextChildY);
            // The next child starts after this child's right margin; its own left margin is added
            // on the next pass.
            nextChildX = params.rightMargin + right;
        }
    }
}
