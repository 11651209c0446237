/*
 * Shows a BadgeView as a system overlay and updates its values. When the view is not yet shown and
 * the app may draw overlays, it sets window layout params and adds the view through the
 * WindowManager. Whether or not that happens, it then writes posX into the view's mode and posY
 * into its count and refreshes it.
 */
package app.dispatch;

import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import app.crypto.AppUtils;
import app.display.DensityUtils;

public final class OverlayAttachRunnable implements Runnable {
    public final OverlayHolder holder;
    public final int posX;
    public final int posY;

    @Override
    public final void run() {
        boolean canDraw;
        OverlayHolder overlayHolder = this.holder;
        int posX = this.posX;
        int posY = this.posY;
        attach:
        {
            // A view already on screen is left in place, so repeated runs only update mode and
            // count.
            if (!overlayHolder.view.isShown()) {
                BadgeView view2 = overlayHolder.view;
                canDraw = view2.getContext() != null && Settings.canDrawOverlays(view2.getContext());
                if (canDraw && view2.iconView != null && view2.textView != null) {
                    WindowManager wm = (WindowManager) view2.getContext().getSystemService(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    // API 26 and above needs TYPE_APPLICATION_OVERLAY (2038); older releases use
                    // TYPE_PHONE (2002).
                    lp.type = Build.VERSION.SDK_INT >= 26 ? 2038 : 2002;
                    lp.width = DensityUtils.dpToPx(200.0f);
                    lp.height = DensityUtils.dpToPx(40.0f);
                    lp.y = DensityUtils.dpToPx(80.0f);
                    lp.format = 1;
                    // 53 is Gravity.TOP | Gravity.RIGHT (48 | 5), so the 200 by 40 dp badge sits
                    // in the top right corner, 80 dp down.
                    lp.gravity = 53;
                    // FLAG_NOT_FOCUSABLE (8) and FLAG_NOT_TOUCH_MODAL (32) let key input and
                    // touches outside the badge reach the windows behind it.
                    lp.flags |= 8;
                    lp.flags |= 32;
                    view2.setLayoutParams(lp);
                    try {
                        wm.addView(view2, lp);
                    } catch (Exception e) {
                        String message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage();
                        StringBuilder builder = new StringBuilder();
                        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, builder, message, false);
                        // On failure the message is logged and the block is left; the code below
                        // still sets mode and count and refreshes.
                        break attach;
                    }
                    view2.refresh();
                }
            }
        }
        BadgeView view3 = overlayHolder.view;
        view3.mode = posX;
        view3.count = posY;
        view3.refresh();
    }

    public OverlayAttachRunnable(OverlayHolder holder, int posX, int posY) {
        this.holder = holder;
        this.posX = posX;
        this.posY = posY;
    }
}
