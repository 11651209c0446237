package holder;

import android.app.AlertDialog;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds the context the survey panel shows its close-confirmation dialog in, and that dialog
 * while it is up (its buttons dismiss it and clear the reference).
 */
public final class ContextHolder {

    public final WeakReference<Context> contextRef;

    public AlertDialog dialog;

    public ContextHolder(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
