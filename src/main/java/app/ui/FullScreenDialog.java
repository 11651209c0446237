/*
 * Dialog on a fixed theme style. On creation, a subclass fills in its content through initContent,
 * and then the window is stretched to match the parent in both directions, centered, over a scrim
 * color.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import albevo.tick.kypolaris.R;

public class FullScreenDialog extends Dialog {

    public Context ownerContext;

    public FullScreenDialog(@NonNull Context context) {
        super(context, R.style.ewg_7ec7usoy);
        this.ownerContext = context;
    }

    // Subclasses supply the dialog content.
    public void initContent() {
        // throw null raises NullPointerException, so onCreate fails unless a subclass overrides
        // this method.
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // The scrim color comes from passing this constant through AppUtils.toArgb.
        int v = 0x80000000;
        int scrimColor = AppUtils.toArgb(v);
        window.setBackgroundDrawable(new ColorDrawable(scrimColor));
        // Width and height are applied again through setLayout after the background change.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public static final int DEFAULT_MODE = 0;

}
