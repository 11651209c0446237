/*
 * ConstraintLayout that places a vertical container holding topView, and a separate bottomView,
 * according to a ThemeSettings snapshot. bind loads the settings and calls applyLayout. onLayout
 * calls it again whenever the bounds change, because every width, height and margin is derived
 * from getWidth() times a fraction from the settings. A position code picks top, centre, bottom or
 * fill for each of the two blocks.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import app.crypto.AppUtils;

public final class BannerLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    /**
     * Constrained to the parent's left and right edges (0 is the parent id), so it stays
     * horizontally centred; applyLayout rewrites its width, vertical anchors and margins.
     */
    public LinearLayout container;

    /**
     * The layout's own theme copy, null until the first non-null bind; applyLayout does nothing
     * while it is null.
     */
    public ThemeSettings params;

    public DeviceJson topView;

    public DeviceJson bottomView;

    public BannerLayout(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutParams lp = new Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, Constraints.LayoutParams.WRAP_CONTENT);
        lp.leftToLeft = 0;
        lp.rightToRight = 0;
        this.container = new LinearLayout(getContext());
        this.container.setLayoutParams(lp);
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.topView = new DeviceJson(getContext());
        this.container.addView(this.topView);
        this.bottomView = new DeviceJson(getContext());
        // bottomView is a direct child and not inside container, so it is positioned on its own
        // through its constraint params.
        this.addView(this.container);
        this.addView(this.bottomView);
        bringToFront();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reapplies only when the bounds change, since every size scales with getWidth(); a bind
        // before the first layout computes with width 0.
        if (changed) {
            applyLayout();
        }
    }

    @UiThread
    public final void bind(ThemeSettings settings) {
        if (settings == null) {
            return;
        }
        // Created once and reused; each bind overwrites it through a toJson/readJson round trip.
        if (this.params == null) {
            this.params = new ThemeSettings();
        }
        this.params.readJson(settings.toJson());
        app.ui.AppUtils.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.params.toJson());
        applyLayout();
    }

    public final void applyLayout() {
        if (this.params == null) {
            return;
        }
        app.ui.AppUtils.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.params.toJson());
        if (this.container != null) {
            LayoutParams lyp = (LayoutParams) this.container.getLayoutParams();
            // Code 3 makes the container MATCH_PARENT; any other code gives width × scaleFactor,
            // e.g. 1080 × 0.8 = 864 px.
            lyp.width = this.params.getCount() == 3 ? -1 : (int) (getWidth() * this.params.scaleFactor.value.floatValue());
            this.container.setLayoutParams(lyp);
        }
        if (this.container != null) {
            LayoutParams lyp = (LayoutParams) this.container.getLayoutParams();
            lyp.height = -2;
            lyp.topMargin = 0;
            lyp.bottomMargin = 0;
            // Offset as a fraction of the width, e.g. 1080 × 0.1 = 108 px, used as the top margin
            // for code 0 and the bottom margin for code 2. In these params 0 means the parent and
            // -1 means unset. Codes: 0 top, 1 vertically centred, 2 bottom, 3 full height; any
            // other code keeps the previous anchors.
            int l = (int) (getWidth() * this.params.startOffset.value.floatValue());
            if (this.params.getCount() == 0) {
                lyp.topToTop = 0;
                lyp.bottomToBottom = -1;
                lyp.topMargin = l;
            } else if (this.params.getCount() == 1) {
                lyp.topToTop = 0;
                lyp.bottomToBottom = 0;
            } else if (this.params.getCount() == 2) {
                lyp.topToTop = -1;
                lyp.bottomToBottom = 0;
                lyp.bottomMargin = l;
            } else if (this.params.getCount() == 3) {
                lyp.topToTop = 0;
                lyp.bottomToBottom = 0;
                lyp.height = -1;
            }
            this.container.setLayoutParams(lyp);
        }
        if (this.topView != null) {
            // Outside code 3 the height and top margin scale with the container width; e.g. l =
            // 864 with startValue 0.5 gives height 432, and endValue 0.05 gives a top margin of
            // 43.
            int l = (int) (getWidth() * this.params.scaleFactor.value.floatValue());
            LinearLayout.LayoutParams lyp = (LinearLayout.LayoutParams) this.topView.getLayoutParams();
            if (this.params.getCount() == 3) {
                lyp.height = -1;
            } else {
                lyp.height = (int) (l * this.params.config.startValue.value.floatValue());
                lyp.topMargin = (int) (l * this.params.config.endValue.value.floatValue());
            }
            this.topView.setLayoutParams(lyp);
        }
        if (this.bottomView != null) {
            LayoutParams lyp = (LayoutParams) this.bottomView.getLayoutParams();
            lyp.height = -2;
            lyp.topMargin = 0;
            lyp.bottomMargin = 0;
            // bottomView follows minCount instead of getCount(): 0 top with margin, 1 centred but
            // still with a top margin, 2 bottom with margin, 3 full height. E.g. width 1080 and
            // endOffset 0.2 give a 216 px margin.
            int l = (int) (getWidth() * this.params.endOffset.value.floatValue());
            if (this.params.minCount.value == 0) {
                lyp.topToTop = 0;
                lyp.bottomToBottom = -1;
                lyp.topMargin = l;
            } else {
                if (this.params.minCount.value != 1) {
                    if (this.params.minCount.value == 2) {
                        lyp.topToTop = -1;
                        lyp.bottomToBottom = 0;
                        lyp.bottomMargin = l;
                    } else if (this.params.minCount.value == 3) {
                        lyp.topToTop = 0;
                        lyp.bottomToBottom = 0;
                        lyp.height = -1;
                    }
                } else {
                    lyp.topToTop = 0;
                    lyp.bottomToBottom = 0;
                    lyp.topMargin = l;
                }
            }
            this.bottomView.setLayoutParams(lyp);
        }
    }
}
