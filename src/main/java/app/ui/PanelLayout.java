/*
 * FrameLayout that hosts a single FloatingPanel and restores its stored position from
 * SharedPreferences. The constructor reads two floats, with defaults 2.0 and 0.5, into a PointF
 * for the panel. It also creates a FloatingDragger with the system touch slop. The panel is added
 * only once the layout is attached to a window.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.crypto.AppUtils;

public final class PanelLayout extends FrameLayout {

    public FloatingPanel zoomView;
    public final String scaleKey;
    public final String offsetKey;
    public SharedPreferences prefs;
    public FloatingDragger gestureDetector;

    public PanelLayout(Context context) {
        super(context, null);
        String fileName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        scaleKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        offsetKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = getContext().getSharedPreferences(fileName, 0);
        // Assigns gestureDetector and reads its target in one step. A present target gets a fully
        // transparent background (color 0).
        View view = (this.gestureDetector = new FloatingDragger(this, ViewConfiguration.get(getContext()).getScaledTouchSlop())).target;
        if (view != null) {
            view.setBackgroundColor(0);
        }
        // The value under scaleKey becomes x and the value under offsetKey becomes y of the
        // starting PointF.
        zoomView = new FloatingPanel(getContext(), gestureDetector, new PointF(prefs.getFloat(scaleKey, 2.0f), prefs.getFloat(offsetKey, 0.5f)));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the add when the panel already has a parent, because addView throws
        // IllegalStateException for such a view. Re-attaching therefore never adds the panel
        // twice.
        if (zoomView.getParent() != null) {
            return;
        }
        addView(zoomView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
