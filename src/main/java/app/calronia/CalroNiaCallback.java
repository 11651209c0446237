package app.calronia;

/**
 * Callback that is handed the CalroNiaDialog instance.
 */
public interface CalroNiaCallback {
    void onDialogEvent(CalroNiaDialog dialog);
}
