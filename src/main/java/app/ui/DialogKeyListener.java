/*
 * Key listener for a TransparentDialogFragment's dialog that consumes no keys, so back and every
 * other key keep the dialog's default handling.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 对话框按键监听，不拦截任何按键
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final TransparentDialogFragment owner;

    public DialogKeyListener(TransparentDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
