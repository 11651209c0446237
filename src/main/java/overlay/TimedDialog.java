/*
 * A dialog that, after each show, waits timeoutMillis on a shared main-thread handler, then calls
 * onFinish and dismisses itself.
 */
package overlay;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A dialog that closes itself after its timeout and then calls onFinish. */
public class TimedDialog extends Dialog {
    /**
     * A single main-looper handler shared by every instance, so each timeout runs on the UI
     * thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final long timeoutMillis;
    public final Function0<Unit> onFinish;
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // onFinish is called before dismiss, while the dialog is still showing.
            onFinish.invoke();
            dismiss();
        }
    };

    public TimedDialog(Context context, long timeoutMillis, Function0<Unit> onFinish) {
        super(context);
        this.timeoutMillis = timeoutMillis;
        this.onFinish = onFinish;
    }

    @Override
    public void show() {
        super.show();
        // The timer starts only after super.show returns; each call to show posts the runnable
        // again.
        handler.postDelayed(timeoutRunnable, timeoutMillis);
    }
}
