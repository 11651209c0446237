/*
 * A dialog fragment with a transparent window style that ignores outside touches and the default
 * cancel, routing key events to a DialogKeyListener. Its show reuses a fragment already registered
 * under the same tag instead of adding another. Otherwise it sets two private DialogFragment
 * fields by reflection and adds itself with commitAllowingStateLoss. If that fails, it falls back
 * to the standard show.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import java.lang.reflect.Field;

import albevo.tick.kypolaris.R;

public class TransparentDialogFragment extends DialogFragment {
    public static final int STYLE_NORMAL = 0;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogWindowTransparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogKeyListener(this));
        dialog.setCancelable(false);
        return dialog;
    }

    // 重写show方法;
    @Override
    public final void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Fragment prev = manager.findFragmentByTag(tag);
        // A fragment found under the tag is only shown again, so repeated calls with one tag add
        // no duplicate.
        if (prev != null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.show(prev);
            ft.commit();
        } else {
            try {
                // Two private DialogFragment fields, looked up by name, are set to false and true
                // before the fragment is added by hand.
                Field flagSetFalse = DialogFragment.class.getDeclaredField(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                flagSetFalse.setAccessible(true);
                flagSetFalse.set(this, false);
                Field flagSetTrue = DialogFragment.class.getDeclaredField(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                flagSetTrue.setAccessible(true);
                flagSetTrue.set(this, true);

                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                // commitAllowingStateLoss lets the add go through after the activity has saved its
                // state, where commit would throw IllegalStateException.
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                // Any reflection failure, such as a missing field, falls back to the base class's
                // own show.
                super.show(manager, tag);
                //其他任何原因的异常在此打印
                e.printStackTrace();
            }
        }
    }
}
