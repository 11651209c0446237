package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Reapplies the hide-navigation and immersive flags (4098) to a dialog's decor view on every
 * system UI visibility change, so bars the system reveals are hidden again. Mode 0 treats the
 * dialog as a LoadingDialog, and any other mode as a FullScreenDialog. A dialog of the wrong class
 * throws ClassCastException.
 */
public final class SystemUiVisibilityListener2 implements View.OnSystemUiVisibilityChangeListener {
    public final Dialog dialog;
    public final int mode;

    public SystemUiVisibilityListener2(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        View decorView;
        switch(mode) {
            case 0:
                LoadingDialog loadingDialog = (LoadingDialog)this.dialog;
                // getClass() forces a null check on the cast dialog before its window is used.
                loadingDialog.getClass();
                decorView = loadingDialog.getWindow().getDecorView();
                // OR-ing keeps the flags already set on the decor view.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 4098);
                return;
            default:
                FullScreenDialog fullScreenDialog = (FullScreenDialog)this.dialog;
                int defaultMode = FullScreenDialog.DEFAULT_MODE;
                fullScreenDialog.getClass();
                decorView = fullScreenDialog.getWindow().getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 4098);
                return;
        }
    }
}
